/*
 * Parser state for an expression, a Minus symbol and another expression on the stack, with the
 * last expression on top; the nested StackState type fixes this shape, so each getPrev step is
 * type-checked. On RPar, Or, And, Plus or Minus it reduces: the three nodes go to the factory's is
 * method, the state below them gets the result as an additive expression, and the same symbol is
 * then visited on the state that call returns. On Star, Sl or the % token it shifts instead,
 * creating a new state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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

public class StateMultiplicativeExpressionOfAny137 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny137(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // p0 is the Minus level and p1 the left expression; p2 is the state under all three, so it
        // receives the combined node and none of the three popped levels stays in the chain that
        // follows.
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        var p2 = p1.getPrev();
        return p2.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), p0.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Shifting keeps the right expression open. For a - b * c, with b on top and Star next, b
     * stays on the stack and the Star is stacked on it. With Plus next instead, a, Minus and b are
     * reduced before the Plus is handled.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar12(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$12(getFactory(), symbol, this);
    }

    /**
     * Lists the three nodes this state holds, oldest first.
     */
    public List<Object> stack() {
        var p0 = getPrev();
        var p1 = p0.getPrev();
        return Arrays.asList(p1.getNode(), p0.getNode(), getNode());
    }
}
