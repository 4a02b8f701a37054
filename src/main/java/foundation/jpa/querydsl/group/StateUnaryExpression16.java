/*
 * A parser state with one parsed unary expression on top of its stack. For each of the lookahead
 * symbols it overrides (RPar, Or, And, Plus, Minus, Star, Sl and the token named "%"), it reduces
 * that expression to a MultiplicativeExpression. It hands the expression to the state below, then
 * passes the same symbol on to whatever state that call returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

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

/**
 * Stack: UnaryExpression<br/>
 * Reduction to: MultiplicativeExpression<br/>
 */
public class StateUnaryExpression16 extends StackState<Expression, State> {
    /**
     * node is the expression this state holds, and prev is the state beneath it, which takes the
     * reduced value.
     */
    public StateUnaryExpression16(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The reduction must come first, so that the RPar is seen by the state the reduction yields
     * and not by this one. Otherwise the symbol would be matched against the wrong stack.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    /**
     * Only the token bound to the name "%" is routed here. It is reduced and forwarded like every
     * other operator.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
//        get rid of current state
        return getPrev().visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    /**
     * The single-element list mirrors this state's one stack entry.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
