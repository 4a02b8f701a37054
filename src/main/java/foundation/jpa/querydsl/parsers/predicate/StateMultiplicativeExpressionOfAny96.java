/*
 * Parser state for the right operand of an addition, with stack bottom-up: a left expression, a
 * Plus, then the expression held here. For lookaheads that close the sum (comparisons, Is, Not,
 * In, Tilda, Or, And, Plus, Minus, RPar, Comma), a visit method reduces. It walks back two prev
 * links and builds one expression with QueryRules.is(left, Plus, right). It hands that expression
 * to the state under the left operand through visitAdditiveExpressionOfAny, then replays the same
 * symbol on the state that returns. For Star, Sl and the "%" token it shifts, pushing a new state
 * whose prev is this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The generic prev type says that the state below holds a Plus and the one under that holds an
 * Expression, so the visit methods can call getPrev twice without casts.
 */
public class StateMultiplicativeExpressionOfAny96 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    /**
     * The previous state must be the Plus state sitting on an expression state. The visit methods
     * walk back two levels on that assumption.
     */
    public StateMultiplicativeExpressionOfAny96(final QueryRules _factory, final Expression<?> _node, final StackState<Plus, StackState<Expression<?>, ? extends State>> _prev) {
        // The constructor passes the factory, right operand and Plus state up; the reduce methods
        // later read them back through getFactory, getNode and getPrev.
        super(_factory, _node, _prev);
    }

    /**
     * Equal after a + b means the sum is complete, so it is reduced before the comparison is read:
     * for a + b = c, the state under a receives is(a, +, b) and then handles Equal itself.
     */
    @Override
    public State visitEqual(final Equal _symbol) throws UnexpectedInputException {
        // This is the first hop, to the Plus state directly below.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        // This is the second hop, to the state holding the left operand.
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        // This is the state that was current before the left operand was pushed; its own
        // visitAdditiveExpressionOfAny decides which state the reduced expression leads to.
        final State prev_prev_prev1 = prev_prev.getPrev();
        // The operand order is the left node from two levels down, then the Plus token, then this
        // node. The lookahead is replayed only after the goto, so the returned state, not this
        // one, consumes Equal.
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitEqual(_symbol);
    }

    /**
     * ExclEqual reduces exactly like Equal; only the symbol replayed on the resulting state
     * differs.
     */
    @Override
    public State visitExclEqual(final ExclEqual _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitExclEqual(_symbol);
    }

    /**
     * Is also closes the sum, so a + b is folded into one expression before any lower state sees
     * Is.
     */
    @Override
    public State visitIs(final Is _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitIs(_symbol);
    }

    /**
     * Not is reduced the same way; the returned state decides how Not is handled, and any
     * UnexpectedInputException it raises passes through unchanged because nothing here catches it.
     */
    @Override
    public State visitNot(final Not _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitNot(_symbol);
    }

    /**
     * In closes the sum; the reduced expression, not b alone, is what precedes In for the state
     * below.
     */
    @Override
    public State visitIn(final In _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitIn(_symbol);
    }

    /**
     * Tilda is replayed only after reduction, so in a + b ~ c the operator follows the whole sum
     * rather than b.
     */
    @Override
    public State visitTilda(final Tilda _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitTilda(_symbol);
    }

    /**
     * The three stack items are consumed in this one step, and parsing continues from the returned
     * state, not from this object.
     */
    @Override
    public State visitGt(final Gt _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitGt(_symbol);
    }

    /**
     * Lt follows the same reduce-then-replay path as the other comparison symbols.
     */
    @Override
    public State visitLt(final Lt _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitLt(_symbol);
    }

    /**
     * GtEqual reduces the sum before being passed on.
     */
    @Override
    public State visitGtEqual(final GtEqual _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitGtEqual(_symbol);
    }

    /**
     * LtEqual reduces the sum before being passed on.
     */
    @Override
    public State visitLtEqual(final LtEqual _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitLtEqual(_symbol);
    }

    /**
     * RPar closes a parenthesised sum: for (a + b) the sum is reduced first, so the completed
     * expression lies before the closing parenthesis.
     */
    @Override
    public State visitRPar(final RPar _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitRPar(_symbol);
    }

    /**
     * Reductions can cascade: the state returned by the goto may itself reduce further on Or
     * before any state actually consumes it.
     */
    @Override
    public State visitOr(final Or _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitOr(_symbol);
    }

    /**
     * And takes the same reduce-then-replay path as Or.
     */
    @Override
    public State visitAnd(final And _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitAnd(_symbol);
    }

    /**
     * A second Plus reduces first, which gives left association. For a + b + c the state below a
     * gets is(a, +, b), that state then takes the new Plus, and c is later added to the combined
     * expression.
     */
    @Override
    public State visitPlus(final Plus _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitPlus(_symbol);
    }

    /**
     * Minus after a + b also reduces first, so a + b - c groups as (a + b) - c.
     */
    @Override
    public State visitMinus(final Minus _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitMinus(_symbol);
    }

    /**
     * Comma ends the operand; the sum is completed before the separator is read.
     */
    @Override
    public State visitComma(final Comma _symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        final State prev_prev_prev1 = prev_prev.getPrev();
        return prev_prev_prev1.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_p.getNode(), getNode())).visitComma(_symbol);
    }

    /**
     * Star shifts instead of reducing, and the new state keeps this one as prev. For a + b * c, b
     * is therefore claimed by the product before any sum is formed.
     */
    @Override
    public State visitStar(final Star _symbol) {
        return new StateStar7(getFactory(), _symbol, this);
    }

    /**
     * Sl shifts the same way as Star, leaving the Plus and both operands on the stack below.
     */
    @Override
    public State visitSl(final Sl _symbol) {
        return new StateSl7(getFactory(), _symbol, this);
    }

    /**
     * The parameter carries the name "%"; this token shifts like Star and Sl rather than closing
     * the sum.
     */
    @Override
    public State visitToken(@Named(value = "%") final Token _symbol) {
        return new StateToken7(getFactory(), _symbol, this);
    }

    /**
     * Returns the three stacked items bottom-up as left operand, Plus and right operand.
     */
    public List<Object> stack() {
        // Reads the same two prev links as the reduce methods but changes no parser state.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev_p = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_p.getPrev();
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove items.
        return Arrays.asList(prev_prev.getNode(), prev_p.getNode(), getNode());
    }
}
