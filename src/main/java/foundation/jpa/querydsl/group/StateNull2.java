/*
 * Parser state for an expression followed by Not and Null, reached from the Not state that sits
 * above an expression. On RPar, Or or And it reduces the three states into one node through the
 * factory, with expression, Not and Null as arguments. The node is passed to
 * visitRelationalBooleanExpression below, and the returned state then handles the same symbol.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Mirrors StateNull1 except that the middle state holds Not rather than Is, so the factory
 * receives a Not as its middle argument.
 */
public class StateNull2 extends StackState<Null, StackState<Not, StackState<Expression, ? extends State>>> {
    public StateNull2(GroupFactory factory, Null node, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Deepest first: expression, Not, Null.
     */
    public List<Object> stack() {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
