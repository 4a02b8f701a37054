/*
 * Parser state for a right operand that sits above a Minus and a left expression on the state
 * stack. On RPar, Or, And, Plus or Minus it pops those three states. The factory combines the left
 * node, the Minus and the right node into one expression, which goes to visitAdditiveExpression on
 * the state beneath. The same symbol is then replayed on the state that call returns. On Star, Sl
 * or the % token it pushes a new state instead, so those operators bind to the right operand
 * first.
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
 * The generic bounds fix the stack shape below this state: the previous state holds a Minus and
 * the one before it an Expression. The reductions can therefore read both nodes without casts.
 */
public class StateMultiplicativeExpression29 extends StackState<Expression, StackState<Minus, StackState<Expression, ? extends State>>> {
    public StateMultiplicativeExpression29(GroupFactory factory, Expression node, StackState<Minus, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        // The reduction does not consume the symbol; the state returned by visitAdditiveExpression
        // receives it again and may reduce further or shift it. Example: with a, Minus, b on the
        // stack and Plus next, a - b is built first, so a - b + c groups as (a - b) + c.
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Shifting keeps b on the stack, so for a - b * c the product b * c is reduced before the
        // subtraction.
        return new StateStar6(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl6(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) {
        return new StateToken6(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes of the three topmost states, deepest first: left operand, Minus symbol,
     * right operand.
     */
    public List<Object> stack() {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
