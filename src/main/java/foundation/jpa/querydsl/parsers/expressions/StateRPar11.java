/*
 * Parser state for an RPar on top of Expression, LPar and Not entries. It reduces only when When,
 * Or or And is the lookahead: it unwinds three getPrev links and passes the Not, LPar, Expression
 * and RPar nodes to the factory's is. It hands the result to the lower state as a logical-and
 * expression and then re-dispatches the same lookahead. Any other symbol, Else included, falls to
 * the inherited StackState behaviour.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The third entry down is a Not rather than a Token, and that is what separates this stack shape
 * from the atomic-expression states.
 */
public class StateRPar11 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

    public StateRPar11(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> $2 = $1.getPrev();
        StackState<Not, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Example: from [S, Not n, LPar l, Expression e, RPar r] with When next, is(n, l, e, r)
        // runs, S receives it through visitLogicalAndExpressionOfAny, and When goes to the
        // returned state.
        return $4.visitLogicalAndExpressionOfAny(getFactory().is($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitWhen(__symbol);
    }

    @Override
    public State visitOr(Or __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> $2 = $1.getPrev();
        StackState<Not, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // Or is not consumed by the reduction and is passed on unchanged.
        return $4.visitLogicalAndExpressionOfAny(getFactory().is($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitOr(__symbol);
    }

    @Override
    public State visitAnd(And __symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> $2 = $1.getPrev();
        StackState<Not, ? extends State> $3 = $2.getPrev();
        State $4 = $3.getPrev();

        // And is reduced and re-dispatched the same way.
        return $4.visitLogicalAndExpressionOfAny(getFactory().is($3.getNode(), $2.getNode(), $1.getNode(), getNode())).visitAnd(__symbol);
    }

    /**
     * Returns Not, LPar, Expression, RPar in source order.
     */
    public List<Object> stack() {
        // Reads the entries below without popping them, so the parse is unaffected.
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> $1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> $2 = $1.getPrev();
        StackState<Not, ? extends State> $3 = $2.getPrev();

        return Arrays.asList($3.getNode(), $2.getNode(), $1.getNode(), getNode());
    }
}
