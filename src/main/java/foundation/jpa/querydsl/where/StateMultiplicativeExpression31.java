/*
 * Parser state for the right operand of a minus, with an expression, a Minus symbol and a finished
 * multiplicative expression on the stack. End, Or, And, Plus and Minus trigger the reduction: the
 * three values go to the factory's is method, and the state beneath the left operand receives the
 * result as an additive expression. The symbol is then replayed on the state that returns. Star,
 * Sl and the % token shift into the same StateStar3, StateSl3 and StateToken3 states that
 * StateMultiplicativeExpression30 uses.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
 * The prev type guarantees that the slot below holds a Minus whose own prev holds the left
 * Expression.
 */
public class StateMultiplicativeExpression31
    extends StackState<Expression, StackState<Minus, StackState<Expression, ? extends State>>> {

    public StateMultiplicativeExpression31(
        QueryFactory factory, Expression node,
        StackState<Minus, StackState<Expression, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Walk down two slots: f carries the Minus symbol and e1 the left operand.
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        // e1's prev, not this state's prev, receives the result, because the reduction pops all
        // three slots.
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitPlus(symbol);
    }

    /**
     * A following Minus reduces first, so a - b - c is read as (a - b) - c.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        return new StateStar3(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl3(super.getFactory(), symbol, this);
    }

    /**
     * % binds tighter than minus here: in a - b % c the token shifts, so b % c is built before the
     * subtraction reduces.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken3(super.getFactory(), symbol, this);
    }

    public List<java.lang.Object> stack() {
        // Stack view from the bottom: the left expression, the Minus symbol, then the right
        // expression.
        StackState<Minus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return Arrays.asList(
            e1.getNode(),
            f.getNode(),
            super.getNode()
        );
    }
}
