/*
 * Parser state reached once an expression sits on top of the stack above some earlier state. On a
 * closing parenthesis or a comma it reduces that lone expression to a non-empty comma-separated
 * list and lets the earlier state carry on.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny10 extends StackState<Expression<?>, State> {

    public StateExpressionOfAny10(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces rather than shifts. The node goes through NonEmpty.Rules.is, the previous state
     * receives the list, and the same RPar is replayed on the state it returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitCommaSeparatedNonEmptyListOfExpressionOfAny(
                NonEmpty.Rules.is(this.getNode())
        ).visitRPar(symbol);
    }

    /**
     * Takes the same reduction path as visitRPar, so the comma is handled by whichever state the
     * list leads to.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitCommaSeparatedNonEmptyListOfExpressionOfAny(
                NonEmpty.Rules.is(this.getNode())
        ).visitComma(symbol);
    }

    /**
     * Only this state's own node is known here, so the stack view has a single entry.
     */
    public List<Object> stack() {
        return Arrays.asList(
            this.getNode()
        );
    }
}
