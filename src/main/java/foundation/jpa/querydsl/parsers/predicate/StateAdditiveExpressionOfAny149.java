/*
 * Handles the moment the right operand of an Equal comparison has been read as an additive
 * expression. Else, When, Or and And each end that operand. When one of them arrives, the left
 * expression, the Equal symbol and this node are combined by the factory's is rule, and the result
 * is given to the state under the left operand. That state then receives the same lookahead. Plus
 * and Minus are shifted instead, so arithmetic on the right side is finished before the comparison
 * is built. End is not among the overridden lookaheads here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny149 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev argument must be an Equal state whose own prev holds the left expression; the
     * reduce methods depend on that two-level shape.
     */
    public StateAdditiveExpressionOfAny149(QueryRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        // Before Else can be handled, a = b has to become one relational expression. The reduction
        // happens here, and Else is then replayed on the resulting outer state.
        StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        // Same reduction as for Else, followed by replaying When, so a When that follows a = b
        // sees the finished comparison.
        StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // For a = b or c, the comparison a = b is built first and only then does the outer state
        // see Or, which gives or the lower precedence.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * This state stays as the new state's predecessor, so after the additive expression grows, the
     * reduction still finds left and operator two levels down.
     */
    @Override
    public State visitPlus(Plus symbol)
        {
        return new StatePlus42(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
        {
        return new StateMinus280(getFactory(), symbol, this);
    }

    /**
     * Returns left operand, Equal symbol and right operand in that order, matching their order in
     * the input.
     */
    public List<Object> stack() {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
