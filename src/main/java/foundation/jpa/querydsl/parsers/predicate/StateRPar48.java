/*
 * Handles the parser state with, bottom to top, a Not, an LPar, an Expression and this RPar on the
 * stack. On a Then, Or or And lookahead it reduces those four entries through the factory's is
 * method. The result goes to the state beneath the Not as a logical-and expression, and the same
 * lookahead is then passed to the state that returns. As in the chained StackState design, nothing
 * is mutated; the older link below the Not simply becomes current again.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike StateRPar47 the bottom entry is a Not, so this shape reduces to a logical-and expression
 * rather than an atomic one.
 */
public class StateRPar48 extends StackState<RPar, StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {
    public StateRPar48(QueryRules factory, RPar node, StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: stack ..., not, (, e, ) with lookahead Then becomes is(not, (, e, )). That value is
     * delivered through visitLogicalAndExpressionOfAny, and Then is forwarded to the resulting
     * state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Not, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitLogicalAndExpressionOfAny(getFactory().is(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or lookahead performs the same reduction; the Or is processed only after the negated group
     * is on the stack as one expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Not, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitLogicalAndExpressionOfAny(getFactory().is(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And lookahead, same reduce-then-forward sequence as Then and Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Not, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitLogicalAndExpressionOfAny(getFactory().is(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Returns the four covered entries bottom-first, matching the argument order given to is; the
     * state beneath the Not is left out.
     */
    public List<Object> stack() {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Not, ? extends State> prev1 = prev0.getPrev();
        return Arrays.asList(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode());
    }
}
