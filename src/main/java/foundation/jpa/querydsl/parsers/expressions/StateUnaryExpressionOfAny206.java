/*
 * Performs the same reduction of a unary expression to a multiplicative expression as its sibling
 * states, but for a narrower set of lookaheads: Else, When, Or, And, Plus, Minus, Star, Sl and the
 * token named "%". Each override passes the held expression to the previous state's
 * visitMultiplicativeExpressionOfAny and re-delivers the unconsumed symbol to the state returned.
 * Symbols without an override here go to the inherited visit methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpressionOfAny206 extends StackState<Expression<?>, State> {

    public StateUnaryExpressionOfAny206(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * When Else arrives, the expression held here is complete. It is reduced, and Else is then
     * offered to the resulting state rather than consumed.
     */
    public State visitElse(foundation.rpg.common.symbols.Else sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitElse(sym);
    }

    public State visitWhen(foundation.jpa.querydsl.parsers.When sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitWhen(sym);
    }

    public State visitOr(foundation.rpg.common.symbols.Or sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitOr(sym);
    }

    public State visitAnd(foundation.rpg.common.symbols.And sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitAnd(sym);
    }

    public State visitPlus(foundation.rpg.common.symbols.Plus sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitPlus(sym);
    }

    public State visitMinus(foundation.rpg.common.symbols.Minus sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitMinus(sym);
    }

    public State visitStar(foundation.rpg.common.symbols.Star sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitStar(sym);
    }

    public State visitSl(foundation.rpg.common.symbols.Sl sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitSl(sym);
    }

    public State visitToken$(@Named("%") Token sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitToken$(sym);
    }

    /**
     * Covers one stack cell: the held Expression.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList(getNode());
    }
}
