/*
 * Parser state whose stack ends in an Expression, an Sl symbol, and the Expression on top. On
 * When, Or, And, Plus, Minus, Star, Sl or the % token it reduces. It reads the operator and left
 * operand through two getPrev steps and passes left, the Sl and right to the factory's is method.
 * It hands that result to the state under the left operand via visitMultiplicativeExpressionOfAny,
 * then forwards the unchanged lookahead to the returned state. Symbols without an override here go
 * to the inherited handlers.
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

public class StateUnaryExpressionOfAny153 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the Sl entry whose own prev is the left Expression; the visit methods depend on
     * that depth of three entries.
     */
    public StateUnaryExpressionOfAny153(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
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
     * Returns left Expression, Sl symbol and right Expression in stack order, bottom first, as a
     * fixed-size list from Arrays.asList.
     */
    public List<Object> stack() {
        var operator = this.getPrev();
        var left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), this.getNode());
    }
}
