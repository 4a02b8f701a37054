/*
 * Parser state for the last expression after Else, in a stack holding, oldest first, a Case
 * symbol, an expression, a UnaryOperator over expressions, the Else symbol and this expression. On
 * a Then symbol it walks getPrev four times to reach Case and the state before it. The factory's
 * is1 then combines all five nodes into one expression, which the state below Case takes through
 * visitExpressionOfAny. The Then is not consumed here: the same symbol is handed on to whichever
 * state that visit returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny108 extends StackState<
        Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>,
                StackState<Expression<?>,
                        StackState<Case,
                                ? extends State>>>>> {

    public StateExpressionOfAny108(QueryRules factory, Expression<?> node,
                                   StackState<Else,
                                           StackState<UnaryOperator<Expression<?>>,
                                                   StackState<Expression<?>,
                                                           StackState<Case,
                                                                   ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    // Reduce the whole case ... else expression into one expression, then pass the Then on.
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> else_ = getPrev();
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> branches = else_.getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> beforeElse = branches.getPrev();
        final StackState<Case, ? extends State> case_ = beforeElse.getPrev();
        // This is the state that existed before Case was shifted, and it must receive the reduced
        // expression.
        final State prev1 = case_.getPrev();
        // Arguments go in stack order, oldest first: Case, the expression after it, the operator,
        // Else, then this expression. Forwarding Then afterwards lets the new state decide what it
        // means.
        return prev1.visitExpressionOfAny(getFactory().is1(case_.getNode(), beforeElse.getNode(), branches.getNode(), else_.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Returns five entries, oldest first, in the same order that is1 receives them.
     */
    public List<Object> stack() {
        // The walk is the same as in visitThen but leaves the stack untouched; Arrays.asList gives
        // a fixed-size view of the five nodes.
        final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> else_ = getPrev();
            final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> when = else_.getPrev();
                final StackState<Expression<?>, StackState<Case, ? extends State>> exp = when.getPrev();
                    final StackState<Case, ? extends State> case_ = exp.getPrev();
        return Arrays.asList(case_.getNode(), exp.getNode(), when.getNode(), else_.getNode(), getNode());
    }
}
