/*
 * Handles the point in an LR parse where a left expression, a Plus and a right multiplicative
 * expression sit on top of the stack, and picks reduce or shift from the next symbol. For
 * comparison, logical, Else, When, Plus and Minus symbols it pops the three entries and joins them
 * through the factory's is method. It passes the result to the state beneath as an additive
 * expression, then replays the same symbol on whatever state that goto returns. For Star, Sl and
 * the token named "%" it shifts instead, pushing a new state that keeps this one as its
 * predecessor, so those operators bind tighter than the Plus.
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
 * Parser state reached after an additive expression, a Plus and a multiplicative expression have
 * been pushed. The stack below this state always holds, from the top, this node, the Plus, and the
 * left Expression.
 */
public class StateMultiplicativeExpressionOfAny175 extends StackState<Expression<?>,StackState<Plus,StackState<Expression<?>,? extends State>>> {

    /**
     * The node is the right operand just parsed, and prev must be the Plus entry whose own
     * predecessor holds the left operand. The generic type enforces that shape at compile time, so
     * the reduce methods can walk down two levels without casts or checks.
     */
    public StateMultiplicativeExpressionOfAny175(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces before comparing: an Equal after the right operand ends the sum. For "a + b = c" the
     * entries a, Plus and b become one expression, and the Equal then compares that whole sum, not
     * b alone.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks down the linked stack: prev0 holds the Plus, prev1 the left operand, and prev2 is
        // the state that was current before the left operand was pushed, which is where the goto
        // on the new additive expression must start.
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        // The order matters: the joined expression is built first and handed to prev2's goto to
        // get the next state, and only then is the Equal dispatched there. A reduction consumes no
        // input, so the symbol still has to be read by the state that follows the completed sum.
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * Same reduce-then-replay path as Equal: the sum is closed before the inequality is read.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Is also ends the additive operand, so the goto state sees the joined sum as the subject of
     * the Is.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitIs(symbol);
    }

    /**
     * Not follows the same pattern: three entries popped, one expression pushed, and the symbol
     * replayed unchanged.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitNot(symbol);
    }

    /**
     * In closes the sum the same way, so the left side of In is the whole of a + b.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitIn(symbol);
    }

    /**
     * Tilda reduces too; any pending Plus is folded in before it is read.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitTilda(symbol);
    }

    /**
     * The ordering comparisons Gt, Lt, GtEqual and LtEqual all reduce here, so "a + b > c"
     * compares the sum a + b with c.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * Else ends the operand, so any pending Plus is folded into one expression before the goto
     * state processes the keyword.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitElse(symbol);
    }

    /**
     * When is handled identically to Else: reduce first, then replay on the state returned by the
     * goto.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitWhen(symbol);
    }

    /**
     * Or binds more loosely than Plus, so "a + b or c" first builds a + b, and the Or then applies
     * to that result.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * And reduces in the same way as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * A second Plus reduces the first one before shifting, which makes addition left-associative.
     * For "a + b + c" the entries a, Plus and b become one expression, the goto from prev2 takes
     * it in, and the replayed Plus then pairs that result with c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * Minus reduces for the same reason, so "a + b - c" groups as (a + b) - c, not a + (b - c).
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        State prev2 = prev1.getPrev();
        return prev2.visitAdditiveExpressionOfAny(this.getFactory().is(prev1.getNode(), prev0.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Shifts without reducing because Star binds to the right operand. For "a + b * c" this state
     * stays on the stack as the new state's predecessor, and b * c is completed before the Plus is
     * ever reduced.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar20(this.getFactory(), symbol, this);
    }

    /**
     * Sl is shifted the same way, keeping b as the left side of the tighter operator.
     */
    @Override
    public State visitSl(Sl symbol) {
        return new StateSl20(this.getFactory(), symbol, this);
    }

    /**
     * The token named "%" is also shifted, at the same binding level as Star and Sl.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$20(this.getFactory(), symbol, this);
    }


    /**
     * Returns the three entries this state covers, oldest first: left Expression, Plus, right
     * Expression.
     */
    public List<Object> stack() {
        // Only reads nodes and leaves the stack untouched; the list built by Arrays.asList has a
        // fixed size.
        StackState<Plus,StackState<Expression<?>,? extends State>> prev0 = this.getPrev();
        StackState<Expression<?>,? extends State> prev1 = prev0.getPrev();
        return Arrays.asList(prev1.getNode(), prev0.getNode(), this.getNode());
    }
}
