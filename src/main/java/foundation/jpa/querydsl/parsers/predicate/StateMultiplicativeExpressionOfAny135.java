/*
 * Parser state holding a right operand that follows a left expression and a Plus, in a context
 * where a closing parenthesis may come next. RPar, Or, And, Plus and Minus pop the three entries,
 * build one expression with the factory's is method, and pass it to the state beneath the left
 * operand via visitAdditiveExpressionOfAny. The lookahead is then replayed on the state that call
 * returns. Star, Sl and the "%" token shift StateStar12, StateSl12 or StateToken12 above this
 * entry so they bind tighter than Plus.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Predecessor chain fixed by the types: right operand, Plus entry, left operand.
 */
public class StateMultiplicativeExpressionOfAny135 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny135(final QueryRules factory, final Expression<?> node, final StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // A closing parenthesis ends the sum: in (a + b) the entries a, + and b collapse into one
        // expression before RPar is replayed on the lower state.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Or and And bind more loosely than Plus, so the sum is reduced first and the logical
        // operator is handled below it.
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        // Another Plus reduces first, so (a + b + c) is built as ((a + b) + c).
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        final State state1 = state2.getPrev();
        return state1.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state3.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Star shifts with this entry as predecessor: in (a + b * c) the product forms before the
        // Plus is reduced.
        return new StateStar12(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") final Token symbol) {
        return new StateToken12(getFactory(), symbol, this);
    }

    /**
     * Lists left operand, Plus symbol and right operand without altering the stack.
     */
    public List<Object> stack() {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> state3 = getPrev();
        final StackState<Expression<?>, ? extends State> state2 = state3.getPrev();
        return Arrays.asList(state2.getNode(), state3.getNode(), getNode());
    }
}
