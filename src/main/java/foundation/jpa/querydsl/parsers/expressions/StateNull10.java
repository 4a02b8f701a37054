/*
 * Parser state holding a Null on top of a Not on top of an expression. On a Then, Or or And
 * lookahead it collapses the three frames through the factory's is method. The result becomes the
 * relational expression given to the state beneath the expression, and the lookahead is then
 * replayed to the state that this goto returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull10 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull10(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then then) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // The Not node is handed over as the middle operand exactly as it came off the stack. Any
        // difference from the Is variants is up to the factory, not to this class.
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // Then is left unconsumed by the reduction, so the state reached after the goto decides
        // what Then means next.
        return prev3.visitRelationalExpressionOfAny(not).visitThen(then);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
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
     * Lists the three frames bottom first: expression, Not, Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
