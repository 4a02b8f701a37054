/*
 * Parser state for an expression, a Dot and an Identifier on top of the parse stack, reached where
 * a closing parenthesis, an arithmetic operator, Or, And, Dot or '%' may follow. Each of those
 * lookaheads reduces the three nodes through getFactory().is into one atomic expression. The state
 * beneath the expression receives it through visitAtomicExpressionOfAny, and the same lookahead is
 * then replayed on the state returned. A left parenthesis shifts a StateLPar278 on top instead,
 * keeping the identifier stacked.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
 * The generic signature fixes the stack shape read by every method: Identifier here, Dot beneath
 * it, Expression<?> beneath that. The raw casts used to reach them need the suppressions.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StateIdentifier177 extends StackState<foundation.rpg.common.symbols.Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    public StateIdentifier177(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    // RPar is the lookahead specific to this state. Reducing first means the atomic expression is
    // complete before the returned state handles the closing parenthesis.
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        // t4 is the state under the expression, and it picks the next state for the reduced
        // result.
        final State t4 = t2.getPrev();
        // Example: for (a.b), the stack holds a, the dot and b when RPar arrives. is(a, dot, b)
        // becomes one atomic expression, and the state t4 returns then visits the same RPar.
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitRPar(symbol);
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

    // A Dot here reduces first, so chained access such as a.b.c builds (a.b) before the second Dot
    // is handled.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitDot(symbol);
    }

    // The only shifting transition: StateLPar278 keeps this state as prev, so the three nodes
    // remain beneath the parenthesis.
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar278(getFactory(), symbol, this);
    }

    // Returns expression, dot and identifier from bottom to top, leaving the stack unchanged.
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        return Arrays.asList(t2.getNode(), t1.getNode(), getNode());
    }
}
