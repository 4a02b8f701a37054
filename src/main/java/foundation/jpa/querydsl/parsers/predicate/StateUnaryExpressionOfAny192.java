/*
 * Combines a left operand, an Sl symbol and a right operand into one multiplicative expression.
 * The three values live in a chain of StackState entries: this state holds the right operand, its
 * prev holds the Sl, and the next one down holds the left operand. That entry's prev is the state
 * the parser returns to. Every overridden visit method performs the same reduction with the
 * factory's is(left, Sl, right), feeds the result to that earlier state as a multiplicative
 * expression, and forwards the unchanged lookahead to whatever state comes back.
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
 * Generic parameters pin the layout of Sl over an operand, so slState and operandState need no
 * runtime checks; the right operand is passed through a raw Expression cast.
 */
public class StateUnaryExpressionOfAny192 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
    public StateUnaryExpressionOfAny192(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    /**
     * With a, Sl and b on the stack inside a parenthesis, RPar triggers is(a, Sl, b); the state
     * below a takes the new node before the RPar is visited on the state it returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    /**
     * Or and And end the operation too, so the combined node is built before either logical
     * operator is shifted.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * A following Star also reduces, so the Sl operation on its left is completed before the Star
     * is shifted, grouping the two from the left.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    /**
     * Likewise a second Sl closes the first: for a Sl b Sl c the node is(a, Sl, b) is built before
     * the second Sl is shifted.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * The token parameter named "%" reduces the same way as the operator symbols above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        State beforeState = operandState.getPrev();
        return beforeState.visitMultiplicativeExpressionOfAny(getFactory().is(operandState.getNode(), slState.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    /**
     * Returns the three covered nodes bottom to top, for example [a, Sl, b].
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> slState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = slState.getPrev();
        return Arrays.asList(operandState.getNode(), slState.getNode(), getNode());
    }
}
