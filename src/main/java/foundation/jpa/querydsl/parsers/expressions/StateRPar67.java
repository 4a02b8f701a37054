/*
 * Holds a closing parenthesis as the top of a four-frame pattern (Token, LPar, Expression, RPar)
 * and reduces that pattern when the next symbol arrives. The nodes are combined by the factory's
 * is3 method in shift order. The result is passed to the frame beneath the Token through
 * visitAtomicExpressionOfAny, which supplies the state that then receives the same lookahead.
 * Because the reduction happens before the lookahead is looked at, the lookahead never needs to be
 * stored or re-read. stack reports the four nodes without touching the frames below.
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
 * The generic bound fixes the three frames under this one, so getPrev can be called three times in
 * a row with known types. The fourth call reaches an unspecified State.
 */
public class StateRPar67 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The frame chain must already hold Expression, LPar and Token beneath prev, in that order, as
     * the type requires.
     */
    public StateRPar67(final SelectRules factory, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A nested closing parenthesis reduces the inner group first. The outer RPar is then
     * dispatched to whatever state the lower frame returns after accepting the atomic expression.
     */
    @Override public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        // below is the frame under the Token. Continuing from it instead of from this frame is
        // what drops the four reduced frames from the stack.
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitRPar(symbol);
    }


    /**
     * Binary operators after the closing parenthesis get the same treatment. The parenthesised
     * group becomes one operand first, and the Or is replayed afterwards on the resulting state.
     */
    @Override public State visitOr(final Or symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }


    @Override public State visitAnd(final And symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }


    @Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }


    @Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }


    @Override public State visitStar(final Star symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }


    @Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }


    /**
     * This override handles the token named "%" as lookahead and forwards the very same Token
     * after the reduction.
     */
    @Override public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitToken$(symbol);
    }


    /**
     * A Dot following the parenthesis reduces the group as well, leaving the Dot to the state that
     * now holds the atomic expression.
     */
    @Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is3(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }


    /**
     * Snapshot of the four owned nodes, bottom first. The state beneath is not part of it.
     */
    public List<Object> stack() {
        // The order matches the argument order of is3 in the visit methods: Token, LPar,
        // Expression, RPar. Arrays.asList returns a fixed-size list, so set is allowed but adding
        // or removing entries is not.
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode());
    }
}
