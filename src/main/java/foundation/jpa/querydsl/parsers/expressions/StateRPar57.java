/*
 * Holds the same Token, left parenthesis, Expression and right parenthesis stack shape as
 * StateRPar56, but reduces it through the factory's is1 method instead. Every handler walks three
 * getPrev steps down to the Token entry and passes the four nodes to is1 in stack order. It gives
 * the result to the state beneath the Token through visitAtomicExpressionOfAny, and re-dispatches
 * the unconsumed lookahead to the state that call returns. The class itself fixes which factory
 * method applies, since the stack types alone cannot tell it apart from the other two states.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
 * The type parameters require RPar over Expression over LPar over Token over any State, so every
 * handler can unwind the stack with typed getPrev calls.
 */
public class StateRPar57 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The constructor pushes the RPar on top of an existing Expression entry; the entries below
     * must already match the declared shape.
     */
    public StateRPar57(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace for When over stack S, t, '(', e, ')': is1(t, '(', e, ')') goes to
     * S.visitAtomicExpressionOfAny, and When is then sent to the state that returns.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        // The Token entry is the deepest of the four; its predecessor is where the reduced value
        // is delivered.
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        // The goto must happen before the lookahead is replayed, because the lookahead's handling
        // depends on the state reached after reduction.
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitWhen(symbol);
    }
    /**
     * Or reduces exactly like When, then continues on the returned state, which may itself reduce
     * again.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }
    /**
     * The nodes go to is1 bottom to top: Token, LPar, Expression, then this state's RPar.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }
    /**
     * Plus is replayed on the post-reduction state rather than shifted here.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitMinus(symbol);
    }
    /**
     * Any exception from is1 or from the goto propagates before visitStar is reached.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitSl(symbol);
    }
    /**
     * The "%" Token passes through as-is; only the reduction precedes it.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitToken$(symbol);
    }
    /**
     * Dot follows the same reduce-then-replay pattern, so the next state sees the built value
     * first.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is1(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitDot(symbol);
    }

    /**
     * Gives the four nodes in the order they were pushed, matching the is1 argument order, without
     * changing the parse.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        // The fixed-size list from Arrays.asList rejects adds and removes, so callers cannot grow
        // or shrink the stack view.
        return Arrays.asList(tokenState.getNode(), parState.getNode(), expressionState.getNode(), getNode());
    }

}
