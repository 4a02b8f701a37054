/*
 * Holds a parsed Object value on the parser stack and decides what to do with it when the next
 * token arrives. Every token it accepts starts the same reduction. QueryRules.is turns the value
 * into an atomic expression, and that expression goes to the state below through
 * visitAtomicExpressionOfAny. The same token is then replayed on the state that call returns.
 * StateOr3 pushes this state when an Object follows an Or.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The accepted tokens are Equal, ExclEqual, Is, Not, In, Tilda, the four ordering comparisons,
 * RPar, Or, And, Plus, Minus, Star, Sl, the token named "%" and Dot. Any other token gets whatever
 * StackState or State does by default.
 */
public class StateObject4 extends StackState<Object, State> {

    public StateObject4(QueryRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The previous state is read first because the new state is built on prev, not on this, so
        // this state drops out of the stack once the method returns.
        final State prev = getPrev();
        // Worked trace: StateOr3.visitObject pushed this state; an Equal then makes is(node) an
        // expression, StateOr3.visitAtomicExpressionOfAny pushes StateAtomicExpressionOfAny4 over
        // StateOr3, and visitEqual runs on that new state, so the Equal is handled there and not
        // lost.
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // RPar, Or and And reduce first as well, so the value becomes an atomic operand of the
        // enclosing expression before the outer rule sees the closing parenthesis or the logical
        // operator.
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns the one value this state holds as a fixed-size list from Arrays.asList; one element,
     * because this state pushes a single symbol.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
