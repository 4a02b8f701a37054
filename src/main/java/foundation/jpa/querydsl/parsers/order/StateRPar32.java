/*
 * An LR parser state at the top of a four-level stack, which holds a Token, an opening
 * parenthesis, a single expression and a closing parenthesis. Whatever symbol comes next, each
 * visit method performs the same reduction. It walks down three getPrev links and gives the four
 * nodes to OrderRules.is. It moves to the state returned by visitAtomicExpressionOfAny on the
 * state below the Token. Because the reduction consumes nothing, it replays the current symbol
 * there. stack() returns the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "Token ( expression )" to an atomic expression on any following symbol.
public class StateRPar32 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The generic shape requires prev to carry one Expression, not a list, over an LPar over a
     * Token, so the casts-free walk in each method is checked at compile time.
     */
    public StateRPar32(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    /**
     * At end of input the token-with-argument form is still reduced, so it can close the text and
     * the enclosing rules can finish.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // The single expression between the parentheses is one level down; the LPar and the Token
        // are the next two levels.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        // beforeState is the state that was current before the Token was shifted, so it is the one
        // that owns the transition on the new expression.
        State beforeState = nameState.getPrev();
        // OrderRules.is receives Token, LPar, Expression and RPar in that order; the returned
        // state then gets End itself, since no input was used.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitEnd(symbol);
    }
    /**
     * After "asc" the whole parenthesized form is already one expression in the state that
     * receives the token.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitToken$$$(symbol);
    }
    /**
     * "desc" is passed on to that same reduced state, not to this one.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitToken$$$$(symbol);
    }
    /**
     * The form is completed before Or, so it acts as a single operand of the or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitOr(symbol);
    }
    /**
     * And is handled the same way: the returned state sees the finished expression before the
     * operator.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitAnd(symbol);
    }
    /**
     * The "nulls" token arrives after the reduction, with the built expression under it.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitToken(symbol);
    }
    /**
     * A comma here closes this form; the enclosing state decides whether it separates arguments or
     * order items.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitComma(symbol);
    }
    /**
     * Reducing before Plus gives the parenthesized form priority as one atomic operand on the
     * left.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitPlus(symbol);
    }
    /**
     * Minus follows Plus: build the expression, go to the next state, replay the symbol.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitMinus(symbol);
    }
    /**
     * Star is passed on only once the form is a single atomic expression, so the product takes the
     * whole form as its left side.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitStar(symbol);
    }
    /**
     * Sl takes the same path as Star.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitSl(symbol);
    }
    /**
     * The "%" token is replayed in the reduced state like the other operators.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }
    /**
     * A following dot is handled by the reduced state, so it continues from the built expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        State beforeState = nameState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), parState.getNode(), argState.getNode(), getNode()))
                .visitDot(symbol);
    }
    /**
     * Lists the rule's four nodes bottom to top, matching the argument order of OrderRules.is; the
     * state below the Token is not included.
     */
    public java.util.List<java.lang.Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> argState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = argState.getPrev();
        StackState<Token, ? extends State> nameState = parState.getPrev();
        return Arrays.asList(nameState.getNode(), parState.getNode(), argState.getNode(), getNode());
    }
}
