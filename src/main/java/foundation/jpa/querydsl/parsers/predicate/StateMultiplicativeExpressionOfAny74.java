/*
 * Parser state for the stack left expression, Minus, multiplicative expression, reached in the
 * same positions as the Plus variant. On End, Or, And, Plus or Minus it takes the left operand,
 * the Minus symbol and this node and builds one node with the factory's is method. The state under
 * the left operand receives it as an additive expression, and the lookahead is replayed on what
 * comes back. Star, Sl and the % token push StateStar4, StateSl4 or StateToken4 on top of this
 * state.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape is fixed by the type: right operand here, Minus one level down, left operand two
 * levels down.
 */
public class StateMultiplicativeExpressionOfAny74
        extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny74(QueryRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For a - b followed by end of input, the three entries are folded and End is then offered to
     * the state returned for the combined node.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {

        // The Minus state is read both for its symbol, the second argument to is, and as the route
        // to the left operand.
        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Reducing on Plus makes mixed chains group to the left: a - b + c folds a - b before c is
     * read.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * A second Minus likewise folds the first: a - b - c gives the a - b node first.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {

        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Star binds tighter: this state stays beneath StateStar4 so b * c completes before a - (that)
     * is folded.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar4(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl4(getFactory(), symbol, this);
    }

    /**
     * The % token shares the shift targets of the Plus variant, with this state as prev.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken4(getFactory(), symbol, this);
    }

    /**
     * Pending nodes bottom to top: left operand, Minus, right operand.
     */
    public List<Object> stack() {
        StackState<Minus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        return Arrays.asList(s3.getNode(), symbolStackState.getNode(), getNode());
    }
}
