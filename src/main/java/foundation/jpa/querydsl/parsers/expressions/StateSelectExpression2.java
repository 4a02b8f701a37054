/*
 * Extends a select list. With a list, a Comma and a new select expression stacked, end of input or
 * another comma reduces the three through NonEmpty.Rules.is into one list value. The result goes
 * to the state under the list, and the lookahead is then replayed on it.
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

/**
 * The bounds require the list two entries down and the comma directly below this node.
 */
public class StateSelectExpression2 extends StackState<SelectExpression, StackState<Comma, StackState<List<SelectExpression>, ? extends State>>> {
    public StateSelectExpression2(SelectRules factory, SelectExpression node, StackState<Comma, StackState<List<SelectExpression>, ? extends State>> prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // p3 receives the extended list.
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        return p3.visitCommaSeparatedNonEmptyListOfSelectExpression(NonEmpty.Rules.is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitEnd(symbol);
    }
    

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        // For "a, b, c" this reduction runs twice: once when the second comma arrives, joining the
        // list from a with b, and once at end of input, adding c.
        return p3.visitCommaSeparatedNonEmptyListOfSelectExpression(NonEmpty.Rules.is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitComma(symbol);
    }

    /**
     * The nodes come bottom to top: list, comma, expression, the same order the reduction passes
     * them.
     */
    public List<Object> stack() {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        return Arrays.asList(p2.getNode(),p1.getNode(),this.getNode());
    }
}
