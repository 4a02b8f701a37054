/*
 * Parser state for when an expression, a Minus token and a second expression are on top of the
 * parse stack. Each of these is held by a StackState linked to the one beneath it through
 * getPrev(). Symbols that end the right operand trigger a reduction: the comparisons, Is, Not, In,
 * Tilda, RPar, Or, And, Plus, Minus and Comma. In a reduction the three nodes go to
 * SelectRules.is, the result is handed to the state below the left operand, and the same symbol is
 * then visited on the state that comes back. Star, Sl and the token named "%" instead push a new
 * state on top of this one, so the right operand keeps growing before any reduction happens.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type parameters encode the stack shape: this state's node is the right Expression, its prev
 * holds the Minus token, and that state's prev holds the left Expression over any State.
 */
public class StateMultiplicativeExpressionOfAny98
    extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>{
    /**
     * prev must be the Minus state whose own prev carries the left operand; every reduction below
     * walks this chain by its declared types, without casts.
     */
    public StateMultiplicativeExpressionOfAny98(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    // Reduce "left - right" to an additive expression, then pass the symbol on to the resulting state.
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // getPrev() is typed as the Minus state, so two hops reach the left operand.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        // below is the state that was current before the left operand was pushed; the reduction
        // resumes from it, so the three states above it drop out of the chain.
        final State below = leftState.getPrev();
        // Trace for "a - b =": leftState holds a, minusState holds the Minus token and getNode()
        // is b. The built expression is given to below, which returns the next state, and that
        // state then handles the Equal; UnexpectedInputException can come from either call.
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitEqual(symbol);
    }
    /**
     * Same reduction as visitEqual, and only the replayed symbol differs; any change to how the
     * three nodes are combined must be repeated in all sixteen reducing handlers.
     */
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitExclEqual(symbol);
    }
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitIs(symbol);
    }
    /**
     * Not is handled only after the reduction, so it meets the finished difference rather than the
     * bare right operand.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitNot(symbol);
    }
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitIn(symbol);
    }
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitTilda(symbol);
    }
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitGt(symbol);
    }
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitLt(symbol);
    }
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitGtEqual(symbol);
    }
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitLtEqual(symbol);
    }
    /**
     * A closing parenthesis also forces the reduction, so the difference is complete before the
     * enclosing group is closed.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitRPar(symbol);
    }
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitOr(symbol);
    }
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitAnd(symbol);
    }
    /**
     * Plus and Minus reduce here rather than shift, which makes the operators left-associative. In
     * "a - b - c", the second Minus first builds a - b and is then replayed on the resulting
     * state, so c is subtracted from that result.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitPlus(symbol);
    }
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitMinus(symbol);
    }
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State below = leftState.getPrev();
        return below.visitAdditiveExpressionOfAny(
                getFactory().is(leftState.getNode(), minusState.getNode(), getNode())
        ).visitComma(symbol);
    }

    /**
     * Star shifts instead of reducing. In "a - b * c", b stays on the stack with this state below
     * the new one, so b * c is built before the subtraction.
     */
    public State visitStar(Star symbol) {
        return new StateStar7(getFactory(), symbol, this);
    }
    /**
     * Sl shifts the same way as Star, pushing StateSl7 over this state.
     */
    public State visitSl(Sl symbol) {
        return new StateSl7(getFactory(), symbol, this);
    }
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$7(getFactory(), symbol, this);
    }
    /**
     * Lists the nodes bottom to top: left operand, Minus token, right operand. Nothing below the
     * left operand is included.
     */
    public List<Object> stack() {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        return Arrays.asList(leftState.getNode(), minusState.getNode(), getNode());
    }
}
