/*
 * Reduces the stack entries left operand, Star, right operand into one multiplicative expression.
 * Its own node is the right operand, prev holds the Star, the Star entry's prev holds the left
 * operand, and that entry's prev is the state that was current before the left operand was pushed.
 * Each accepted lookahead walks down those three links and calls the QueryRules factory with left,
 * Star and right in source order. It hands the result to the earlier state through
 * visitMultiplicativeExpressionOfAny and then re-dispatches the same symbol on the state that
 * returns. Other symbols use the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters encode a stack depth of three, so each getPrev() chain below is typed
 * without casts; only the right operand is passed through a raw Expression cast for the factory
 * call.
 */
public class StateUnaryExpressionOfAny191 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    public StateUnaryExpressionOfAny191(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    /**
     * For "(a * b)" the RPar arrives with b on top: is(a, Star, b) is built and handed to the
     * state below a, and the state that call returns then receives the RPar to close the group.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * A Comma also ends the product, so "a * b" followed by a Comma is reduced to one node before
     * the separator is processed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    /**
     * Reducing before Plus makes Star bind tighter: in "a * b + c" the product is built first, and
     * Plus is then visited on the state returned once the product reaches the state below a.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * Reducing on another Star makes the operator left-associative: "a * b * c" becomes is(is(a,
     * Star, b), Star, c), because a * b is reduced before the second Star is shifted.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), starState.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    /**
     * Returns the covered nodes bottom to top, for example [a, Star, b] after "a * b".
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        return Arrays.asList(operandState.getNode(), starState.getNode(), getNode());
    }
}
