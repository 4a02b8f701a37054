/*
 * Parser state after an atomic expression, where the input may end or where asc, desc, nulls, a
 * logical or arithmetic operator, a comma or "%" may follow. Each of these symbols causes a
 * reduce: the node goes through the factory's is3, the previous state receives the result through
 * visitUnaryExpressionOfAny, and the state that comes back is given the same symbol. A dot instead
 * pushes a StateDot4 chained to this state, so the expression is not yet reduced. Only the
 * overridden symbols are handled here; the rest fall to StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny12 extends StackState<Expression<?>, State> {

    public StateAtomicExpressionOfAny12(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * At End the expression is reduced before the end marker is passed on, which lets the states
     * below finish their own reductions in turn as End travels down the chain.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$(symbol);
    }

    /**
     * Example: for input "name desc", this state holds the expression for name. This method
     * receives desc, the previous state takes is3 of that expression and returns a new state, and
     * desc is then handled by that new state.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$$(symbol);
    }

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

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken(symbol);
    }

    /**
     * A comma reduces in the same way, so the expression is finished before the next list entry
     * starts.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitComma(symbol);
    }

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
     * The dot is shifted instead of reduced, and the node stays beneath StateDot4, so a dotted
     * path keeps growing from the same atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot4(getFactory(), symbol, this);
    }

    /**
     * A one-element, fixed-size list holding the node, matching the single grammar symbol this
     * state stands for.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
