/*
 * Reduces the parser stack shape Token, LPar, Expression, RPar into one atomic expression once a
 * following symbol arrives. Each overridden visit method walks three links down the stack to
 * collect the four nodes and passes them to the factory's is1. It hands the result to the state
 * beneath the Token through visitAtomicExpressionOfAny. It then replays the same lookahead symbol
 * into the returned state. The stack method exposes the same four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * The nested generics record the stack below this entry from top to bottom: RPar, then Expression,
 * then LPar, then Token, then any State. This lets each getPrev call return a precisely typed
 * entry without casts.
 */
public class StateRPar14 extends StackState<
	RPar,
	StackState<
		Expression<?>,
		StackState<
			LPar,
			StackState<
				Token,
				? extends
					State
			>
		>
	>
> {
	/**
	 * The prev argument must already be the Expression entry whose own predecessors are an LPar
	 * and then a Token. The getPrev chains in the visit methods depend on this nesting.
	 */
	public  StateRPar14(SelectRules factory, RPar node, StackState<
		Expression<?>,
		StackState<
			LPar,
			StackState<
				Token,
				? extends
					State
			>
		>
	> prev) {
		// Passing the factory and predecessor to StackState is what lets getFactory, getNode and
		// the getPrev chain in the visit methods reach them.
		super(factory, node, prev);
	}

	/**
	 * On Equal the four-entry handle is complete, so the method reduces instead of shifting. For a
	 * stack holding Token, LPar, Expression, RPar, those four nodes become one atomic expression,
	 * and Equal is then offered to the state that results.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException  {
		// sta is the Expression entry, stb the LPar entry and stc the Token entry, following the
		// nesting fixed in the class declaration.
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		// stc.getPrev() is the state that was current before the Token was pushed. Calling it pops
		// all four entries in one step. The arguments go to is1 in stack order, bottom to top,
		// matching what stack() reports.
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		// The lookahead was not consumed by the reduction, so it must be replayed. The state built
		// for the atomic expression then decides whether to shift it, reduce again or throw
		// UnexpectedInputException.
		return next.visitEqual(symbol);
	}
	/**
	 * Each visit method from here on performs the same reduction as visitEqual. The only
	 * difference is which visit method the lookahead is replayed into, so a change to the
	 * reduction has to be repeated in every one of them.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitExclEqual(symbol);
	}
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitIn(symbol);
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitTilda(symbol);
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitLtEqual(symbol);
	}
	/**
	 * When is a parser-specific symbol rather than a common one, but this state treats it like the
	 * other operators: it reduces first and forwards afterwards.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitWhen(symbol);
	}
	/**
	 * Or and And also trigger the reduction here, so a parenthesised group followed by a logical
	 * operator is completed before the operator is handled.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitSl(symbol);
	}
	/**
	 * The token named "%" reaches this state as a plain Token. It is forwarded through visitToken$
	 * so that the state below receives it on the same path.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitToken$(symbol);
	}
	/**
	 * Dot also closes the group first. Any member access that follows therefore applies to the
	 * already built atomic expression, not to the inner Expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException  {
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		var next = stc.getPrev().visitAtomicExpressionOfAny(getFactory().is1(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		));

		return next.visitDot(symbol);
	}
	/**
	 * Reads the stack without changing it. It reports the nodes bottom to top, so a stack pushed
	 * as Token, LPar, Expression, RPar yields that list in that order, with the RPar last.
	 */
	public List<Object> stack() {
		// This uses the same three-step getPrev walk as the visit methods. It relies on the
		// constructor's nesting guarantee to reach the Token entry.
		var sta = getPrev();
		var stb = sta.getPrev();
		var stc = stb.getPrev();
		// The list always has exactly four elements.
		return Arrays.asList(
			stc.getNode(),
			stb.getNode(),
			sta.getNode(),
			getNode()
		);
	}
}
