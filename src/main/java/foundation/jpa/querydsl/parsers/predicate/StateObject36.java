/*
 * Parser state for a value read as a plain Object that may be followed by When, Or, And, Plus,
 * Minus, Star, Sl, the "%" token or Dot. Each override builds an atomic expression from the node
 * with the factory's is, hands it to the previous state's visitAtomicExpressionOfAny, and replays
 * the same token on the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * Neither comparison tokens nor Else are overridden, so they are left to StackState here.
 */
public class StateObject36 extends StackState<Object, State> {
    public StateObject36(QueryRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When When) throws UnexpectedInputException {
        State prevState = getPrev();
        // For node n and When the trace is prevState.visitAtomicExpressionOfAny(is(n)) giving S,
        // then S.visitWhen(When). The reduction must precede the replay so that S sees the atomic
        // expression.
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
        // The token annotated "%" is handled with the same reduce-then-replay step as the symbol
        // tokens.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot Dot) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(Dot);
    }

    public List<Object> stack() {
        // Always a one-element fixed-size list of the held node.
        return Arrays.asList(getNode());
    }
}
