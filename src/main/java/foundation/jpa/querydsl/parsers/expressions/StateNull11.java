/*
 * Parser state for an expression followed by Is and Null, reduced when the lookahead is Else,
 * When, Or or And. Every handler makes the same two moves. First it builds one expression from the
 * three frames with the factory's is method. Then it pops to the state under the expression, which
 * accepts the result as a relational expression and returns the state that must see the lookahead
 * next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull11 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull11(SelectRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else els) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // Traced for a stack x, Is, Null and lookahead Else: is(x, Is, Null) is built, the state
        // under x takes it as a relational expression, and Else is then delivered to the state
        // returned by that call.
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitElse(els);
    }

    @Override
    public State visitWhen(When when) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // When is handled exactly as Else; only the replayed symbol changes.
        return prev3.visitRelationalExpressionOfAny(is).visitWhen(when);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitAnd(and);
    }

    /**
     * Returns [expression, Is, Null], the same order in which the frames were pushed.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
