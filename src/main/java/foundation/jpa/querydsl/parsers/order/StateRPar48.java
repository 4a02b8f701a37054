/*
 * Handles the parse state reached after ')' completes the sequence Not, '(', Expression, ')'. For
 * a Then, Or or And lookahead, it walks four stack links down to the state S0 under the Not and
 * combines the four symbols with the factory's is rule. It then hands the result to S0 as a
 * logical-and expression and replays the lookahead on the state S0 returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/* On each lookahead, reduces Not '(' Expression ')' to a logical-and expression and passes the symbol on. */
public class StateRPar48 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

    /**
     * The generic type of prev pins the entries below to Expression, LPar and Not, which the visit
     * methods rely on when they walk down the stack.
     */
    public StateRPar48(
            OrderRules factory,
            RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * Example: with S0 below Not n, '(', e and ')', a Then lookahead gives b = is(n, '(', e, ')').
     * S0.visitLogicalAndExpressionOfAny(b) returns the next state, and that state then receives
     * the Then.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> S2 = S1.getPrev();
        StackState<Not, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        // Unlike StateRPar47, the result goes to the logical-and goto rather than the atomic one,
        // and it is built with the is rule rather than is4.
        return S0.visitLogicalAndExpressionOfAny(getFactory().is(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitThen(symbol);
    }

    /**
     * Or and And lookaheads follow the same path as Then; only the replayed call differs.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> S2 = S1.getPrev();
        StackState<Not, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitLogicalAndExpressionOfAny(getFactory().is(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> S2 = S1.getPrev();
        StackState<Not, ? extends State> S3 = S2.getPrev();
        State S0 = S3.getPrev();
        return S0.visitLogicalAndExpressionOfAny(getFactory().is(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        )).visitAnd(symbol);
    }

    /**
     * Returns the four covered symbols from bottom to top as a fixed-size list, without touching
     * the stack.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> S1 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> S2 = S1.getPrev();
        StackState<Not, ? extends State> S3 = S2.getPrev();
        return Arrays.asList(
                S3.getNode(),
                S2.getNode(),
                S1.getNode(),
                getNode()
        );
    }
}
