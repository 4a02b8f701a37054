/*
 * Parser state for an expression, a Dot and an Identifier on top of the parse stack, reached in a
 * context where When, the arithmetic operators, Or, And, Dot and '%' may follow. Each of those
 * lookaheads reduces the three nodes through getFactory().is into one atomic expression. The state
 * under the expression receives that expression, and the same lookahead is replayed on the state
 * that returns. A left parenthesis instead shifts a StateLPar276 on top, keeping the identifier on
 * the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * The type arguments describe the stack below this state: Dot directly beneath, then an
 * Expression<?>, then any State. The raw casts walking that chain need the suppressions.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StateIdentifier162 extends StackState<foundation.rpg.common.symbols.Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    public StateIdentifier162(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    // When is the lookahead specific to this state. It triggers the reduction so that the
    // expression before it is complete when the returned state handles the When.
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        // t4 lies beneath all three popped entries and is the state that continues with the
        // reduced expression.
        final State t4 = t2.getPrev();
        // Example: for x.y followed by When, is(x, dot, y) builds one atomic expression.
        // t4.visitAtomicExpressionOfAny returns the next state, and that state, not this one,
        // processes the When token.
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    // A Dot after the identifier reduces first, so x.y.z groups as (x.y).z.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitDot(symbol);
    }

    // The only shifting transition here: the parenthesis is pushed with this state as its prev,
    // leaving Expression, Dot and Identifier beneath it.
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar276(getFactory(), symbol, this);
    }

    // Lists the stacked nodes bottom to top (expression, dot, identifier) without popping
    // anything.
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        return Arrays.asList(t2.getNode(), t1.getNode(), getNode());
    }
}
