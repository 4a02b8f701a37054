/*
 * Holds the parser stack state reached after an expression, a dot and an identifier have been
 * shifted, in that order from bottom to top. For most lookahead tokens it reduces: it reads the
 * three nodes back through the getPrev chain, has the factory's is method build a node from them,
 * hands that node to the state beneath the expression through visitAtomicExpressionOfAny, and then
 * replays the same token on the state that call returns. A left parenthesis is shifted instead,
 * pushing a new StateLPar341 on top. Tokens not overridden here are left to the inherited
 * handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters spell out the stack shape this state relies on: Identifier on top, Dot
 * beneath it, Expression beneath that, and any State below. Every getPrev chain here depends on
 * this shape, so changing it breaks each reduction.
 */
public class StateIdentifier226 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> {
	/**
	 * Pushes the identifier onto a stack whose top is the Dot state; the factory is kept so that
	 * states created later here receive the same one.
	 */
	public StateIdentifier226(QueryRules factory, Identifier symbol, StackState<Dot,StackState<Expression<?>,? extends State>> prev) {
		super(factory, symbol, prev);
	}

	/**
	 * Reduction on '=': with tokens e . name on the stack, prev2 holds e, prev1 the dot and this
	 * state the identifier. The factory's is method receives them in that bottom-to-top order,
	 * prev3 (the state under e) takes the result, and '=' is then passed to the state it returns
	 * so the token is not lost.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitEqual(symbol);
	}


	/**
	 * '!=' cannot follow the identifier here, so the three entries are reduced first, exactly as
	 * for '='.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitExclEqual(symbol);
	}


	/**
	 * Reduces, then replays 'is' on the state that accepts the folded expression.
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


	/**
	 * 'in' also closes the chain before it is handled.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIn(symbol);
	}


	/**
	 * The tilde token reduces the chain like the comparison tokens above.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitTilda(symbol);
	}


	/**
	 * The four ordering comparisons that follow all reduce the same three entries before being
	 * replayed.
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
	 * Else and When are among the reducing lookaheads in this state; there is no End override
	 * here, unlike StateIdentifier23.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitElse(symbol);
	}


	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitWhen(symbol);
	}


	/**
	 * Logical operators reduce first, so the folded node becomes their left operand.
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
	 * Arithmetic operators reduce the same way before being replayed.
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
	 * Handles the token named "%" with the same reduce-then-replay step.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitToken(symbol);
	}


	/**
	 * A second dot reduces the first chain before it is handled, so for e . a . b the entries e .
	 * a are folded into one node and the next dot follows that node.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		val prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitDot(symbol);
	}


	/**
	 * The left parenthesis is the only lookahead that shifts instead of reducing: the three
	 * entries stay on the stack under a new StateLPar341 whose previous state is this one. Because
	 * nothing is reduced, no exception is declared.
	 */
	@Override
	public State visitLPar(LPar symbol)  {
		return new StateLPar341(getFactory(), symbol, this);
	}


	/**
	 * Returns the three nodes this state knows of, bottom to top (expression, dot, identifier).
	 * States below prev2 are not included.
	 */
	public List<Object> stack()  {
		val prev1 = getPrev();
		val prev2 = prev1.getPrev();
		return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode() );
	}


}
