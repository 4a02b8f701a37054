/*
 * Parser state on top of the stack pattern expression, "*", unary expression, that is, the right
 * operand of a product. Every lookahead handler reduces those three entries in the same way. It
 * walks back through getPrev to the state holding the "*" token, then to the state holding the
 * left operand. It passes left operand, "*" and right operand to the factory's is method, and
 * hands the result as a multiplicative expression to the state below the left operand. The same
 * lookahead is then replayed on the state that call returns, so a following "*" extends the result
 * and products group from the left.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * {@link StackState} for parser holding the right operand of "expression * unary".
 * On lookahead the operands and the "*" are combined by the factory into a multiplicative
 * expression and the symbol is passed on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateUnaryExpressionOfAny21 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * New state.
     *
     * @param factory context
     * @param node    converted to AST node by rule
     * @param prev    parser state before rule
     */
    public StateUnaryExpressionOfAny21(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        // The constructor's parameter type fixes the stack shape the handlers depend on: prev
        // holds the Star token, and the state below it holds an Expression node.
        super(factory, node, prev);
    }

    /**
     * Handle "=...".
     */
    @Override
    public State visitEqual(
            Equal $1
    ) throws UnexpectedInputException {
        // Walking down the stack: this state holds the right operand, and the one below holds "*".
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        // One further step down is the state holding the left operand; the cast is unchecked,
        // which the class-level suppression covers.
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        // The state below the left operand is where the reduced product returns, so the three
        // entries are replaced by one.
        State state = operandState.getPrev();
        // For "a * b = c", "=" arrives with a, "*", b on the stack. The factory receives (a, "*",
        // b), the result goes down as one multiplicative expression, and "=" is then replayed on
        // the returned state.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitEqual($1);
    }

    /**
     * Handle "!=...".
     */
    @Override
    public State visitExclEqual(
            ExclEqual $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // An inequality closes the product in the same way, so in "a * b != c" the whole product
        // stands to the left of "!=".
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitExclEqual($1);
    }

    /**
     * Handle "is...".
     */
    @Override
    public State visitIs(
            Is $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // "is" closes the product, so the pending right operand is combined before "is" is
        // replayed.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitIs($1);
    }

    /**
     * Handle "not...".
     */
    @Override
    public State visitNot(
            Not $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // A "not" after the operand also forces the three-entry reduction before being replayed.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitNot($1);
    }

    /**
     * Handle "in...".
     */
    @Override
    public State visitIn(
            In $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // For "a * b in ...", the product is built first and the returned state then takes "in".
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitIn($1);
    }

    /**
     * Handle "~...".
     */
    @Override
    public State visitTilda(
            Tilda $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // The "~" lookahead gets the same reduce-then-replay treatment.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitTilda($1);
    }

    /**
     * Handle ">...".
     */
    @Override
    public State visitGt(
            Gt $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // Ordering comparisons bind more loosely than "*" here: in "a * b > c" the product is
        // built before ">" is replayed.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitGt($1);
    }

    /**
     * Handle "<...".
     */
    @Override
    public State visitLt(
            Lt $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // "<" likewise sees the finished product as its left side.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitLt($1);
    }

    /**
     * Handle ">=...".
     */
    @Override
    public State visitGtEqual(
            GtEqual $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // ">=" behaves like ">" here: the product is reduced first.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitGtEqual($1);
    }

    /**
     * Handle "<=...".
     */
    @Override
    public State visitLtEqual(
            LtEqual $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // As with the other comparisons, "<=" sees the finished product as its left side.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitLtEqual($1);
    }

    /**
     * Handle end of input.
     */
    @Override
    public State visitEnd(
            End $1
    ) throws UnexpectedInputException {
        // At end of input the pending product must still be reduced so the states below can
        // complete their own reductions; End is then passed on.
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // The factory is called once per handled lookahead, only at the moment the three entries
        // are collapsed.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitEnd($1);
    }

    /**
     * Handle "'asc'...".
     */
    @Override
    public State visitToken$$$(
            @Named("asc") Token $1
    ) throws UnexpectedInputException {
        // With "price * qty asc", the product is built before "asc" is replayed, so "asc" follows
        // the whole product and not just "qty".
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitToken$$$($1);
    }

    /**
     * Handle "'desc'...".
     */
    @Override
    public State visitToken$$$$(
            @Named("desc") Token $1
    ) throws UnexpectedInputException {
        // Same for "desc": the finished product is handed down before the keyword is replayed.
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitToken$$$$($1);
    }

    // An "or" lookahead closes the product by the same three-entry reduction before being
    // replayed.
    @Override
    public State visitOr(
            Or before
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitOr(before);
    }


    // Likewise for "and": the product is reduced first, then "and" is replayed.
    @Override
    public State visitAnd(
            And before
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitAnd(before);
    }

    /**
     * Handle "+...".
     */
    @Override
    public State visitPlus(
            Plus $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // Since the product is reduced before "+" is replayed, "a * b + c" groups as (a * b) + c.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitPlus($1);
    }

    /**
     * Handle "-...".
     */
    @Override
    public State visitMinus(
            Minus $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // Likewise "a * b - c" groups as (a * b) - c.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitMinus($1);
    }

    /**
     * Handle "*...".
     */
    @Override
    public State visitStar(
            Star $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // For "a * b * c", the second "*" first reduces a * b into one multiplicative expression.
        // The returned state then takes "*" so that c becomes the new right operand, giving the
        // grouping (a * b) * c.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitStar($1);
    }

    /**
     * Handle "/...".
     */
    @Override
    public State visitSl(
            Sl $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // "a * b / c" groups as (a * b) / c by the same reduce-then-replay order.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitSl($1);
    }

    /**
     * Handle "%...".
     */
    @Override
    public State visitToken$$$$$(
            @Named("%") Token $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // "%" arrives as a generic Token named "%", so it is replayed through visitToken$$$$$; "a
        // * b % c" groups as (a * b) % c.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitToken$$$$$($1);
    }

    /**
     * Handle "'nulls'...".
     */
    @Override
    public State visitToken(
            @Named("nulls") Token $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // A "nulls" keyword is a Token named "nulls", replayed through visitToken after the
        // product has been reduced.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitToken($1);
    }

    /**
     * Handle ",...".
     */
    @Override
    public State visitComma(
            Comma $1
    ) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        State state = operandState.getPrev();
        // A comma ends this item, so in "a * b, c" the product is complete before the comma is
        // passed on.
        return state.visitMultiplicativeExpressionOfAny(getFactory()
                .is(operandState.getNode(), operatorState.getNode(), getNode())).visitComma($1);
    }

    /**
     * Nodes held on the parser stack by this state: left operand, operator and right operand.
     */
    public List<Object> stack() {
        // Reads the stack without reducing it; this state and the two below it are left in place.
        StackState<Star, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = (StackState<Expression<?>, ? extends State>)operatorState.getPrev();
        // Entries are listed bottom to top, the same order in which the handlers pass them to the
        // factory.
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }

}
