/*
 * A parser stack state for a membership test: an expression, In, a left parenthesis, a list of
 * expressions and the closing right parenthesis just shifted. On an RPar, Or or And lookahead,
 * each handler walks four getPrev() steps to the frame under the first expression. It builds a
 * relational expression from all five nodes with the QueryRules factory and passes it to that
 * frame's visitRelationalExpressionOfAny. It then re-dispatches the unconsumed lookahead to the
 * state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the five-frame layout as RPar over List of Expression over LPar
 * over In over Expression, so every getPrev() below is typed. The list frame carries all parsed
 * items as one node.
 */
public class StateRPar40 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>>> {
	public StateRPar40(QueryRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> prev) {
		super(factory, node, prev);
	}


	@Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// The variable names scalarState and scalarState2 refer to the list frame and the
		// left-hand expression frame respectively.
		StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> scalarState=getPrev();// ScalarList.
		StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState=scalarState.getPrev();
		StackState<In,StackState<Expression<?>,? extends State>> inState=lParState.getPrev();
		StackState<Expression<?>,? extends State> scalarState2=inState.getPrev();
		State prevState=scalarState2.getPrev();
		// Example: for x in (y) followed by Or, the nodes x, In, LPar, the list node and RPar go
		// to the factory in that left-to-right order. The state that preceded x receives the
		// relational expression, and the state it returns then handles Or.
		return prevState.visitRelationalExpressionOfAny(getFactory().is(scalarState2.getNode(), inState.getNode(), lParState.getNode(), scalarState.getNode(), getNode())).visitRPar(symbol);
	}


	@Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> scalarState=getPrev();// ScalarList.
		StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState=scalarState.getPrev();
		StackState<In,StackState<Expression<?>,? extends State>> inState=lParState.getPrev();
		StackState<Expression<?>,? extends State> scalarState2=inState.getPrev();
		State prevState=scalarState2.getPrev();
		return prevState.visitRelationalExpressionOfAny(getFactory().is(scalarState2.getNode(), inState.getNode(), lParState.getNode(), scalarState.getNode(), getNode())).visitOr(symbol);
	}


	@Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> scalarState=getPrev();// ScalarList.
		StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState=scalarState.getPrev();
		StackState<In,StackState<Expression<?>,? extends State>> inState=lParState.getPrev();
		StackState<Expression<?>,? extends State> scalarState2=inState.getPrev();
		State prevState=scalarState2.getPrev();
		return prevState.visitRelationalExpressionOfAny(getFactory().is(scalarState2.getNode(), inState.getNode(), lParState.getNode(), scalarState.getNode(), getNode())).visitAnd(symbol);
	}


    /**
     * Returns the same five nodes handed to the factory, bottom to top, stopping at the left-hand
     * expression frame because the frame under it is not part of the rule.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> scalarState=getPrev();// ScalarList.
        StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState=scalarState.getPrev();
        StackState<In,StackState<Expression<?>,? extends State>> inState=lParState.getPrev();
        StackState<Expression<?>,? extends State> scalarState2=inState.getPrev();
        return Arrays.asList(scalarState2.getNode(), inState.getNode(), lParState.getNode(), scalarState.getNode(), getNode());
    }
}
