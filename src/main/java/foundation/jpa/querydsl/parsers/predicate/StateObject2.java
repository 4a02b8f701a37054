/*
 * Parser state holding a value read as a plain Object, which acts only once the next token is
 * known. Each override here reduces the held node the same way. It wraps the node with the
 * factory's is, hands the result to the previous state through visitAtomicExpressionOfAny, and
 * then replays the very same token on whatever state that call returns. The lookahead is never
 * consumed here: it only triggers the reduction and is passed on one level down. Tokens without an
 * override here are left to StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is typed Object and the previous state is a State. Both are set by the constructor and
 * read back only through getNode and getPrev.
 */
public class StateObject2 extends StackState<Object, State> {
    /**
     * factory supplies the is conversion used by every reduction, node is the value being reduced,
     * and prev is the state the reduction returns to. None of them is checked for null here.
     */
    public StateObject2(QueryRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal Equal) throws UnexpectedInputException {
        // The state beneath this one is fetched first, because the goto for the new atomic
        // expression must start there and not from this state.
        State prevState = getPrev();
        // Order matters: visitAtomicExpressionOfAny runs first, and its result, not prevState,
        // receives Equal. For a node n the path is is(n), then
        // prevState.visitAtomicExpressionOfAny(is(n)) returning S, then S.visitEqual(Equal). An
        // UnexpectedInputException from either call propagates unchanged.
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
    public State visitWhen(When When) throws UnexpectedInputException {
        State prevState = getPrev();
        // When is accepted here beside the comparison and arithmetic tokens, so a node followed
        // directly by When is reduced exactly like one followed by Gt.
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
        // The parameter is annotated with "%", so this override covers that named token, which is
        // replayed after the reduction like the symbol tokens.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot Dot) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(Dot);
    }

    /**
     * Returns the held node as a fixed-size list from Arrays.asList. Its size is always one, add
     * and remove throw UnsupportedOperationException, and a null node gives a list holding one
     * null.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
