/*
 * Handles the parser state in which a left operand, a * symbol and a right operand sit on the
 * stack. This object holds the right operand, and the other two are reached through the chain of
 * previous states. Each overridden visit method walks back two getPrev() levels to the state
 * beneath the left operand. It hands the three nodes to the factory's is method in left, symbol,
 * right order, passes the result to that state's visitMultiplicativeExpressionOfAny, and then
 * replays the same lookahead on the state returned. Because the reduction happens before the
 * lookahead is handled, a chain such as a * b * c groups as (a * b) * c.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Expression * Expression": every lookahead reduces the three stacked
 * items to a multiplicative expression and passes the symbol on to the resulting state.
 */
public class StateUnaryExpressionOfAny45 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * Takes the right operand as this state's node and the * state as prev. The QueryRules factory
     * is passed down so that every reduction below can call its is method.
     */
    public StateUnaryExpressionOfAny45(QueryRules factory, final Expression<?> node, final StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * With an Equal lookahead the product is finished first, so a comparison against c uses the
     * whole of a * b rather than b alone.
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // stack1 is the * state directly under the right operand. The cast depends on the
        // constructor's parameter type, which only admits such a state as prev.
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        // stack2 holds the left operand.
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        // stack3 is the state that lay under the left operand. Continuing from it drops all three
        // items at once.
        State stack3 = stack2.getPrev();
        // The goto on stack3 yields the state for a completed multiplicative expression. The Equal
        // is then replayed there because it has not been consumed yet, and leaving out that second
        // call would lose the lookahead.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitEqual(symbol);
    }

    /**
     * An ExclEqual lookahead also ends the product. The reduce-then-replay steps match visitEqual,
     * and only the final visit call differs.
     */
    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }

    /**
     * Reducing before an Is lookahead makes the Is apply to the full product a * b, not just to
     * its right operand.
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitIs(symbol);
    }

    /**
     * A Not lookahead likewise closes the product. Whatever follows it is handled by the state
     * returned from the multiplicative goto, not here.
     */
    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitNot(symbol);
    }

    /**
     * Before an In lookahead the product is reduced, so a * b as one expression is what precedes
     * the In.
     */
    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitIn(symbol);
    }

    /**
     * A Tilda lookahead gets the same treatment. The node order handed to is stays left operand,
     * symbol, right operand.
     */
    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitTilda(symbol);
    }

    /**
     * For Gt, as for the other comparison symbols, reducing here gives multiplication the tighter
     * binding: a * b Gt c groups as (a * b) Gt c.
     */
    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitGt(symbol);
    }

    /**
     * Lt follows the same path. An UnexpectedInputException raised by the goto or by the replayed
     * visitLt propagates to the caller unchanged.
     */
    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitLt(symbol);
    }

    /**
     * GtEqual reduces and replays exactly as Gt does.
     */
    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual reduces and replays exactly as Lt does. The three getPrev steps are repeated in each
     * method rather than shared.
     */
    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }

    /**
     * A When lookahead ends the product too, so a * b as a whole is what stands before the When.
     */
    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    /**
     * With Or, one reduction happens here. Any further reductions are left to the states reached
     * through the replayed visitOr.
     */
    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    /**
     * And behaves like Or: the product is reduced once, then the symbol moves on to the next
     * state.
     */
    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * On Plus, a * b + c becomes (a * b) + c. The product is reduced here and the Plus is then
     * handled by the state below, so multiplication binds tighter than addition.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    /**
     * Minus works the same way, so a * b - c subtracts c from the whole product.
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * A second * also triggers the reduction, which makes repeated multiplication
     * left-associative. For a * b * c, a * b is reduced first, and the replayed visitStar then
     * continues from that reduced expression.
     */
    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    /**
     * Sl gets the same reduction, so a * b followed by Sl and c treats a * b as the left operand
     * of the Sl.
     */
    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    /**
     * stack() lists this state's three items from bottom to top: left operand, "*" symbol, right
     * operand.
     */
    public List<Object> stack() {
        // Arrays.asList returns a fixed-size list over the new array, so callers cannot add or
        // remove entries.
        StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        return Arrays.asList(new Object[]{stack2.getNode(), stack1.getNode(), getNode()});
    }
}
