/*
 * Parser state holding Null on Not on an expression, reduced when the lookahead is When, Or or
 * And. Each handler builds one expression from the three nodes through the factory's is method. It
 * gives that expression to the state beneath the expression frame as a relational expression. The
 * lookahead is replayed to the state returned, so no input is lost by reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull4 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull4(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When when) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // The Not node travels to the factory as the middle argument unchanged. The negation, if
        // any, is whatever the factory makes of it.
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(not).visitWhen(when);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // Or is forwarded, not consumed, so the state after the goto can combine the negated test
        // with the next operand.
        return prev3.visitRelationalExpressionOfAny(not).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(not).visitAnd(and);
    }

    /**
     * Returns the frames bottom first: expression, Not, Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
