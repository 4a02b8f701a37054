/*
 * Parser state after an atomic expression, where comparison operators (=, !=, >, <, >=, <=), is,
 * not, in, ~, when, a logical or arithmetic operator or "%" may follow. Each of these triggers a
 * reduce: the node is turned into the argument for the previous state's visitUnaryExpressionOfAny
 * using getFactory().is3, and the original symbol is then replayed on the returned state. A dot
 * shifts instead, pushing a StateDot2 that keeps this state as prev. Else has no handler here,
 * unlike StateAtomicExpressionOfAny128, so it goes to whatever StackState inherits.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Wraps one Expression and the state beneath it. All the parsing decisions are made in the
 * overridden visit methods, and any symbol not overridden goes to the inherited handler.
 */
public class StateAtomicExpressionOfAny2 extends StackState<Expression<?>, State> {

    /**
     * factory provides is3 and the other rule methods, node is the atomic expression, and prev is
     * the state that receives the reduced result.
     */
    public StateAtomicExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for "a = b", this state holds a when = arrives. The previous state receives is3(a)
     * through visitUnaryExpressionOfAny, and the state it returns then receives =, so the operator
     * is handled one level up.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not and In also reduce before they are handled. is3 is evaluated on each call, so a
     * change to it affects every one of these paths at once.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIn(symbol);
    }

    /**
     * Tilda uses the same reduce-then-replay route. Whether it is finally accepted depends on the
     * returned state's visitTilda.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLtEqual(symbol);
    }

    /**
     * When ends the expression in this state, but Else does not. The node is reduced and When is
     * passed on unchanged.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitWhen(symbol);
    }

    /**
     * Or and And reduce first, so the logical operator is applied by later states to a completed
     * unary expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star, Sl and "%" take the same path. Replaying the symbol is essential, because
     * otherwise the operator would be lost after the goto.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$$$(symbol);
    }

    /**
     * The dot is the one shift here. StateDot2 holds this state as prev, so the node is kept for
     * the dotted path.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot2(getFactory(), symbol, this);
    }

    /**
     * Returns the held node as a fixed-size, one-element list.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
