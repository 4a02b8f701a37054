/*
 * Parser state for a parse stack whose top three entries are an expression, a Dot and an
 * Identifier, linked from top to bottom through prev references. For each lookahead it overrides
 * except the left parenthesis, it reduces those three nodes into one atomic expression built by
 * getFactory().is. It hands that expression to the state beneath the expression through
 * visitAtomicExpressionOfAny, then replays the same lookahead on the state that call returns. The
 * token is therefore not consumed by the reduction. On a left parenthesis it shifts instead,
 * pushing a StateLPar275 on top of this state so the identifier stays on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic signature records the stack shape every method here relies on: Identifier on top,
 * Dot below it, an Expression<?> below that, then any State. The raw casts that walk down that
 * shape need these suppressions.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StateIdentifier149 extends StackState<foundation.rpg.common.symbols.Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    // node is the Identifier just shifted and prev is the state holding the Dot. factory is the
    // OrderRules instance that every reduction in this class calls through getFactory().
    public StateIdentifier149(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The raw cast only checks that prev is a StackState. Its type arguments are taken from
        // the class signature, not verified at run time.
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        // t4 is the state that was current before the expression was pushed, and it decides where
        // the reduced atomic expression goes. The three states above it are left behind rather
        // than changed.
        final State t4 = t2.getPrev();
        // Example: for a.b = 1, the stack holds a, the dot and b when Equal arrives. is(a, dot, b)
        // yields one atomic expression and t4 takes it, returning the next state. That returned
        // state then visits the same Equal token as its own lookahead.
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitExclEqual(symbol);
    }

    // Is, Not and In take the same reduce-then-replay path. The lookahead type only selects which
    // visit method the returned state receives.
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitTilda(symbol);
    }

    // The comparison operators Gt, Lt, GtEqual and LtEqual also force the reduction first, so the
    // comparison sees a finished atomic expression on its left.
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitLtEqual(symbol);
    }

    // Then, Or and And reduce the same way, so a path ending in an identifier is complete before
    // any of these symbols is handled.
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitThen(symbol);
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

    // The '%' lookahead arrives as a generic Token tagged with @Named("%") rather than as a symbol
    // class. It is reduced and replayed the same way.
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    // A following Dot also reduces first, so a chain such as a.b.c is built left to right. a.b
    // becomes one atomic expression before the returned state handles the second Dot.
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        final State t4 = t2.getPrev();
        return t4.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitDot(symbol);
    }

    // The left parenthesis is the only lookahead here that shifts rather than reduces. The new
    // StateLPar275 keeps this state as its prev, so Expression, Dot and Identifier stay beneath
    // the parenthesis for a later reduction.
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar275(getFactory(), symbol, this);
    }

    // Returns the three stacked nodes from bottom to top (expression, dot, identifier) in a
    // fixed-size list, reading them without changing the stack.
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> t1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> t2 = t1.getPrev();
        return Arrays.asList(t2.getNode(), t1.getNode(), getNode());
    }
}
