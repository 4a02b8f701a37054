/*
 * Parser state holding the last expression of a five-entry run: Case, expression, unary operator,
 * Else, expression. A right parenthesis or comma triggers a reduction. It walks back through the
 * prev links, gives the five nodes to the factory's is1 rule, and offers the result as an
 * ExpressionOfAny to the state below Case. It then replays the same symbol on the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny93 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {
    public StateExpressionOfAny93(OrderRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Each getPrev() steps one entry down the typed chain, so the walk order must match the
        // nested generic declaration of this class.
        var else$ = getPrev();
        var operator = else$.getPrev();
        var value = operator.getPrev();
        var case$ = value.getPrev();
        var caseTrace = case$.getPrev();
        // Replaying the symbol after the reduction lets the resulting state decide what the
        // parenthesis closes; returning the visitExpressionOfAny result alone would drop the
        // token.
        return caseTrace.visitExpressionOfAny(getFactory().is1(
                case$.getNode(),
                value.getNode(),
                operator.getNode(),
                else$.getNode(),
                (Expression) getNode()
        )).visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var else$ = getPrev();
        var operator = else$.getPrev();
        var value = operator.getPrev();
        var case$ = value.getPrev();
        var caseTrace = case$.getPrev();
        // The reduction is the same as in visitRPar; only the replayed symbol differs.
        return caseTrace.visitExpressionOfAny(getFactory().is1(
                case$.getNode(),
                value.getNode(),
                operator.getNode(),
                else$.getNode(),
                (Expression) getNode()
        )).visitComma(symbol);
    }

    /**
     * Lists the four stored nodes and this one, oldest first; the entry beneath Case is not
     * included.
     */
    public List<Object> stack() {
        var else$ = getPrev();
        var operator = else$.getPrev();
        var value = operator.getPrev();
        var case$ = value.getPrev();
        return Arrays.asList(case$.getNode(), value.getNode(), operator.getNode(), else$.getNode(), getNode());
    }
}
