/*
 * A parser state that holds one Identifier on top of the previous state. For each operator,
 * closing-parenthesis, dot or "%" token it overrides, it reduces the identifier through
 * factory.is(Identifier) into an atomic expression. It hands that expression to the previous state
 * with visitAtomicExpressionOfAny, then re-dispatches the same token to whichever state that call
 * returns. A left parenthesis is shifted instead: a StateLPar43 is pushed on top of this state, so
 * the identifier stays unreduced beneath it. stack() reports that single identifier.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces a lone identifier to an atomic expression before handling the next token.
public class StateIdentifier4 extends StackState<Identifier, State> {

	/**
	 * node is the identifier just shifted, prev is the state beneath it on the parse stack, and
	 * factory is the rule set used to build the reduced expression.
	 */
	public StateIdentifier4(OrderRules factory, Identifier node, State prev) {
		super(factory, node, prev);
	}

	
	/**
	 * The reduction must happen before the token is handled, because only the state returned by
	 * visitAtomicExpressionOfAny knows how to continue after an expression. Passing '=' straight
	 * to prev would drop the identifier from the parse.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitEqual(symbol);
	}
	
	/**
	 * Same pattern: the identifier becomes an expression and "!=" is handled by the state reached
	 * after that reduction.
	 */
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitExclEqual(symbol);
	}

	/**
	 * The state reached after reducing the identifier decides what Is may follow; if it rejects
	 * Is, that state throws UnexpectedInputException.
	 */
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitTilda(symbol);
	}
	
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitGt(symbol);
	}
	
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitLt(symbol);
	}
	
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitGtEqual(symbol);
	}
	
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitLtEqual(symbol);
	}
	
	
	/**
	 * A closing parenthesis also ends the identifier. Reducing first lets the enclosing
	 * parenthesised state see a complete expression before it receives ')'.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitRPar(symbol);
	}
	
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitOr(symbol);
	}
	
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitAnd(symbol);
	}
	
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitPlus(symbol);
	}
	
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitMinus(symbol);
	}
	
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitStar(symbol);
	}
	
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitSl(symbol);
	}
	
	/**
	 * The token named "%" follows the same reduce-then-redispatch path as the other arithmetic
	 * operators.
	 */
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitToken$$$$$(symbol);
	}
	
	/**
	 * On a dot the lone identifier is reduced first, so in "a.b" the dot is applied to the
	 * expression built from a, not to the raw identifier.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitDot(symbol);
	}
	
	/**
	 * Left parenthesis is the one token that shifts rather than reduces, and it cannot throw. This
	 * state becomes the prev of the new StateLPar43, keeping the identifier on the stack.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar43(getFactory(), symbol, this);
	}
	
	/**
	 * Lists the nodes this state contributes to the parse stack, which is just the identifier.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
	
}
