/*
 * Parser state reached once a closing parenthesis has been shifted on top of an expression, Not,
 * In, an opening parenthesis and an expression list. On RPar, Or or And it reduces those six
 * frames through OrderRules.is into one relational expression. It hands that expression to the
 * state under the frames and lets the state it gets back handle the same lookahead again.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the exact stack shape under this state, so each getPrev()
 * below is typed and the reduction needs no casts.
 */
public class StateRPar69 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
	public StateRPar69(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The reduction comes before the lookahead is used: this RPar is not shifted onto this state
	 * but replayed on the state returned by the reduction.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val pack4 = pack3.getPrev();
		val pack5 = pack4.getPrev();
		// target is the state six frames down, the one that was current before the first
		// Expression was shifted, and it receives the reduced value.
		val target = pack5.getPrev();
		// Arguments run bottom to top, so for frames [x, Not, In, LPar, [y, z], RPar] the call is
		// is(x, Not, In, LPar, [y, z], RPar); the returned state, not this one, then gets the
		// RPar.
		return target.visitRelationalExpressionOfAny(getFactory().is(pack5.getNode(), pack4.getNode(), pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode()))
				.visitRPar(symbol);
	}

	/**
	 * Or takes the same reduce-then-replay path as visitRPar, and only the re-dispatched method
	 * differs.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val pack4 = pack3.getPrev();
		val pack5 = pack4.getPrev();
		val target = pack5.getPrev();
		return target.visitRelationalExpressionOfAny(getFactory().is(pack5.getNode(), pack4.getNode(), pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * And is handled the same way, so the logical operator is seen only after the relational
	 * expression is in place below it.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val pack4 = pack3.getPrev();
		val pack5 = pack4.getPrev();
		val target = pack5.getPrev();
		return target.visitRelationalExpressionOfAny(getFactory().is(pack5.getNode(), pack4.getNode(), pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode()))
				.visitAnd(symbol);
	}


	/**
	 * Returns the six frames bottom to top, in the same order they are passed to is().
	 */
	public List<Object> stack() {
		// The target frame is left out, so the list holds exactly the six values that a reduction
		// would consume.
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val pack4 = pack3.getPrev();
		val pack5 = pack4.getPrev();
		return Arrays.asList(pack5.getNode(), pack4.getNode(), pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode());
	}
}
