/*
 * Parser state reached once a right operand follows "expression +", holding the left expression,
 * the Plus token and the right operand as three linked stack entries. On comparison, logical,
 * RPar, Plus or Minus lookaheads, it asks the OrderRules factory to combine them into one node. It
 * hands that node to the state beneath the left operand and re-sends the same lookahead to the
 * state that comes back. Star, Sl and "%" push new states instead, so multiplication groups before
 * the addition.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type encodes the stack below: a Plus entry first, then an Expression entry, so every
 * reduction can reach both operands and the operator by plain getPrev() calls.
 */
public class StateMultiplicativeExpressionOfAny58 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    /**
     * node is the completed right operand; prev must be the Plus entry lying directly on the left
     * operand's entry.
     */
    public StateMultiplicativeExpressionOfAny58(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    // Reduce "expression + expression" to an additive expression, then pass the lookahead on.

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // prev is the Plus entry, rest the left operand, and rest2 the state active before the
        // left operand was pushed, which receives the result.
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        // Arguments stay in source order (left, Plus token, right). The returned state then
        // handles Equal, which may reduce further before the symbol is consumed.
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * RPar also triggers the reduction here, so in "(a + b)" the sum is built before the closing
     * parenthesis reaches the returned state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or closes the arithmetic first: in "a + b or x" the node for a + b is built before the state
     * below deals with Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * For "a + b + c", the second Plus arrives with b on top. a + b is reduced first and the Plus
     * re-sent, so the result is (a + b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus behaves the same way: "a + b - c" becomes (a + b) - c, because the sum is closed
     * before Minus is offered again.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        State rest2 = rest.getPrev();
        return rest2.visitAdditiveExpressionOfAny(getFactory().is(rest.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
    }

    // Multiplicative operators shift onto the stack.

    @Override
    public State visitStar(Star symbol) {
        // Pushing rather than reducing makes "a + b * c" group as a + (b * c). This object,
        // holding b, sits beneath the Star state until the product is complete.
        return new StateStar3(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        // Sl is pushed into its own state with this object beneath it, exactly as Star is.
        return new StateSl3(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        // The "%" operator is delivered as a generic Token tagged by @Named rather than as its own
        // symbol class, but it is still pushed.
        return new StateToken$$$$$3(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Walks the same links as the reductions without popping anything, returning a fixed-size
        // list ordered left operand, Plus token, right operand.
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> rest = prev.getPrev();
        return Arrays.asList(rest.getNode(), prev.getNode(), getNode());
    }
}
