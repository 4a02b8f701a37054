/*
 * Parser state for a multiplicative expression whose lookahead may be Then, Or, And, Plus or
 * Minus. Those symbols reduce the node to an additive expression at the previous state and are
 * then replayed to the resulting state. Star, Sl and the "%" token shift the operator states
 * numbered 21, with this state as predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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

public class StateMultiplicativeExpressionOfAny109 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny109(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then closes the operand here. After the reduction, the same Then object goes to the
        // returned state, which is where any further handling happens.
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // Shifting keeps this state linked as prev, so the operand is still on the stack when the
        // operator state is built.
        return new StateStar21(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl21(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$21(getFactory(), symbol, this);
    }

    /**
     * Single-node view of this state's slice of the stack.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
