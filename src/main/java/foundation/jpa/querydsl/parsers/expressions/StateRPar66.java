/*
 * Marks the point in a parse where a closing parenthesis has been shifted on top of a Token, an
 * LPar and an Expression, and reduces those four frames into one node. Each overridden visit
 * method handles one lookahead symbol the same way. It walks three getPrev links down to the frame
 * under the Token and passes the four nodes to the factory's is2 method. It then hands the result
 * to that lower frame as an atomic expression and replays the lookahead on the state that call
 * returns. The lookahead is never consumed here; the state reached after the reduction deals with
 * it.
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
 * The nested generic type records the frame layout: RPar on top, then Expression, LPar and Token.
 * Every getPrev chain below is therefore type-checked without casts, while the frame under the
 * Token is typed only as some State. A lookahead with no override here goes to the inherited
 * StackState method.
 */
public class StateRPar66 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev is the Expression frame that was on top when the RPar arrived, and the factory passed
     * on is what getFactory later returns for the is2 call.
     */
    public StateRPar66(final SelectRules factory, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A second RPar as lookahead closes this group first. For the input token ( expr ) ), the
     * inner four frames become one expression, and only then is the outer parenthesis offered to
     * the resulting state.
     */
    @Override public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        // The nodes are passed bottom-to-top (Token, LPar, Expression, RPar), the order they were
        // shifted. below is the frame under the Token, so the four frames are discarded by
        // returning from it.
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitRPar(symbol);
    }


    /**
     * Or, And, Plus, Minus, Star, Sl, the token named "%" and Dot all trigger the identical
     * reduction. Only the final visit call that replays the lookahead differs, so a change to the
     * reduction must be made in all nine methods alike.
     */
    @Override public State visitOr(final Or symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }


    @Override public State visitAnd(final And symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }


    @Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }


    @Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }


    @Override public State visitStar(final Star symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }


    @Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }


    /**
     * This override is the one for the token named "%". The same Token object is passed on
     * unchanged after the reduction.
     */
    @Override public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitToken$(symbol);
    }


    /**
     * Dot is also treated purely as lookahead, so it is seen by the state that receives the
     * reduced expression, never by this frame.
     */
    @Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        final var below = tokenState.getPrev();
        return below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }


    /**
     * Lists the four nodes this state owns, bottom first.
     */
    public List<Object> stack() {
        // This follows the same three getPrev links as the visit methods but stops at the Token
        // frame, so nothing beneath it appears. Arrays.asList yields a fixed-size list, so callers
        // cannot add or remove entries.
        final var exprState = getPrev();
        final var lParState = exprState.getPrev();
        final var tokenState = lParState.getPrev();
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode());
    }
}
