/*
 * Works as a parser stack frame holding an Expression and, like the other unary-expression states,
 * reduces it before handling the next symbol. Its accepted lookaheads differ: Then has an
 * override, while Comma, RPar, End and the asc, desc and nulls tokens have none. Each visit method
 * drops this frame, gives the expression to the state below through
 * visitMultiplicativeExpressionOfAny, and replays the unchanged lookahead on the returned state.
 * Symbols without an override fall to the inherited StackState handling.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the unary expression to a multiplicative expression before handling the next symbol.
public class StateUnaryExpressionOfAny33 extends StackState<Expression<?>,State> {

    /**
     * prev is a plain State, so nothing about the frame below is assumed; the reduction only needs
     * it to answer visitMultiplicativeExpressionOfAny.
     */
    public StateUnaryExpressionOfAny33(OrderRules factory,Expression<?> node,State prev) {
        super(factory, node, prev);
    }

    /**
     * getPrev() is read first because the reduction discards this frame. The returned state, not
     * prev, receives Equal, since the goto may have put a new state on top with different valid
     * actions.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitLtEqual(symbol);
    }

    /**
     * Then triggers the reduction in this state, so an expression that ends right before Then is
     * completed as a multiplicative expression first. Then is passed on unconsumed.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitPlus(symbol);
    }

    /**
     * A Minus lookahead here follows the expression instead of preceding one. The current
     * expression is reduced first, and the returned state then decides how the Minus is handled.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitToken$$$$$(symbol);
    }


    /**
     * Reports the single expression held by this frame as a fixed-size list: one value here,
     * against two in the state that also holds a Minus.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
