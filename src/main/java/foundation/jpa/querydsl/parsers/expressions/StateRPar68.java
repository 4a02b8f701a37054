/*
 * Represents the stack frame reached once a right parenthesis sits above an Expression, an LPar
 * and a Token. Whenever one of nine lookahead symbols arrives, it reduces those four frames by
 * calling the factory's is4 method with their nodes, bottom first. The node produced goes to the
 * state under the Token via visitAtomicExpressionOfAny. The unchanged lookahead is then dispatched
 * to the state returned, so control continues below the removed frames. stack lists the same four
 * nodes in the same order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters encode that the three frames beneath are Expression, LPar and Token. They
 * let each visit method reach the Token frame's predecessor through typed getPrev calls.
 */
public class StateRPar68 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev frame is expected to already carry the Expression, LPar and Token chain. The
     * factory given here is the one whose is4 builds the reduced node.
     */
    public StateRPar68(final SelectRules factory, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * For token ( expr ) followed by another ), the four frames reduce first, and the second ) is
     * then visited on the state that results from the lower frame.
     */
    @Override public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        // below.visitAtomicExpressionOfAny pops all four frames in one step by continuing from
        // below them.
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitRPar(symbol);
    }


    /**
     * Every override from here on repeats the same reduction and differs only in which visit call
     * replays the lookahead. Keeping them identical means the grouping is built the same way
     * whatever symbol follows it.
     */
    @Override public State visitOr(final Or symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }


    @Override public State visitAnd(final And symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }


    @Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }


    @Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }


    /**
     * Star after the parenthesis means the group is complete, so it becomes an atomic operand
     * before the Star is seen by the next state.
     */
    @Override public State visitStar(final Star symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }


    @Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }


    /**
     * This is the override for the token named "%"; the symbol object reaches the next state
     * unmodified.
     */
    @Override public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitToken$(symbol);
    }


    /**
     * Dot is only looked at after the reduction, by the state that receives the atomic expression.
     */
    @Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }


    /**
     * Returns the nodes Token, LPar, Expression, RPar in shift order.
     */
    public List<Object> stack() {
        // This takes the same route through getPrev as the visit methods but never reaches the
        // frame under the Token. The fixed-size list from Arrays.asList rejects additions and
        // removals.
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode());
    }
}
