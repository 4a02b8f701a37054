/*
 * Parser state for an atomic expression on top of the stack that accepts a narrower set of
 * following symbols. Right parenthesis, Or, And, Plus, Minus, Star, Sl and the % token each cause
 * the same reduction: the node is wrapped by the factory's is3 rule, handed to prev through
 * visitUnaryExpressionOfAny, and the symbol is replayed on the state returned. A dot instead
 * shifts into StateDot8, with this state as its prev.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateAtomicExpressionOfAny61 extends StackState<Expression<?>, State> {

    public StateAtomicExpressionOfAny61(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // The dot goes to StateDot8 rather than the StateDot3 used by StateAtomicExpressionOfAny4,
        // so StateDot8 decides what may follow the dot, with this state kept beneath it.
        return new StateDot8(getFactory(), symbol, this);
    }

    /**
     * Returns just the atomic expression as this state's single stack entry.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
