/*
 * Parser state for a minus sign followed by a complete unary expression. Its predecessor is the
 * stack entry holding the Minus symbol. On each overridden symbol it removes both entries. It
 * builds one expression with getFactory().is from the minus and the operand, and gives that result
 * to the state under the minus as a new unary expression. The same lookahead is then passed to the
 * state that goto returns. In - x * y, the star reduces - x first, so the minus is bound to x
 * before the star is shifted. The lookahead set includes the end marker but not a closing
 * parenthesis.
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
 * Reduces a minus sign followed by a unary expression into a new unary expression on every accepted symbol.
 */
public class StateUnaryExpression3
    extends StackState<Expression, StackState<Minus, ? extends State>> {

    /**
     * The predecessor type guarantees a Minus entry directly below. Its node and its own
     * predecessor can therefore be read without casts.
     */
    public StateUnaryExpression3(
        QueryFactory factory,
        Expression node,
        StackState<Minus, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        // The goto must come from the state beneath the minus, not from the minus entry. The minus
        // is consumed by this reduction together with the operand.
        var prev1 = prev.getPrev();
        // The factory receives the minus symbol first and the operand second. The combined
        // expression becomes a unary expression again, so a negated operand can be negated once
        // more or used as a factor.
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        // At end of input a pending negation is still built before the end marker travels further
        // down the stack.
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        // In - a - b, the second minus first completes the negation of a. That minus is then
        // offered to the states below as an operator after the negated value.
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        // Because the reduction happens before the star is shifted, a leading minus binds tighter
        // than multiplication. For - x * y, the factory result for the minus and x is what the
        // states below multiply by y.
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        var prev1 = prev.getPrev();
        // The token named "%" triggers the same two-entry reduction as star and slash.
        return prev1.visitUnaryExpression(getFactory().is(prev.getNode(), getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        // The minus entry supplies the first element, so the order matches the left-to-right order
        // in the input.
        var prev = getPrev();
        // Two elements, the minus symbol and then the operand, matching the two entries each
        // reduction here removes.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
