/*
 * Describes the parser state in which a right parenthesis tops a stack ending Token, LPar,
 * Expression. For each of nine lookahead symbols it collapses those four frames into one node by
 * passing their nodes, oldest first, to QueryRules.is2. It gives that node to the state below
 * through visitAtomicExpressionOfAny. It then re-visits the same lookahead on the state returned.
 * Lookaheads without an override here use whatever StackState supplies.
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
 * The declared bound ties this frame to an Expression frame over an LPar frame over a Token frame,
 * so getPrev() chains need no casts.
 */
public class StateRPar34 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * The RPar that was read and the Expression frame below it are handed, with the factory,
     * straight to StackState, which getNode(), getPrev() and getFactory() later read.
     */
    public StateRPar34(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Handles end of input by reducing. Example: frames t, "(", e, ")" above state S. The walk
     * reaches S after four hops, is2(t, "(", e, ")") returns one node,
     * S.visitAtomicExpressionOfAny takes it, and End goes to the state that results.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
            // Walking down frame by frame: Expression, then LPar, then Token, then the state
            // beneath all four.
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        // prevState must take the reduced node before the symbol is replayed, since the state
        // returned from that push is the one able to act on the lookahead.
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitEnd(symbol);
    }

    /**
     * Or reduces the four frames through is2 and is then visited on the new state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitOr(symbol);
    }

    /**
     * And: same reduction, then And is forwarded.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitAnd(symbol);
    }

    /**
     * Plus waits until the group has been reduced to one atomic expression before being passed on.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitPlus(symbol);
    }

    /**
     * Minus is handled as End is: reduce with is2, then forward.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitMinus(symbol);
    }

    /**
     * Star forces the is2 reduction before reaching the next state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitStar(symbol);
    }

    /**
     * Sl goes through the identical reduce-then-replay steps.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
            var prevState = stateToken52.getPrev();
        return prevState
            .visitAtomicExpressionOfAny(
                getFactory().is2(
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
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitToken(symbol);
    }

    /**
     * A following Dot is applied only after the reduction, so it reaches the state holding the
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
                getFactory().is2(
                    stateToken52.getNode(),
                    stateLPar2.getNode(),
                    stateAtomicExpr3.getNode(),
                    getNode()
                )
            )
            .visitDot(symbol);
    }

    /**
     * Reports the four nodes covered by the reduction, deepest first, while leaving every frame in
     * place.
     */
    public List<Object> stack() {
            var stateAtomicExpr3 = getPrev();
            var stateLPar2 = stateAtomicExpr3.getPrev();
            var stateToken52 = stateLPar2.getPrev();
        // The list has the same order as the is2 arguments, and being from Arrays.asList it cannot
        // grow or shrink.
        return Arrays.asList(
                stateToken52.getNode(),
                stateLPar2.getNode(),
                stateAtomicExpr3.getNode(),
            getNode()
        );
    }
}
