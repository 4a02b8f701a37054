/*
 * Parser state with Null on top of Not on top of an expression, reduced on an Else, When, Or or
 * And lookahead. Each handler reads the two frames below it through getPrev and combines all three
 * nodes with the factory's is method. It gives that expression to the state under the expression
 * frame as a relational expression. The lookahead goes to whatever state that returns, since the
 * reduction itself consumes no input.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull12 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull12(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else els) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // The Not frame is passed to is unchanged.
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // Else must be replayed after the goto, because only the state reached by shifting the new
        // relational expression knows how to continue with Else.
        return prev3.visitRelationalExpressionOfAny(nullTest).visitElse(els);
    }

    @Override
    public State visitWhen(When when) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // Same reduction as for Else, with When replayed instead.
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(nullTest).visitWhen(when);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(nullTest).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(nullTest).visitAnd(and);
    }

    /**
     * Returns the covered frames bottom to top: expression, Not, Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
