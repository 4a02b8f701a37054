/*
 * Matches the right-parenthesis reduction in StateRPar32 over the same four-entry stack shape,
 * token, left parenthesis, expression and right parenthesis, but builds the atomic expression
 * through the factory's is1 method. Every overridden lookahead walks four levels down the
 * predecessor chain and passes the nodes to is1 bottom to top. It feeds the result to
 * visitAtomicExpressionOfAny on the state beneath them, then replays the lookahead on the returned
 * state. stack() returns the same nodes unreduced.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The generic parameters fix the stack layout this state sits on, so the getPrev chain in each
 * method needs no casts.
 */
public class StateRPar33 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Stores the shifted RPar as this state's node and links it to the state holding the
     * expression; nothing else is initialised here.
     */
    public StateRPar33(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * End cannot be accepted while four loose entries remain, so they are folded into one atomic
     * expression before End is replayed.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Reads one level down to reach the expression node; the next two lines reach the left
        // parenthesis and then the leading token.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        // The state below the popped entries is typed only as State, since any state may precede
        // the leading token.
        State stackState_3 = stackState_2.getPrev();
        // is1 receives the nodes as (token, left parenthesis, expression, right parenthesis), e.g.
        // is1(t, (, e, )) for t ( e ); the returned state, not this one, then handles End.
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitEnd(symbol);
    }

    /**
     * Serves the token tagged "as"; the reduction comes first, then visitToken passes the same
     * token to the new state.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitToken(symbol);
    }

    /**
     * Or ends the parenthesised form; the four nodes are reduced and Or is re-dispatched.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitOr(symbol);
    }

    /**
     * And takes the identical path, with only the forwarded call changed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitAnd(symbol);
    }

    /**
     * Comma reduces first; exceptions from is1's goal state or the forwarded call are not caught
     * here.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitComma(symbol);
    }

    /**
     * Plus is replayed only after is1's result has been handed to stackState_3.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitPlus(symbol);
    }

    /**
     * Minus shares the reduction; the lookahead is never consumed by this state itself.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitMinus(symbol);
    }

    /**
     * Star reduces the same four entries before continuing.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitStar(symbol);
    }

    /**
     * Sl follows the same reduce-then-forward order as the other operators.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitSl(symbol);
    }

    /**
     * Serves the token tagged "%", kept apart from the "as" token so the returned state can tell
     * them apart.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitToken$(symbol);
    }

    /**
     * Dot reduces the same way and is forwarded through visitDot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is1(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitDot(symbol);
    }

    /**
     * Lists the four nodes from the leading token up to the right parenthesis, e.g. [t, (, e, )],
     * without invoking is1.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        // The list from Arrays.asList is backed by the new array and has a fixed size, so callers
        // cannot add or remove entries.
        return Arrays.asList(new Object[] {
                stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode()
        });
    }
}
