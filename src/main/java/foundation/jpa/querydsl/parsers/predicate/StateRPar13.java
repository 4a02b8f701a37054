/*
 * Reduces the four-symbol handle Token, LPar, Expression, RPar into a single atomic expression
 * once the parser sees the symbol that follows the closing parenthesis. Each visit method walks
 * down the stack through three chained getPrev calls and passes the four nodes to the factory's is
 * method. It feeds the result to the state found below the token through
 * visitAtomicExpressionOfAny, then replays the same lookahead symbol on the state that call
 * returns. The stack method exposes those four nodes in bottom-to-top order without changing
 * anything.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after a right parenthesis that closes a sequence Token, LPar, Expression.
 * The generic type records the stack shape below this state, from the top down. Every visit method
 * relies on that shape being exact, because it unwinds the stack with fixed getPrev calls.
 */
public class StateRPar13 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Takes the closing parenthesis as its node and the state holding the parenthesised expression
     * as prev; the prev type fixes the three states that each visit method later walks through.
     */
    public StateRPar13(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The superclass keeps factory, node and prev, and this is what makes getFactory, getNode
        // and getPrev available to every reduction below.
        super(factory, node, prev);
    }

    /**
     * An Equal lookahead means the handle is complete, so the method reduces it and lets the
     * uncovered state decide what the Equal means. For a stack holding a token, a left
     * parenthesis, an expression and this right parenthesis, those four states are consumed, the
     * factory result becomes one atomic expression, and Equal is then visited on the state that
     * follows that expression.
     */
    @Override
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException {
        // This is the first of three getPrev steps; each one reaches a single level down and
        // returns a precisely typed state, so the next step needs no cast.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // The state below the token is where the parse continues, because the whole four-symbol
        // handle is being replaced by one expression.
        State previousState = tokenState.getPrev();
        // The order of calls matters: visitAtomicExpressionOfAny has to produce the new state
        // first, and only that state may judge the Equal. Visiting Equal before the reduction
        // would hand it to a state that never saw the expression. The node arguments follow the
        // stack from bottom to top: token, left parenthesis, expression, right parenthesis.
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual triggers the same reduction; only the symbol replayed at the end differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        // This state is not returned, so the four popped states drop out of the parse, which
        // continues from whatever the replay yields; an UnexpectedInputException raised lower down
        // passes straight to the caller.
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * For an Is lookahead the parenthesised term is closed first, so the lower state sees a
     * finished expression followed by Is.
     */
    @Override
    public State visitIs(Is symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not gets identical handling; a Not that directly follows the closing parenthesis is read
     * only after the reduction.
     */
    @Override
    public State visitNot(Not symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * For an In lookahead the handle is reduced the same way before In is offered to the uncovered
     * state.
     */
    @Override
    public State visitIn(In symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda likewise closes the handle first and is then replayed below.
     */
    @Override
    public State visitTilda(Tilda symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual share this body, so every comparison operator is examined only
     * after the parenthesised term has become an expression; the lower state therefore sees
     * expression and then operator.
     */
    @Override
    public State visitGt(Gt symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * For Lt the body and the order of steps are the same as for Gt.
     */
    @Override
    public State visitLt(Lt symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual reduces and then replays in the same way.
     */
    @Override
    public State visitGtEqual(GtEqual symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual reduces and then replays in the same way.
     */
    @Override
    public State visitLtEqual(LtEqual symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When comes from the querydsl parsers package rather than the common symbols, yet it is
     * handled exactly like the other lookaheads: reduce, then replay.
     */
    @Override
    public State visitWhen(When symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or also ends the term, and the reduction runs only once per lookahead, because once this
     * method returns this state is no longer on the path.
     */
    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And gets the same treatment as Or, so both operands of a logical operator can be
     * parenthesised terms that are already reduced.
     */
    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl each reduce the handle before the operator is offered to the lower
     * state, so an arithmetic operator directly after the closing parenthesis sees a complete
     * expression on its left.
     */
    @Override
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus follows the same reduce-then-replay steps as Plus.
     */
    @Override
    public State visitMinus(Minus symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star follows the same reduce-then-replay steps as Plus.
     */
    @Override
    public State visitStar(Star symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl follows the same reduce-then-replay steps as Plus.
     */
    @Override
    public State visitSl(Sl symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The Named("%") annotation ties this overload to the token registered under that name; such a
     * token reduces the handle and is replayed just like the symbol classes above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the Dot is read by a state that
     * already holds the built expression rather than the bare token.
     */
    @Override
    public State visitDot(Dot symbol)
            throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previousState = tokenState.getPrev();
        return previousState.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four nodes of the handle from bottom to top, in the same order as the factory
     * arguments, and pops nothing. Arrays.asList yields a fixed-size list, so callers cannot add
     * or remove entries.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // The walk stops at the token state, so the state below the token is left out. For the
        // stack token, left parenthesis, expression, right parenthesis, the list has four entries,
        // with the token first and this state's RPar last.
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode());
    }
}
