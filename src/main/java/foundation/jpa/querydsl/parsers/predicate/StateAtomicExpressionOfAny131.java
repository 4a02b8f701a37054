/*
 * Parser state holding an atomic expression read where Then may come next. A Dot shifts to a
 * StateDot11 with this state as prev. Then, Or, And, Plus, Minus, Star, Sl and the "%" token each
 * reduce the node, via the factory's is3, into a unary expression on prev. Each then replays the
 * same symbol on the state that comes back.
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny131 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny131(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Then is handled only after the reduction, so the state reached through prev decides what
     * follows the expression.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitThen(symbol);
    }

    /**
     * Or and And also end the atomic expression, so it is reduced before the operator is
     * processed.
     */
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
        return new StateDot11(getFactory(), symbol, this);
    }

    /**
     * The list is fixed-size and holds only the node, not prev or the factory.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
