/*
 * Parser state for a value read as a plain Object that may be followed by Else, When, Or, And,
 * Plus, Minus, Star, Sl, the "%" token or Dot. Each override reduces the node with the factory's
 * is, passes it to the previous state's visitAtomicExpressionOfAny, and replays the same token on
 * the state that call returns, so nothing is consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * No comparison tokens are overridden here, so an Equal or Gt after the node is left to StackState
 * rather than reduced.
 */
public class StateObject205 extends StackState<Object, State> {
    public StateObject205(QueryRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else Else) throws UnexpectedInputException {
        State prevState = getPrev();
        // For node n the trace is prevState.visitAtomicExpressionOfAny(is(n)) giving S, then
        // S.visitElse(Else). Replaying Else on prevState directly would skip the reduction.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitElse(Else);
    }

    @Override
    public State visitWhen(When When) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(When);
    }

    @Override
    public State visitOr(Or Or) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(Or);
    }

    @Override
    public State visitAnd(And And) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(And);
    }

    @Override
    public State visitPlus(Plus Plus) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(Plus);
    }

    @Override
    public State visitMinus(Minus Minus) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(Minus);
    }

    @Override
    public State visitStar(Star Star) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(Star);
    }

    @Override
    public State visitSl(Sl Sl) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(Sl);
    }

    @Override
    public State visitToken(@Named("%") Token token) throws UnexpectedInputException {
        State prevState = getPrev();
        // The "%"-named token goes through the same reduce-then-replay step as the symbol tokens.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot Dot) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(Dot);
    }

    /**
     * Always a one-element fixed-size list of the held node.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
