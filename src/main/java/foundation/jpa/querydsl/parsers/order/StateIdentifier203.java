/*
 * Parser state for an identifier that follows an expression and a dot, so the top three frames
 * read expression, dot, identifier. On a closing parenthesis, a comma, a logical or arithmetic
 * operator, the "%" token or another dot, it pops all three frames at once. It builds one atomic
 * expression from them with the factory's three-argument is method, passes that to the state
 * beneath them, and replays the incoming symbol there. A left parenthesis is shifted instead,
 * leaving the three frames in place. The nested generic types of the predecessor chain fix this
 * stack shape, so the walk through getPrev needs no casts.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * The type parameters read top to bottom: this frame holds the Identifier, its predecessor the
 * Dot, that one's predecessor the Expression, and below that lies any State.
 */
public class StateIdentifier203 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

    public StateIdentifier203(
        OrderRules factory,
        Identifier node,
        StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on ')': stack is the Dot frame, prev the Expression frame, and state the frame
     * beneath both, so continuing from state discards all three symbols. For input (a.b), the a,
     * the dot and b are combined into one expression before the closing parenthesis reaches the
     * lower state.
     */
    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        // Arguments go bottom first (expression, dot, identifier), the same order that stack()
        // reports.
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitAnd(symbol);
    }

    /**
     * A comma also ends the dotted path, so in a.b, c the a.b part is reduced before the lower
     * state handles the comma.
     */
    @Override
    public State visitComma(Comma symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitToken$$$$$(symbol);
    }

    /**
     * On another dot the current path is reduced first, so a.b.c groups as (a.b).c: a.b becomes
     * one expression and the second dot then follows it.
     */
    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        State state = prev.getPrev();
        return state
            .visitAtomicExpressionOfAny(getFactory().is(
                prev.getNode(),
                stack.getNode(),
                getNode()))
            .visitDot(symbol);
    }

    /**
     * A left parenthesis is shifted without reducing, so the expression, dot and identifier all
     * stay on the stack beneath the new StateLPar331 frame.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar331(getFactory(), symbol, this);
    }

    /**
     * Walks the same two getPrev steps as the reductions and returns the three held symbols bottom
     * to top, as a fixed-size list from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack = getPrev();
        StackState<Expression<?>, ? extends State> prev = stack.getPrev();
        return Arrays.asList(
            prev.getNode(),
            stack.getNode(),
            getNode());
    }

}
