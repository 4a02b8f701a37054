/*
 * Handles a unary expression on top of the stack for the overridden lookaheads: When, Or, And, the
 * four arithmetic operators and the percent token. Each handler lifts the node unchanged to a
 * multiplicative expression through the lower state's goto, then replays the symbol on the state
 * that goto returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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

// Reduces the unary expression to a multiplicative expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny37 extends StackState<Expression<?>, State> {

    /**
     * prev is the state below this one, and every handler passes the lifted value to its goto.
     */
    public StateUnaryExpressionOfAny37(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    /**
     * When comes from the parsers package rather than the common symbols, but it is handled like
     * the others. The operand is reduced before the When reaches the lower state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitWhen(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitAnd(symbol);
    }


    /**
     * Example: with x on top and + next, getPrev() gives P,
     * P.visitMultiplicativeExpressionOfAny(x) gives Q, and Q.visitPlus receives the same + token.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitPlus(symbol);
    }


    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitMinus(symbol);
    }


    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitStar(symbol);
    }


    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitSl(symbol);
    }


    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State stack1 = getPrev();
        State next = stack1.visitMultiplicativeExpressionOfAny(getNode());
        return next.visitToken$(symbol);
    }


    /**
     * Returns the single operand node as a fixed-size list, bottom to top.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(

                getNode()
        );
    }
}
