/*
 * Parser state for a finished multiplicative expression that may be followed by comparison,
 * logical or additive operators or by end of input. Any of those lookaheads closes the product:
 * the previous state receives it as an additive expression, and the same symbol is replayed on the
 * state that call returns. Star, Sl and the % token shift instead, stacking a new state above this
 * one so the expression remains the left operand.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the expression on top of the stack, and prev is the state beneath it, with no
 * further constraint on its type.
 */
public class StateMultiplicativeExpression1 extends StackState<Expression, State> {

    public StateMultiplicativeExpression1(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce and replay, e.g. for a = b: a goes to the prev state through visitAdditiveExpression,
     * then Equal is sent to the state that call returns; either call may throw
     * UnexpectedInputException.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitLtEqual(symbol);
    }

    /**
     * End of input reduces the same way, so a trailing product is closed before the end symbol
     * reaches the states below.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitAnd(symbol);
    }

    /**
     * Plus also reduces, which is what makes a * b + c group the product first.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitMinus(symbol);
    }

    /**
     * Shifts: StateStar1 keeps this state as prev, so the expression stays under the operator
     * until the right operand is complete.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar1(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl1(super.getFactory(), symbol, this);
    }

    /**
     * The Token parameter is matched to the % symbol through Named and shifts like Star and Sl.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken1(super.getFactory(), symbol, this);
    }

    /**
     * Values of the stack slots this state covers, from bottom to top; here there is only the
     * single expression.
     */
    public List<java.lang.Object> stack() {
        return Arrays.asList(
                super.getNode()
        );
    }
}
