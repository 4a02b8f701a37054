/*
 * Parser state for the last expression of a CASE form whose stack below holds Case, an expression,
 * a UnaryOperator and Else. When the lookahead is Else or When, it reduces those five entries into
 * one expression through the factory's is1 rule. It then gives the result to the state under Case
 * and replays the lookahead there. The two visit methods differ only in which symbol they replay.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny123 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny123(OrderRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on an Else lookahead. The four typed prev steps must match the stack shape the
     * constructor received, or the walk would not line up with the nodes is1 expects.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked")
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseState = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorState = elseState.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = operatorState.getPrev();
        StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) expressionState.getPrev();
        // This is the state left exposed once the five entries are popped. The new expression is
        // pushed onto it.
        State outerState = caseState.getPrev();
        // The arguments go to is1 in stack order, bottom to top. The Else symbol is not consumed
        // here; the state returned by visitExpressionOfAny handles it next.
        return outerState.visitExpressionOfAny(
            this.getFactory().is1(
                caseState.getNode(),
                expressionState.getNode(),
                operatorState.getNode(),
                elseState.getNode(),
                this.getNode()
            )
        ).visitElse(
            symbol
        );
    }

    /**
     * Same reduction as visitElse, triggered by a When lookahead. The built expression is pushed
     * on the state beneath Case, and When is replayed on the state that returns.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked")
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseState = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorState = elseState.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = operatorState.getPrev();
        StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) expressionState.getPrev();
        State outerState = caseState.getPrev();
        return outerState.visitExpressionOfAny(
            this.getFactory().is1(
                caseState.getNode(),
                expressionState.getNode(),
                operatorState.getNode(),
                elseState.getNode(),
                this.getNode()
            )
        ).visitWhen(
            symbol
        );
    }

    /**
     * Lists the five nodes bottom to top, matching the argument order used for is1.
     */
    public List<Object> stack() {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> elseState = this.getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> operatorState = elseState.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = operatorState.getPrev();
        StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) expressionState.getPrev();
        return Arrays.asList(
            caseState.getNode(),
            expressionState.getNode(), operatorState.getNode(),
            elseState.getNode(),
            this.getNode()
        );
    }
}
