/*
 * Handles the parser position reached once a right parenthesis has been shifted onto a stack
 * ending Token, LPar, Expression, so the top four frames are Token, LPar, Expression, RPar. On
 * each of nine lookahead symbols it reduces those four frames. It walks back through the prev
 * links and hands their nodes, in input order, to QueryRules.is. It pushes the result onto the
 * state beneath as an atomic expression, then lets the state that push returns handle the same
 * lookahead. Lookaheads not overridden here fall to what StackState and State provide.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic bound fixes the types of this frame and the three below it, so every
 * getPrev() chain in the methods below is typed without casts or runtime checks.
 */
public class StateRPar32 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * node is the RPar just read and prev is the Expression frame under it; both, with the
     * factory, are passed unchanged to StackState, from which getNode(), getPrev() and
     * getFactory() read them back.
     */
    public StateRPar32(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on end of input. Trace: with frames t, "(", e, ")" above some state S, the walk
     * finds the Expression, LPar and Token frames and then S. is(t, "(", e, ")") builds one node,
     * S.visitAtomicExpressionOfAny receives it, and End is replayed on the state that call
     * returns.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
            // Each getPrev() steps one frame down, so after four steps the walk has passed every
            // frame being reduced and reached the state that was current before the Token was
            // shifted.
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        // The order matters: the reduced node must be pushed on prevState first, because the
        // lookahead is meant for whatever state accepts the atomic expression, not for prevState
        // itself or for this RPar state.
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitEnd(symbol);
    }

    /**
     * Or triggers the same reduction through is, and Or is then replayed on the state returned
     * after the atomic expression is pushed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitOr(symbol);
    }

    /**
     * And gets no special handling here: reduce the four frames first, then pass And on.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitAnd(symbol);
    }

    /**
     * Plus follows the reduced atomic expression, so the reduction completes before Plus is seen
     * by the next state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitPlus(symbol);
    }

    /**
     * Minus reduces exactly as End does and is then forwarded unchanged.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitMinus(symbol);
    }

    /**
     * Star is forwarded only after the four frames collapse into one node.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitStar(symbol);
    }

    /**
     * Sl likewise forces the reduction before being replayed.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitToken(symbol);
    }

    /**
     * Dot after the closing parenthesis still reduces first, so the Dot is applied to the
     * completed atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitDot(symbol);
    }

    /**
     * Lists the four nodes this state would reduce, deepest first, without changing the stack; it
     * follows the same three prev links as the visit methods but stops above the state underneath.
     */
    public List<Object> stack() {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or replace elements but not
        // add or remove them.
        return Arrays.asList(
                stateToken52.getNode(),
                stateLPar2.getNode(),
                stateAtomicExpr3.getNode(),
            getNode()
        );
    }
}
