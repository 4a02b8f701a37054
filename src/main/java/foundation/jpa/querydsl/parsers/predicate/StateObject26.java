/*
 * Parser state for a value read as a plain Object, where the next token may be a comparison
 * (Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual), RPar, Comma, Or, And, Plus,
 * Minus, Star, Sl, the "%" token or Dot. Every override first turns the node into an atomic
 * expression with the factory's is and gives it to the previous state via
 * visitAtomicExpressionOfAny. The token is then replayed unchanged on the state that call returns,
 * so this state never consumes input itself.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * When is not overridden here, so a When after the node is not reduced by this class and falls to
 * StackState.
 */
public class StateObject26 extends StackState<Object, State> {
    public StateObject26(QueryRules factory, Object node, State prev) {
        // The factory, node and previous state are stored by StackState. The visit methods depend
        // on all three being set, since each one calls getPrev, getFactory and getNode.
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal Equal) throws UnexpectedInputException {
        // Reading the previous state first matters: the new atomic expression is a goto from the
        // state below this one, which is where the reduction lands.
        State prevState = getPrev();
        // The result of visitAtomicExpressionOfAny is the state that sees Equal. Calling
        // visitEqual on prevState would hand it a token while the node is still unreduced.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(Equal);
    }

    @Override
    public State visitExclEqual(ExclEqual ExclEqual) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(ExclEqual);
    }

    @Override
    public State visitIs(Is Is) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(Is);
    }

    @Override
    public State visitNot(Not Not) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(Not);
    }

    @Override
    public State visitIn(In In) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(In);
    }

    @Override
    public State visitTilda(Tilda Tilda) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(Tilda);
    }

    @Override
    public State visitGt(Gt Gt) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(Gt);
    }

    @Override
    public State visitLt(Lt Lt) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(Lt);
    }

    @Override
    public State visitGtEqual(GtEqual GtEqual) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(GtEqual);
    }

    @Override
    public State visitLtEqual(LtEqual LtEqual) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(LtEqual);
    }

    @Override
    public State visitRPar(RPar RPar) throws UnexpectedInputException {
        State prevState = getPrev();
        // RPar is replayed only after the reduction, so the state receiving it already has a
        // finished atomic expression. For node n the trace is is(n), then
        // prevState.visitAtomicExpressionOfAny(is(n)) yielding S, then S.visitRPar(RPar).
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(RPar);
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
        // The "%"-annotated token is handled exactly like the symbol tokens: reduce first, then
        // replay.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot Dot) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(Dot);
    }

    @Override
    public State visitComma(Comma Comma) throws UnexpectedInputException {
        State prevState = getPrev();
        // Comma follows the same reduce-then-replay order as RPar. An UnexpectedInputException
        // from the goto or from the replay reaches the caller unchanged.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitComma(Comma);
    }

    /**
     * Returns the single held node as a fixed-size list; add and remove on it throw
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
