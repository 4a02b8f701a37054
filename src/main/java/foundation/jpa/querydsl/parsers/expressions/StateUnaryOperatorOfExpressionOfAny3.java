/*
 * Parser state for a Case whose stack holds the Case node, an expression and a UnaryOperator over
 * expressions. Else and When are shifted, not reduced: Else produces StateElse3 and When produces
 * StateWhen2, each linked back to this state, so the stack grows by one node.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateUnaryOperatorOfExpressionOfAny3
        extends StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> {

    public StateUnaryOperatorOfExpressionOfAny3(
            SelectRules factory,
            UnaryOperator<Expression<?>> node, StackState<Expression<?>, StackState<Case, ? extends State>> prev) {
        super(factory, node, prev);
    }

    public State visitElse(Else symbol) {
        return new StateElse3(this.getFactory(), symbol, this);
    }

    public State visitWhen(When symbol) {
        return new StateWhen2(this.getFactory(), symbol, this);
    }

    /**
     * Gives the three nodes from the Case up to the operator; the earlier outer state is not part
     * of the list.
     */
    public List<java.lang.Object> stack() {
        StackState<Expression<?>, StackState<Case, ? extends State>> expressionState = this.getPrev();
        StackState<Case, ? extends State> caseState = expressionState.getPrev();

        return Arrays.asList(
                caseState.getNode(),
                expressionState.getNode(),
                this.getNode()
        );
    }


}
