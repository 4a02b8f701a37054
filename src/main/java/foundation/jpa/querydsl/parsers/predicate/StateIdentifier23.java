/*
 * Holds the parser stack state reached after an expression, a dot and an identifier, with the
 * identifier on top. Comparison, logical, arithmetic, dot and end-of-input lookaheads make it
 * reduce. In that case the factory's is method folds the three nodes into one, the state under the
 * expression receives the result through visitAtomicExpressionOfAny, and the same lookahead is
 * replayed on the state returned. A left parenthesis is shifted onto a new StateLPar87 instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The generic shape Identifier over Dot over Expression is what lets each method reach the
 * expression with two getPrev calls and the state under it with three.
 */
public class StateIdentifier23 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> {
	/**
	 * Pushes the identifier above the Dot state given as prev.
	 */
	public StateIdentifier23(QueryRules factory, Identifier symbol, StackState<Dot,StackState<Expression<?>,? extends State>> prev) {
		super(factory, symbol, prev);
	}

	/**
	 * Reduction on '=': for a stack ending in e . name, prev2 supplies e, prev1 the dot and
	 * getNode the identifier. The built node goes to prev3, and '=' is then handed to the state
	 * prev3 returns rather than being consumed here.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitEqual(symbol);
	}


	/**
	 * '!=' reduces the same three entries before being replayed.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitExclEqual(symbol);
	}


	/**
	 * 'is', 'not' and 'in' below all close the chain first.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIs(symbol);
	}


	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitNot(symbol);
	}


	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIn(symbol);
	}


	/**
	 * The tilde token reduces the chain like the comparison tokens.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitTilda(symbol);
	}


	/**
	 * Each ordering comparison below reduces, then replays on the resulting state.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGt(symbol);
	}


	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLt(symbol);
	}


	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGtEqual(symbol);
	}


	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLtEqual(symbol);
	}


	/**
	 * End of input also triggers the reduction, so input that stops right after the identifier
	 * still yields the folded expression before End reaches the lower states. This state has no
	 * Else or When override, unlike StateIdentifier226.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitEnd(symbol);
	}


	/**
	 * The logical operators reduce first, which makes the folded node their left operand.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(symbol);
	}


	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitAnd(symbol);
	}


	/**
	 * The arithmetic operators follow the same reduce-then-replay step.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitPlus(symbol);
	}


	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitMinus(symbol);
	}


	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitStar(symbol);
	}


	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitSl(symbol);
	}


	/**
	 * Handles the token named "%" by reducing the chain first.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitToken(symbol);
	}


	/**
	 * A following dot reduces first, so in e . a . b the node built from e . a is what the second
	 * dot follows.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitDot(symbol);
	}


	/**
	 * Shifts instead of reducing: the expression, dot and identifier stay on the stack under a new
	 * StateLPar87 that points back to this state.
	 */
	@Override
	public State visitLPar(LPar symbol)  {
		return new StateLPar87(getFactory(), symbol, this);
	}


	/**
	 * Lists the nodes bottom to top as expression, dot, identifier. Entries under the expression
	 * are left out.
	 */
	public List<Object> stack()  {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode() );
	}


}
