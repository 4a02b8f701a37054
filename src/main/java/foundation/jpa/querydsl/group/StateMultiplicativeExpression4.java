/*
 * Parser state for a right operand that follows a Plus and a left expression. On End, Plus, Minus
 * or Comma it pops the three topmost states, and the factory's three-argument is builds one node
 * from left operand, Plus and right operand. That node is passed to the state beneath via
 * visitAdditiveExpression, and the lookahead is replayed on the returned state. Star, Sl and the %
 * token are shifted instead, which keeps the multiplicative operators binding tighter than Plus.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Typed so that getPrev() yields the Plus state and its getPrev() yields the left operand's state.
 */
public class StateMultiplicativeExpression4 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {
    public StateMultiplicativeExpression4(GroupFactory factory, Expression node, StackState<Plus, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        // At End the sum is reduced before End is handled: for a + b followed by End, the state
        // beneath receives the combined node and only then sees End.
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitEnd(symbol);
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
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        var prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitAdditiveExpression(getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())).visitComma(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // For a + b * c the Star is shifted here; b * c is reduced first and comes back as the
        // right operand.
        return new StateStar1(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) {
        return new StateToken1(getFactory(), symbol, this);
    }

    /**
     * Deepest first: left operand, Plus symbol, right operand.
     */
    public List<Object> stack() {
        var prev = getPrev();
        var prevPrev = prev.getPrev();
        return Arrays.asList(prevPrev.getNode(), prev.getNode(), getNode());
    }
}
