/*
 * Holds the first select expression of a comma-separated list. On end of input or a comma, it
 * reduces this expression alone through NonEmpty.Rules.is into the list value. It passes that
 * value to the state below, then replays the lookahead there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateSelectExpression1 extends StackState<SelectExpression, State> {
    public StateSelectExpression1(SelectRules factory, SelectExpression node, State prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        return p1.visitCommaSeparatedNonEmptyListOfSelectExpression(NonEmpty.Rules.is(this.getNode()))
                .visitEnd(symbol);
    }
    

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        // The comma is replayed only after the reduction, so in "a, b" the expression a is already
        // the list when the comma is shifted onto it.
        return p1.visitCommaSeparatedNonEmptyListOfSelectExpression(NonEmpty.Rules.is(this.getNode()))
                .visitComma(symbol);
    }

    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
