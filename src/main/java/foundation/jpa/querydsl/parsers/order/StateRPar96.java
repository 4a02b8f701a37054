/*
 * Parser state reached after an RPar is shifted on top of a Token, an LPar and an expression. The
 * nine overridden lookaheads are Then, Or, And, Plus, Minus, Star, Sl, the "%" token and Dot. On
 * any of them the state reduces those four stack entries through the factory's is3 into an atomic
 * expression. It hands that expression to the state found beneath the Token, then re-sends the
 * same lookahead to whatever state that call returns. The reduction consumes no input, and other
 * lookaheads get the inherited behaviour.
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
 * The type parameters spell out the stack from the top down: this RPar, then an Expression, an
 * LPar and a Token, over any state; the nesting lets each getPrev() return the right node type
 * without casts.
 */
public class StateRPar96
        extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Built when an RPar is shifted; prev must be the Expression state, which already links down
     * through the LPar and Token states.
     */
    public StateRPar96(OrderRules factory, RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on Then: walking three getPrev() steps past state1 reaches the state below the
     * Token, and that state receives the new atomic expression.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // state1 is the Expression state; its predecessors are the LPar state and then the Token
        // state.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        // Example: with stack [S, t, (, e, )] and a Then lookahead, is3(t, (, e, )) goes to
        // S.visitAtomicExpressionOfAny, which returns some state S1, and S1.visitThen(symbol)
        // carries on with the same Then.
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitThen(symbol);
    }

    /**
     * Same reduction as for Then; only the replayed symbol differs, so the Or is handled by the
     * state reached from below the Token.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }

    /**
     * An And after the closing parenthesis also ends the parenthesised form before the And is
     * processed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }

    /**
     * A Plus reduces first, so the parenthesised form becomes an operand before any addition is
     * built on it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitPlus(symbol);
    }

    /**
     * Same pattern for Minus: reduce, move to the state beneath the Token, then replay Minus
     * there.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitMinus(symbol);
    }

    /**
     * A Star also forces the reduction; the new state decides how the multiplication continues.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitStar(symbol);
    }

    /**
     * Sl follows the same reduce-then-replay path as the other operators.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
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
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the parenthesis is replayed only after reduction, so it applies to the atomic
     * expression that is3 produces.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return state1.getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().is3(
                        state1.getPrev().getPrev().getNode(),
                        state1.getPrev().getNode(),
                        state1.getNode(),
                        getNode()
                )
        ).visitDot(symbol);
    }

    /**
     * Returns the four nodes bottom to top (Token, LPar, Expression, RPar), matching the argument
     * order given to is3; Arrays.asList makes the list fixed in size.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        return Arrays.asList(state1.getPrev().getPrev().getNode(), state1.getPrev().getNode(), state1.getNode(), getNode());
    }
}
