/*
 * Reduces a left operand, a Star symbol and a right operand on the parser stack into one node once
 * a following symbol shows the right operand is complete. Each overridden visit method reacts the
 * same way: it walks two links down the prev chain, passes the three stacked nodes to the
 * factory's is method, and hands the result to the state below the left operand as a
 * multiplicative expression. It then replays the same lookahead symbol on the state that call
 * returns. Because Star itself triggers the reduction, x Star y Star z groups as (x Star y) Star
 * z. The stack method reads the same three nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the stack shape this state needs: its own node is an Expression,
 * directly below it a Star, and below that another Expression, under which any State may lie; the
 * typed getPrev chains in the methods depend on exactly this nesting.
 */
public class StateUnaryExpressionOfAny215 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must be the entry holding the Star, whose own prev holds the left operand, so the new
     * right operand sits on top of both.
     */
    public StateUnaryExpressionOfAny215(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p is the Star entry directly under the right operand held by this state.
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        // p1 holds the left operand, and its prev is the state that was current before that
        // operand was pushed.
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        // p2 is where parsing resumes after the reduction, so the three entries above it are left
        // behind.
        State p2 = p1.getPrev();
        // The order matters: the node is built and handed to p2 first, and only then is the
        // lookahead visited on the returned state, which may shift it or reduce again. Example:
        // for x Star y followed by Equal, is(x, Star, y) becomes the multiplicative expression on
        // p2, and Equal is then handled against that whole product rather than against y alone. An
        // UnexpectedInputException from either call propagates unchanged.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // Same three-node reduction as visitEqual; only the replayed symbol differs.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Else ends the right operand too, so is(x, Star, y) is built before the keyword is handed on.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // When is replayed only after the product has been pushed onto p2 as one node.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // Even a low-binding symbol such as Or reduces here first; any further reductions happen
        // in the states returned from p2.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // Example: x Star y Plus z reduces x Star y before Plus is visited, so Plus takes the
        // product, not y, as its left side.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // Reducing on a second Star instead of shifting it makes Star left-associative: for x Star
        // y Star z, is(x, Star, y) is built before the second Star is replayed, so that Star
        // applies to the product, not to y.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // Sl is treated like Star here: x Star y Sl z reduces x Star y before Sl is replayed.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The handler for the token named "%" receives a plain Token instead of a symbol class, yet
     * reduces the same way before replaying it.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        State p2 = p1.getPrev();
        // The same Token object is replayed, so the next state sees the original token unchanged.
        return p2.visitMultiplicativeExpressionOfAny(getFactory().is(p1.getNode(), p.getNode(), getNode())).visitToken$$$$$(symbol);
    }
    
    /**
     * Returns the three reduced operands in stack order: left operand, operator, right operand.
     */
    public List<Object> stack(){
        // Only two links are walked, so the three nodes are read without reaching p2 and without
        // building a node or changing any state.
        StackState<Star, StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>, ? extends State> p1 = p.getPrev();
        // Arrays.asList returns a fixed-size list: set works but add or remove throws
        // UnsupportedOperationException. The element type is Object because the middle entry is a
        // Star, not an Expression.
        return Arrays.asList(p1.getNode(), p.getNode(), getNode());
    }
}
