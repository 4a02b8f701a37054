/*
 * An LR parser state that is reached when a right parenthesis closes the value list of an `operand
 * in ( list )` form. Its own frame holds the RPar, and it links down through the list, LPar, In
 * and left-operand frames. For End, the 'as' token, Or, And and Comma, each handler reads those
 * five frames by following getPrev, without changing them. It builds one node with the factory's
 * five-argument is overload and hands it to the state beneath the operand via
 * visitRelationalExpressionOfAny. The same lookahead is then replayed on whatever state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after {@code Expression In LPar List<Expression> RPar}; on each accepted lookahead
 * the stack is reduced to a relational expression.
 */
public class StateRPar19 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {

	/**
	 * prev must be the frame holding the parsed list, and its chain must continue with LPar, In
	 * and then the left operand in that order. The nested generic type enforces this at compile
	 * time, so the handlers' getPrev walks need no casts or checks.
	 */
	public StateRPar19(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * End means no more input, so the pending form must be reduced now. The state it returns may
	 * reduce further before the input is accepted.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// stackState3 holds the list, stackState5 the LPar, stackState7 the In and stackState9 the
		// left operand. state10 is the state that was active before the operand was pushed, and it
		// decides where the relational expression goes next.
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
		StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
		State state10 = stackState9.getPrev();
		// The arguments go deepest first: operand, In, LPar, list, RPar. This is the order stack()
		// reports. The lookahead is passed to the returned state, not to this one, because this
		// state has no shift for it.
		return state10.visitRelationalExpressionOfAny(getFactory().is(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitEnd(symbol);
	}

	@Override
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
		StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
		State state10 = stackState9.getPrev();
		return state10.visitRelationalExpressionOfAny(getFactory().is(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitToken(symbol);
	}

	/**
	 * Or cannot extend `x in (...)`, so the frames are reduced first and Or is offered to the
	 * state below the new relational expression.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
		StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
		State state10 = stackState9.getPrev();
		return state10.visitRelationalExpressionOfAny(getFactory().is(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * Same reduce as for Or. The lower state decides what And does to the finished relational
	 * expression.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
		StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
		State state10 = stackState9.getPrev();
		return state10.visitRelationalExpressionOfAny(getFactory().is(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * Comma after the closing parenthesis also ends the form. For example, in `a in (1, 2), b` the
	 * Comma that follows is replayed after the reduce.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
		StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
		State state10 = stackState9.getPrev();
		return state10.visitRelationalExpressionOfAny(getFactory().is(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitComma(symbol);
	}

    /**
     * Returns the five symbols this state covers, in the same order as they are passed to the
     * factory, deepest first.
     */
    public List<Object> stack() {
        // Walks the same four links as the visitors but stops at stackState9, because the state
        // beneath the operand is not part of this form. It returns a fixed-size list that
        // Arrays.asList builds over a new array.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> stackState3 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> stackState5 = stackState3.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> stackState7 = stackState5.getPrev();
        StackState<Expression<?>, ? extends State> stackState9 = stackState7.getPrev();
        return Arrays.asList(stackState9.getNode(),
				stackState7.getNode(), stackState5.getNode(), stackState3.getNode(), getNode());
    }
}
