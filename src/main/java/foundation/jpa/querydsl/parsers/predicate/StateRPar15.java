/*
 * Implements one state of a shift-reduce parser for query predicates, entered once a closing
 * parenthesis sits on a token, an opening parenthesis and an expression on the parse stack. The
 * stack is a chain of StackState objects, each holding one symbol node and a link to the state
 * beneath. The generic type of this class fixes the top four as RPar, Expression, LPar and Token.
 * Every overridden visit method runs the same reduction: walk down four links, build one
 * expression from the four nodes, push it onto the state beneath, and replay the incoming symbol
 * there. stack() exposes the same four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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

// Parser state after "token ( expression )": any following symbol reduces the group via is2 to an atomic expression.
public class StateRPar15
		extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * Links the RPar node onto prev, whose declared type requires the expression, the LPar and the
	 * Token to be stacked beneath it in that order.
	 */
	public StateRPar15(QueryRules factory,
			RPar node,
			StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
	) {
		// StackState keeps factory, node and previous state; getFactory, getNode and getPrev read
		// them back during each reduction.
		super(factory, node, prev);
	}

	/**
	 * An '=' after the group is not consumed here. It is replayed after the reduction, so the
	 * state reached by the goto step decides how '=' continues the parse.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Unwinds the stack one link at a time; prev holds the expression between the parentheses.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		// prev1 holds the opening parenthesis.
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		// prev2 holds the token that comes before the parenthesis.
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		// prev3 is the state beneath all four symbols and becomes the base for the reduced result.
		State prev3 = prev2.getPrev();
		// The order of steps matters. is2 gets the nodes bottom to top (token, '(', expression,
		// ')'). visitAtomicExpressionOfAny on prev3 acts as the goto step and returns the next
		// state, and only then is the same symbol visited. For input such as f ( a ) = b, the four
		// symbols f ( a ) collapse into one atomic expression on top of prev3 before '=' is
		// handled, so one call may set off further reductions further down.
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(
						prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)
		).visitEqual(symbol);
	}

	/**
	 * Same four-symbol reduction; the '!=' symbol is passed on unchanged to the state returned by
	 * the goto step.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitExclEqual(symbol);
	}

	/**
	 * Reduces first, then hands Is to the new state, so any IS test applies to the whole
	 * parenthesised group.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitIs(symbol);
	}

	/**
	 * Not also closes the group; the reduction runs before Not is seen by the state below.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitNot(symbol);
	}

	/**
	 * Reduces the group before In, so a membership test gets the atomic expression built by is2.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitIn(symbol);
	}

	/**
	 * Tilda triggers the same reduction and is replayed on the resulting state.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitTilda(symbol);
	}

	/**
	 * Reduces on '>', keeping the comparison outside the parenthesised group.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitGt(symbol);
	}

	/**
	 * Reduces on '<', then forwards it.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitLt(symbol);
	}

	/**
	 * Reduces on '>=', then forwards it.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitGtEqual(symbol);
	}

	/**
	 * Reduces on '<=', then forwards it.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitLtEqual(symbol);
	}

	/**
	 * When comes from the query parser package rather than the common symbol set, but it triggers
	 * the same four-symbol reduction.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitWhen(symbol);
	}

	/**
	 * Or ends the group too; the logical operator is then handled by the state reached from prev3.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitOr(symbol);
	}

	/**
	 * And ends the group; the reduction completes before the operator is considered.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitAnd(symbol);
	}

	/**
	 * Plus after ')' reduces the group so that it can serve as an operand of the addition in the
	 * state below.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitPlus(symbol);
	}

	/**
	 * Minus reduces the group in the same way before being replayed.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitMinus(symbol);
	}

	/**
	 * Star reduces the group before being replayed.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitStar(symbol);
	}

	/**
	 * Sl reduces the group before being replayed.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitSl(symbol);
	}

	/**
	 * A following token also forces the reduction. The incoming token is passed on and is distinct
	 * from prev2's node, which is the token before the parenthesis.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitToken(symbol);
	}

	/**
	 * Dot still reduces first, so any member access that follows applies to the reduced atomic
	 * expression, not to the inner expression alone.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAtomicExpressionOfAny(
				getFactory().is2(prev2.getNode(),
						prev1.getNode(),
						prev.getNode(),
						getNode()
				)).visitDot(symbol);
	}

	/**
	 * Returns the four nodes this state covers, bottom to top, in the same order as the arguments
	 * of is2; the state beneath them (prev3) is left out.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev1 = prev.getPrev();
		StackState<Token, ? extends State> prev2 = prev1.getPrev();

		// Arrays.asList returns a fixed-size list over its arguments: elements can be read or
		// replaced, but not added or removed.
		return Arrays.asList(
				prev2.getNode(),
				prev1.getNode(),
				prev.getNode(),
				getNode()
		);
	}
}
