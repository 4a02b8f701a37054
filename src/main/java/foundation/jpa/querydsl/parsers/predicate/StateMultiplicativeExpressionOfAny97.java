/*
 * Parser state for the right operand of a subtraction, with stack bottom-up: a left expression, a
 * Minus, and the expression held here. A lookahead that ends the additive term triggers a reduce.
 * The method reads the two stacked items through prev links and combines all three with
 * QueryRules.is(left, Minus, right). It passes the result to the state beneath through
 * visitAdditiveExpressionOfAny and replays the symbol on what that returns. Star, Sl and the "%"
 * token instead push a new state linked back to this one, so the product takes this operand first.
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
 * The nested generic type records that a Minus state sits directly below and an Expression state
 * below that, which is what the two getPrev hops rely on.
 */
public class StateMultiplicativeExpressionOfAny97 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    /**
     * The prev argument must be the Minus state, whose own prev holds the left operand.
     */
    public StateMultiplicativeExpressionOfAny97(final QueryRules _factory, final Expression<?> _node, final StackState<Minus, StackState<Expression<?>, ? extends State>> _prev) {
        // The stored node, prev and factory are the only inputs the reduce and stack methods read.
        super(_factory, _node, _prev);
    }

    /**
     * Equal ends the difference: for a - b = c, is(a, -, b) goes to the state under a, and Equal
     * is then offered to the state that returns.
     */
    @Override
    public State visitEqual(final Equal _symbol) throws UnexpectedInputException {
        // This is the Minus state one level down.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        // This is the left operand's state two levels down.
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        // This state preceded the left operand and receives the reduced expression.
        final State prev_prev_prev = prev_prev.getPrev();
        // Left, operator, right is the order passed to the factory; swapping prev_prev and this
        // node would reverse the subtraction's operands.
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitEqual(_symbol);
    }

    /**
     * ExclEqual closes the difference the same way as Equal.
     */
    @Override
    public State visitExclEqual(final ExclEqual _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitExclEqual(_symbol);
    }

    /**
     * Is reduces a - b to one expression before it is handled.
     */
    @Override
    public State visitIs(final Is _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitIs(_symbol);
    }

    /**
     * Not is replayed on the returned state; any UnexpectedInputException from there propagates
     * unchanged.
     */
    @Override
    public State visitNot(final Not _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitNot(_symbol);
    }

    /**
     * In applies to the whole difference, since the reduction happens first.
     */
    @Override
    public State visitIn(final In _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitIn(_symbol);
    }

    /**
     * Tilda reduces and then replays, like the comparison symbols.
     */
    @Override
    public State visitTilda(final Tilda _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitTilda(_symbol);
    }

    /**
     * After this call, parsing continues from the returned state, not from this object.
     */
    @Override
    public State visitGt(final Gt _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitGt(_symbol);
    }

    /**
     * Lt follows the same reduce-then-replay steps.
     */
    @Override
    public State visitLt(final Lt _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitLt(_symbol);
    }

    /**
     * GtEqual follows the same reduce-then-replay steps.
     */
    @Override
    public State visitGtEqual(final GtEqual _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitGtEqual(_symbol);
    }

    /**
     * LtEqual follows the same reduce-then-replay steps.
     */
    @Override
    public State visitLtEqual(final LtEqual _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitLtEqual(_symbol);
    }

    /**
     * RPar needs the finished difference, so (a - b) is reduced before the parenthesis is matched.
     */
    @Override
    public State visitRPar(final RPar _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitRPar(_symbol);
    }

    /**
     * Or may trigger further reductions in the returned state before it is consumed.
     */
    @Override
    public State visitOr(final Or _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitOr(_symbol);
    }

    /**
     * And is treated like Or.
     */
    @Override
    public State visitAnd(final And _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitAnd(_symbol);
    }

    /**
     * Plus after a - b reduces first, so a - b + c groups as (a - b) + c, not a - (b + c).
     */
    @Override
    public State visitPlus(final Plus _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitPlus(_symbol);
    }

    /**
     * A second Minus also reduces first: a - b - c becomes (a - b) - c, which keeps subtraction
     * left-associative.
     */
    @Override
    public State visitMinus(final Minus _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitMinus(_symbol);
    }

    /**
     * Comma completes the difference before the separator is read.
     */
    @Override
    public State visitComma(final Comma _symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        final State prev_prev_prev = prev_prev.getPrev();
        return prev_prev_prev.visitAdditiveExpressionOfAny(getFactory().is(prev_prev.getNode(), prev_m.getNode(), getNode())).visitComma(_symbol);
    }

    /**
     * Star is shifted, not reduced: in a - b * c, b becomes the product's left operand while a and
     * Minus wait below.
     */
    @Override
    public State visitStar(final Star _symbol) {
        return new StateStar7(getFactory(), _symbol, this);
    }

    /**
     * Sl shifts like Star, keeping the Minus and both operands on the stack.
     */
    @Override
    public State visitSl(final Sl _symbol) {
        return new StateSl7(getFactory(), _symbol, this);
    }

    /**
     * The token named "%" shifts like Star and Sl.
     */
    @Override
    public State visitToken(@Named(value = "%") final Token _symbol) {
        return new StateToken7(getFactory(), _symbol, this);
    }

    /**
     * Returns left operand, Minus and right operand in bottom-up order.
     */
    public List<Object> stack() {
        // Uses the same two prev hops as the reduce methods without changing parser state.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev_m = getPrev();
        final StackState<Expression<?>, ? extends State> prev_prev = prev_m.getPrev();
        // The list is fixed-size and is built fresh on each call.
        return Arrays.asList(prev_prev.getNode(), prev_m.getNode(), getNode());
    }
}
