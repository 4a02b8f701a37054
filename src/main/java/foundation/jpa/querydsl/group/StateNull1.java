/*
 * Parser state for an expression followed by Is and Null. When RPar, Or or And comes next, it pops
 * the three states and the factory's three-argument is combines expression, Is and Null into one
 * node. That node goes to visitRelationalBooleanExpression on the state below, and the symbol is
 * replayed on the state that returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull1 extends StackState<Null, StackState<Is, StackState<Expression, ? extends State>>> {
    public StateNull1(GroupFactory factory, Null node, StackState<Is, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        // Because the symbol is replayed, in x is null and y the test on x is finished before And
        // is handled, and the same holds for Or and RPar.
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
     * Deepest first: expression, Is, Null.
     */
    public List<Object> stack() {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
