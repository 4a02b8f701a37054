/*
 * Parser state with the same stack shape as the Token, LPar, expression, RPar case, but it reduces
 * through the factory's is4. For each of Then, Or, And, Plus, Minus, Star, Sl, the "%" token and
 * Dot, it builds an atomic expression from the four stacked nodes. It passes that expression to
 * the state beneath the Token and replays the lookahead on the state returned. Which of is3 or is4
 * applies depends on which state shifted this one, not on the nodes themselves. Lookaheads without
 * an override here use the inherited behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack layout, read top down, is RPar, Expression, LPar, Token, then any state; the generics
 * carry each node's type through the getPrev() chain.
 */
public class StateRPar97
        extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * prev is the Expression state; the constructor just links this RPar on top of it, and no
     * reduction happens until a lookahead arrives.
     */
    public StateRPar97(OrderRules factory, RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Then cannot be shifted here; the four entries are reduced first and the Then is
     * re-dispatched to the state that results.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // state1 gives access to the Expression node and, through its predecessors, to the LPar
        // and Token nodes.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        // Example: stack [S, t, (, e, )] with lookahead Then becomes
        // S.visitAtomicExpressionOfAny(is4(t, (, e, ))), and the returned state S1 then receives
        // visitThen(symbol).
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitThen(symbol);
    }

    /**
     * The Or lookahead triggers the same is4 reduction before being replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }

    /**
     * An And is handled the same way: reduce to an atomic expression, then let the new state
     * process the And.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }

    /**
     * Plus is replayed after reduction, so the atomic expression becomes the left side for
     * whatever the new state builds.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitPlus(symbol);
    }

    /**
     * Minus follows the identical reduce-then-replay sequence.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitMinus(symbol);
    }

    /**
     * Star reduces first, so the multiplication binds to the whole parenthesised form.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitStar(symbol);
    }

    /**
     * Sl likewise waits until the four entries collapse into one atomic expression.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitToken$$$$$(symbol);
    }

    /**
     * Dot is processed only after reduction, so it attaches to the result of is4 rather than to
     * the bare RPar.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is4(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitDot(symbol);
    }

    /**
     * Lists the matched nodes in input order, Token, LPar, Expression, RPar, the same order is4
     * receives them; the list is fixed-size.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return Arrays.asList(state1.getPrev().getPrev().getNode(), state1.getPrev().getNode(), state1.getNode(), getNode());
    }
}
