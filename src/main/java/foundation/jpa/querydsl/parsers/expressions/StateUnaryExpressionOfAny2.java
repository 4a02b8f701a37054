/*
 * Reduces a unary expression on top of the parse stack to a multiplicative expression once the
 * next symbol shows that the expression is complete. Every overridden visit method follows the
 * same two steps. It hands the held Expression to the state below through
 * visitMultiplicativeExpressionOfAny, which returns the state that now has that expression on top.
 * It then delivers the same lookahead symbol to that new state. The lookahead is never consumed
 * here, so the state the reduction leads to processes it again.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * One stack cell: node is the Expression parsed so far, and prev is the state beneath it, which
 * decides which state the reduced expression leads to.
 */
public class StateUnaryExpressionOfAny2 extends StackState<Expression<?>, State> {

    public StateUnaryExpressionOfAny2(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * An equality lookahead triggers the reduction first, so the state that receives "=" already
     * has the reduced operand on top. For "a = b", the state below "a" receives it as a
     * multiplicative expression and only then sees "=".
     */
    public State visitEqual(foundation.rpg.common.symbols.Equal sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitEqual(sym);
    }

    public State visitExclEqual(foundation.rpg.common.symbols.ExclEqual sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitExclEqual(sym);
    }

    public State visitIs(foundation.rpg.common.symbols.Is sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitIs(sym);
    }

    public State visitNot(foundation.rpg.common.symbols.Not sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitNot(sym);
    }

    public State visitIn(foundation.rpg.common.symbols.In sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitIn(sym);
    }

    public State visitTilda(foundation.rpg.common.symbols.Tilda sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitTilda(sym);
    }

    public State visitGt(foundation.rpg.common.symbols.Gt sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitGt(sym);
    }

    public State visitLt(foundation.rpg.common.symbols.Lt sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitLt(sym);
    }

    public State visitGtEqual(foundation.rpg.common.symbols.GtEqual sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitGtEqual(sym);
    }

    public State visitLtEqual(foundation.rpg.common.symbols.LtEqual sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitLtEqual(sym);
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

    /**
     * A following Star or Sl also triggers the reduction, so in "a * b" the "a" becomes a
     * multiplicative expression before the next state handles the operator.
     */
    public State visitStar(foundation.rpg.common.symbols.Star sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitStar(sym);
    }

    public State visitSl(foundation.rpg.common.symbols.Sl sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitSl(sym);
    }

    /**
     * The token annotated with the name "%" is forwarded the same way as Star and Sl.
     */
    public State visitToken$(@Named("%") Token sym) throws UnexpectedInputException {
        return getPrev().visitMultiplicativeExpressionOfAny(getNode()).visitToken$(sym);
    }

    /**
     * Reports only this state's own cell: the single Expression it holds.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList(getNode());
    }
}
