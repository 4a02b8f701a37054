/*
 * Parser state reached once a left expression, a Minus and a right operand expression have been
 * pushed; each lookahead symbol decides whether to reduce or shift. A reduction walks the linked
 * StackState chain three entries back and combines left operand, Minus and right operand through
 * the factory's is method. It hands the combined expression to the state beneath the left operand
 * via visitAdditiveExpressionOfAny, then replays the same lookahead on the state that call
 * returns. Star, Sl and the Token named "%" instead shift a new state on top of this one, so those
 * operators group before the Minus.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape: this entry's node is the right operand, its predecessor
 * holds the Minus symbol and that entry's predecessor holds the left operand, which is why every
 * reduce method can pop exactly three entries without casts.
 */
public class StateMultiplicativeExpressionOfAny116 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the Minus entry sitting on the left operand's entry; node is the right-hand
     * expression just completed.
     */
    public StateMultiplicativeExpressionOfAny116(final QueryRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Reduce on "=": state3 is the Minus entry, state2 the left operand and state1 whatever
        // lay below the left operand, which receives the combined expression.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // The reduction does not consume the Equal token, so it is re-sent to the state returned
        // after the additive expression is pushed; for a - b = c this groups a - b before the
        // comparison is parsed.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Same three-entry reduction as for Equal, so the inequality sees the whole difference a -
        // b as its left side rather than only b.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Is also ends the difference, so a - b is built as one expression before the Is branch of
        // the grammar runs on the lower state.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // In reduces first too, so the membership test applies to the full a - b and not to the
        // right operand alone.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Every ordering comparison (Gt, Lt, GtEqual, LtEqual) follows this pattern, giving
        // subtraction higher priority than any comparison.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Then finishes the operand before it; after the reduction the lower state decides what
        // Then means in its own context.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Or and And have lower priority than Minus, so a - b is combined before either logical
        // operator is handled.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Reducing on Plus makes the operators left-associative: with a - b on the stack and + c
        // ahead, a - b is combined first, giving (a - b) + c rather than a - (b + c).
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Likewise a - b - c becomes (a - b) - c; the right-nested form would change the value,
        // since 5 - 3 - 1 gives 1 this way but 3 as 5 - (3 - 1).
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Star shifts instead of reducing: for a - b * c the entries a and - stay put and
        // StateStar8 is pushed above this state, so b * c is built first and the Minus keeps
        // waiting for its right operand.
        return new StateStar8(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        // Sl shifts the same way as Star, with the same priority over the pending Minus.
        return new StateSl8(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") final Token symbol) {
        // The Token bound by @Named("%") also shifts and gets the same priority as Star and Sl.
        return new StateToken8(getFactory(), symbol, this);
    }

    /**
     * Returns the operands in stack order, left operand first and the current node last.
     */
    public List<Object> stack() {
        // Reads the same two predecessors as the reduce methods but pops nothing, so the stack is
        // left unchanged and the list holds left operand, Minus symbol and right operand.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        return Arrays.asList(state2.getNode(), state3.getNode(), getNode());
    }
}
