/*
 * Holds the first expression of a comma-separated list. On RPar or Comma it is turned into a
 * one-element comma-separated non-empty list by NonEmpty.Rules.is with a single argument. That
 * list goes to the previous state, and the token is then replayed.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression5 extends StackState<Expression, State> {
    public StateExpression5(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.
            visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(getNode())).
            visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();

        // The same single-element reduction runs for Comma, so the first item becomes a list
        // before the comma is read.
        return prev.
            visitCommaSeparatedNonEmptyListOfExpression(NonEmpty.Rules.is(getNode())).
            visitComma(symbol);
    }

    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
