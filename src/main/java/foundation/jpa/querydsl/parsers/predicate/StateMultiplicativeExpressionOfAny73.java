/*
 * Parser state for the stack left expression, Plus, multiplicative expression. On End, Or, And,
 * Plus or Minus it pops the three entries and combines them through the factory's is method into
 * one node. That node goes to the state below the left operand as an additive expression, and the
 * lookahead is replayed on the state returned. Star, Sl and the % token shift onto StateStar4,
 * StateSl4 and StateToken4, which StateMultiplicativeExpressionOfAny74 and
 * StateMultiplicativeExpressionOfAny9 also use. Comparison symbols have no override here.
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
 * This node is the right operand, the previous state holds the Plus, and the state below that
 * holds the left operand.
 */
public class StateMultiplicativeExpressionOfAny73
        extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny73(QueryRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * End reduces too. For a + b at the end of input, a, Plus and b are folded into one node
     * before End is replayed, so the final state sees one combined node.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {

        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitEnd(symbol);
    }

    /**
     * Or and And end the additive operand: the fold happens first, then the logical symbol is
     * handed on.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {

        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {

        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus reduces before being passed on, so a + b + c groups as a + b first, then adds c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {

        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {

        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        State s2 = s3.getPrev();
        return s2
                .visitAdditiveExpressionOfAny(getFactory().is(s3.getNode(), symbolStackState.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * This shifts and does not reduce. For a + b * c, b stays on the stack under StateStar4 and
     * the Plus fold waits until the product has been reduced.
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
     * The % token shifts like Star and Sl, keeping this state as prev.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken4(getFactory(), symbol, this);
    }

    /**
     * Lists the pending nodes in stack order: left operand, Plus, this node. Nothing is popped.
     */
    public List<Object> stack() {
        StackState<Plus, StackState<Expression<?>, ? extends State>> symbolStackState = getPrev();
        final StackState<Expression<?>, ? extends State> s3 = symbolStackState.getPrev();
        return Arrays.asList(s3.getNode(), symbolStackState.getNode(), getNode());
    }
}
