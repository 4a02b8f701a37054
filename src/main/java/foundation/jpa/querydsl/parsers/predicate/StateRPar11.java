/*
 * Reduces a Not, LPar, Expression, RPar sequence. On a When, Or or And lookahead it pops those
 * four frames, builds a node with the factory's is and gives it to the state below the Not as a
 * logical-and expression. The lookahead is then replayed on the state that this goto returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the RPar states that pop a Token frame, the bottom popped frame here holds a Not, and
 * only three lookahead symbols trigger the reduction; other symbols use the inherited StackState
 * behaviour.
 */
public class StateRPar11 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

    public StateRPar11(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: frames S0, Not n, LPar l, Expression e and this RPar r give
     * S0.visitLogicalAndExpressionOfAny(is(n, l, e, r)) = N, then N.visitWhen(symbol).
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Not, ? extends State>> stack2 = stack1.getPrev();
        StackState<Not, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        // The result enters through visitLogicalAndExpressionOfAny, not the atomic-expression goto
        // used after a Token frame, so the node takes its place at the logical-and level.
        State next = stack4.visitLogicalAndExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Not, ? extends State>> stack2 = stack1.getPrev();
        StackState<Not, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitLogicalAndExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Not, ? extends State>> stack2 = stack1.getPrev();
        StackState<Not, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitLogicalAndExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitAnd(symbol);
    }

    /**
     * Lists the Not, LPar, Expression and RPar nodes oldest first, as they are passed to is,
     * without altering the stack.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Not, ? extends State>> stack2 = stack1.getPrev();
        StackState<Not, ? extends State> stack3 = stack2.getPrev();
        return Arrays.asList(new Object[]{stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()});
    }
}
