/*
 * Parser state for the right operand of a plus, with an expression, a Plus symbol and now a
 * finished multiplicative expression on the stack. On End, Or, And, Plus or Minus it reduces all
 * three by passing them to the factory's is method. It hands that result, as an additive
 * expression, to the state below the left operand, then replays the symbol. Star, Sl and the %
 * token shift instead, so a higher-precedence product can grow the right operand first.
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
 * The nested prev type encodes the required stack shape, so the Plus and the left Expression are
 * read without casts.
 */
public class StateMultiplicativeExpression30
    extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

    public StateMultiplicativeExpression30(
        QueryFactory factory, Expression node,
        StackState<Plus, StackState<Expression, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // f is the Plus slot and e1 the left operand slot; e1's prev is where the reduced value
        // goes.
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        // For a + b followed by End: is(a, plus, b) becomes an additive expression for the state
        // under a, and End is then sent to the state that call returns.
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitAnd(symbol);
    }

    /**
     * A second Plus reduces first, so a + b + c groups as (a + b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return e1.getPrev()
            .visitAdditiveExpression(super.getFactory().is(e1.getNode(), f.getNode(), super.getNode()))
            .visitMinus(symbol);
    }

    /**
     * Star shifts, so in a + b * c the product b * c is built before the plus reduces.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar3(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl3(super.getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken3(super.getFactory(), symbol, this);
    }

    public List<java.lang.Object> stack() {
        // Three-slot view with the left operand first: the left expression, the Plus symbol, then
        // this node.
        StackState<Plus, StackState<Expression, ? extends State>> f = this.getPrev();
        StackState<Expression, ? extends State> e1 = f.getPrev();
        return Arrays.asList(
            e1.getNode(),
            f.getNode(),
            super.getNode()
        );
    }
}
