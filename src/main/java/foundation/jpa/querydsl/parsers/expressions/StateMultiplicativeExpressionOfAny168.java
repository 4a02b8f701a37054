/*
 * Parser state holding one expression on top of an arbitrary State. On Else, When, Or, And, Plus
 * or Minus it passes its node unchanged to the previous state's visitAdditiveExpressionOfAny.
 * There is no factory call. It then visits the same symbol on the state that call returns. On
 * Star, Sl or the % token it shifts, creating a new state with this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

public class StateMultiplicativeExpressionOfAny168 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny168(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        // A single getPrev step is enough because this state holds one node. The Else is not
        // consumed by the reduction; it is forwarded to the resulting state afterwards.
        return p0.visitAdditiveExpressionOfAny(getNode()).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        return p0.visitAdditiveExpressionOfAny(getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        return p0.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        return p0.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        return p0.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        return p0.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // For x * y, x stays on the stack beneath StateStar30 instead of being handed to the
        // previous state first.
        return new StateStar30(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl30(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$30(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // This list has one element, because this state holds only its own node and reads nothing
        // from prev.
        return Arrays.asList(getNode());
    }
}
