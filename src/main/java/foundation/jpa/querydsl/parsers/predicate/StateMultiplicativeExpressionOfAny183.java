/*
 * Parser state for an Expression on top of a Plus and a left Expression, reducing on a smaller
 * lookahead set than the comparison-aware states: Then, Or, And, Plus and Minus. On any of these
 * it folds the three entries with getFactory().is(...) and passes the result to the state below
 * the left operand through visitAdditiveExpressionOfAny. It then replays the lookahead on whatever
 * state comes back. Star, Sl and the % token shift into StateStar21, StateSl21 and StateToken21
 * with this state as predecessor, so they attach to the right operand before the Plus node is
 * built.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type encodes the required stack: Expression, Plus, Expression, then any State. The
 * getPrev chains in every method depend on it.
 */
public class StateMultiplicativeExpressionOfAny183 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny183(final QueryRules factory, final Expression<?> node, final StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Then ends the operand. With a, Plus, b on the stack, is(a, Plus, b) goes to the state under
     * a, and Then is dispatched to the state returned by that transition rather than consumed
     * here.
     */
    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Reducing on Plus keeps the chain left-associative: a + b + c becomes (a + b) + c before the
     * second Plus is seen by the lower state.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        final State prevprevprev = prevprev.getPrev();
        return prevprevprev.visitAdditiveExpressionOfAny(getFactory().is(prevprev.getNode(), prev.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Shift: no node is built, and this state stays beneath the new one until a reducing lookahead
     * comes back to it.
     */
    @Override
    public State visitStar(final Star symbol) {
        return new StateStar21(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl21(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token token) {
        return new StateToken21(getFactory(), token, this);
    }

    /**
     * Returns the left operand, the Plus symbol and the right operand in stack order, bottom
     * first.
     */
    public List<Object> stack() {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
        final StackState<Expression<?>, ? extends State> prevprev = prev.getPrev();
        return Arrays.asList( prevprev.getNode(), prev.getNode(), getNode());
    }
}
