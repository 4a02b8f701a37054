/*
 * Reduces a left expression, an operator Token and a right unary expression on top of the parser's
 * state stack into a single expression once a following symbol shows the group has ended. Each
 * visit method steps down through getPrev to the Token entry and then the left operand, gives the
 * three nodes to the SelectRules factory's is method, and pushes the result through
 * visitMultiplicativeExpressionOfAny on the state below. The original lookahead is then
 * re-dispatched to the state that call returns, so this state only reduces and never shifts.
 * stack() exposes the three nodes in stack order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the required layout: an Expression here, a Token just below, and an
 * Expression below that. getPrev therefore returns correctly typed entries without casts.
 */
public class StateUnaryExpressionOfAny143 extends StackState<Expression<?>,StackState<Token,StackState<Expression<?>,? extends State>>>
{
    /**
     * The node is the right operand. prev must be the Token entry, and its prev must hold the left
     * operand; the superclass stores both.
     */
    public StateUnaryExpressionOfAny143(SelectRules factory, Expression<?> node, StackState<Token,StackState<Expression<?>,? extends State>> prev){ super(factory, node, prev); }



    /**
     * Trace: with stack [S, L, T, R] and lookahead Equal,
     * S.visitMultiplicativeExpressionOfAny(is(L, T, R)) yields a state S2, and
     * S2.visitEqual(symbol) continues the parse. S2 may perform further reductions before Equal is
     * consumed.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // This is the operator entry. Its node is the Token itself, passed unchanged to is, so any
        // difference between operator tokens is handled there rather than here.
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        // previousState sits under all three popped entries. Dropping the reference to this state
        // and the two above it is what removes them from the stack.
        State previousState = leftState.getPrev();
        // The combined node must be handed to previousState before the symbol is re-dispatched.
        // Otherwise the three operands would be lost and the symbol would be processed against the
        // wrong stack.
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda perform the identical reduction and differ only in the visit method
     * that receives the replayed symbol.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual also end the group first, so the comparison's left side is the
     * combined node rather than R.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Then triggers the same reduction. Exceptions raised by is, by the goto or by the replayed
     * call propagate without being caught.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or and And close the group the same way, making L T R a single operand before the connective
     * is processed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * For L T R followed by Plus, the group becomes one node before Plus is handled, so Plus never
     * attaches to R alone.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * For L T R Star X, the left group is combined before Star is replayed, giving left-first
     * grouping of the earlier pair.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * An Sl lookahead also ends the current group, so L T R is combined before Sl is shifted.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Lists left operand, Token and right operand bottom to top, in the same argument order as is.
     * Arrays.asList returns a fixed-size list, and reading the entries does not alter the stack.
     */
    public List<Object> stack(){
        StackState<Token,StackState<Expression<?>,? extends State>> operatorState = getPrev();
        StackState<Expression<?>,? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(),operatorState.getNode(),getNode());
    }



}
