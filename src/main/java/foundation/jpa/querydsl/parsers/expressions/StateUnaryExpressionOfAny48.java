/*
 * Reduces three stacked entries into one expression: a right-hand expression on top, a Token entry
 * below it and a left-hand expression below that. On each overridden lookahead, the method takes
 * the three nodes and builds a single expression with the factory's is method. It passes that
 * expression to the state under the left operand via visitMultiplicativeExpressionOfAny, then
 * re-dispatches the same lookahead to the state that call returns. The three entries are not
 * modified; the returned state continues from the entry beneath the left operand, so they are left
 * out of the chain.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type arguments fix the stack shape at Expression, then Token, then Expression over any
 * State, so two getPrev calls reach the left operand with no cast.
 */
public class StateUnaryExpressionOfAny48 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must be the Token entry directly above the left operand. The visit methods depend on
     * this exact two-link depth.
     */
    public StateUnaryExpressionOfAny48(SelectRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        // Just records the node, factory and link; the reduction happens only once a lookahead is
        // visited.
        super(factory, node, prev);
    }

    /**
     * Example: state P lies under a, t and b, and Equal arrives. is(a, t, b) builds e,
     * P.visitMultiplicativeExpressionOfAny(e) returns Q, and Q.visitEqual(symbol) runs. Equal is
     * passed on rather than consumed here.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The operator entry holds a Token, so the call to is below is resolved at compile time
        // against a Token second argument.
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // previousState is the state that existed before the left operand was pushed, and it takes
        // the folded result.
        State previousState = leftState.getPrev();
        // The raw cast strips the wildcard from the right operand for the is call. Replaying the
        // symbol on the returned state, not on previousState, is what lets the parse continue
        // after the fold.
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual goes through the identical fold and is then replayed.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }

    /**
     * Is ends the right operand too, so the three nodes collapse before Is is handled.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitIs(symbol);
    }

    /**
     * Not gets the same treatment: reduce, then let the returned state decide.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitNot(symbol);
    }

    /**
     * Folding before In means the combined expression, not b alone, stands to the left of In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitIn(symbol);
    }

    /**
     * Tilda is re-dispatched to the reduced state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitTilda(symbol);
    }

    /**
     * This and the next three comparison visits all fold the three entries before replaying their
     * symbol.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }

    /**
     * When comes from the querydsl parsers package, unlike the other symbols, but shares the same
     * reduce path.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    /**
     * Or and And both force the fold first, so the expression is whole before a logical operator
     * applies.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * With a t b followed by Plus, is(a, t, b) becomes the single operand in front of Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    /**
     * Minus follows the same order: reduce, then visit.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * A Star lookahead reduces the pending triple before the returned state processes Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    /**
     * Sl as lookahead also reduces first, so the expression built from the Token operator becomes
     * the left side of whatever Sl starts.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * The lookahead Token named "%" goes through the same fold. For a t b followed by it, is(a, t,
     * b) is built before that token is replayed, so repeated operators group from the left.
     */
    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitToken$(symbol);
    }

    /**
     * Returns left operand, operator token and right operand in stack order, as a fixed-size list:
     * set is allowed, while add and remove throw.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        // Walks the same two links as the visit methods but only reads nodes; nothing is reduced
        // or visited.
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
