/*
 * Parser state for an Expression, a Token operator and an Expression on top of the stack. On any
 * of When, Or, And, Plus, Minus, Star, Sl and the % token, it passes the left operand, the Token
 * and the right operand to the factory's is method. It gives the result to the state beneath the
 * left operand through visitMultiplicativeExpressionOfAny, then re-sends the same lookahead to the
 * state that call returns. Symbols not overridden here fall through to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateUnaryExpressionOfAny154 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * The nested generic type guarantees that prev holds the Token and prev.getPrev() holds the
     * left Expression, which the three-step walk in every visit method uses.
     */
    public StateUnaryExpressionOfAny154(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var operator = this.getPrev();
        var left = operator.getPrev();
        var outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(this.getFactory().is(left.getNode(), operator.getNode(), this.getNode()))
            .visitToken(symbol);
    }

    /**
     * Gives the stacked left Expression, Token and right Expression, bottom to top; Arrays.asList
     * makes the list fixed-size, so add or remove on it fails.
     */
    public List<Object> stack() {
        var operator = this.getPrev();
        var left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
