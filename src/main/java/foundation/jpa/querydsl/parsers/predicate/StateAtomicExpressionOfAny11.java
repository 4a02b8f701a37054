/*
 * Parser state holding a just-read atomic expression whose reducing symbols start with End, so it
 * can close the whole input. A Dot shifts to a StateDot4 that keeps this state as prev. End, Or,
 * And, Plus, Minus, Star, Sl and the "%" token each reduce the node through the factory's is3 into
 * a unary expression on prev. Each then forwards the same symbol to the resulting state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

public class StateAtomicExpressionOfAny11 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny11(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * End is replayed after the reduction rather than handled here. The state reached once prev
     * has taken the unary expression decides how the input finishes.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        return new StateDot4(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element fixed-size list wrapping the node; adding or removing elements throws.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
