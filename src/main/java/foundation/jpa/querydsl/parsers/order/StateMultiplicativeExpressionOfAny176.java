/*
 * Resolves the parse step where a left expression, a Minus and a right multiplicative expression
 * fill the top three stack entries, and chooses between reduce and shift from the next symbol.
 * Lower-precedence symbols make the three entries fold through the factory's is method into one
 * expression. That expression goes to the state below as an additive expression, and the symbol is
 * read again on the state the goto returns. Star, Sl and the token named "%" are shifted, so they
 * apply to the right operand before the Minus is reduced.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after an additive expression, a Minus and a multiplicative expression have
 * been pushed. It matches the Plus variant except for the operator held in the middle entry.
 */
public class StateMultiplicativeExpressionOfAny176 extends StackState<Expression<?>,StackState<Minus,StackState<Expression<?>,? extends State>>> {

    /**
     * The node is the right operand of the subtraction, and prev is the Minus entry with the left
     * operand directly under it. The nested generic type guarantees that layout, which every
     * reduce method below relies on.
     */
    public StateMultiplicativeExpressionOfAny176(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * An Equal ends the difference: for "a - b = c" the three entries are folded first, and the
     * comparison then sees a - b as its left side.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // prev0 carries the Minus and prev1 the left operand. prev2 is the state from before the
        // left operand was pushed, and that state must receive the goto.
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        // The reduced expression must exist before prev2's goto is taken, and the Equal is
        // dispatched only on the state that goto returns, since reducing consumes no input and the
        // symbol is still pending.
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual takes the same path: fold, goto, then replay.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Is reduces the difference first, so the goto state sees the subject of the Is as one
     * expression.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitIs(symbol);
    }

    /**
     * Not closes the operand in the same way before being replayed.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitNot(symbol);
    }

    /**
     * In reduces first, so the whole difference is on its left side.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitIn(symbol);
    }

    /**
     * Tilda follows the same fold-then-replay rule.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual reduce here, so "a - b < c" compares the difference a - b with
     * c.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * Else finishes the operand, and the Minus is folded before the keyword reaches the goto
     * state.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitElse(symbol);
    }

    /**
     * When reduces exactly as Else does.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitWhen(symbol);
    }

    /**
     * Or and And bind more loosely than Minus, so "a - b or c" applies Or to the already built a -
     * b.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * A following Plus reduces the subtraction first, so "a - b + c" groups as (a - b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * A second Minus also reduces before shifting, giving left-associative grouping: "a - b - c"
     * becomes (a - b) - c. For operands 10, 4 and 3 that grouping gives 3, where a - (b - c) would
     * give 9.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Star is shifted with this state kept as predecessor, so for "a - b * c" the product b * c is
     * completed and becomes the right operand of the Minus.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar20(this.getFactory(), symbol, this);
    }

    /**
     * Sl is shifted the same way, so it applies to b before the subtraction is reduced.
     */
    @Override
    public State visitSl(Sl symbol) {
        return new StateSl20(this.getFactory(), symbol, this);
    }

    /**
     * The token named "%" shifts as well, at the same binding level as Star and Sl.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$20(this.getFactory(), symbol, this);
    }


    /**
     * Returns the three entries this state covers, oldest first: left Expression, Minus, right
     * Expression.
     */
    public List<Object> stack() {
        // Reads the three nodes without popping them; Arrays.asList returns a fixed-size view, so
        // elements cannot be added or removed.
        StackState<Minus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        return Arrays.asList(prev1.getNode(), prev0.getNode(), this.getNode());
    }
}
