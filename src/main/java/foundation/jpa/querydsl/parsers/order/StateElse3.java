/*
 * Holds the parse state reached when an Else symbol is pushed on top of three frames: a Case, then
 * an Expression, then a unary operator function over expressions. Each visit method shifts the
 * incoming symbol by building a new successor state that takes this object as its predecessor, so
 * the chain of predecessors is the parse stack and no frame is changed in place. The stack method
 * walks that chain back three frames and reports the held nodes, bottom first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The nested generic type fixes the frame shape under this state: Else on top, a UnaryOperator of
 * expressions below it, an Expression below that and a Case beneath, with any State further down.
 */
public class StateElse3 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    public StateElse3(
      OrderRules factory, 
      Else node, 
      StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        // The OrderRules factory goes to the superclass, and every successor built below receives
        // it again through getFactory, so one chain passes the same factory along.
        super(factory, node, prev);
    }
    
    
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each visit returns a fresh state rather than changing this one, so the caller must
        // continue with the returned value while this object stays as the frame beneath it.
        return new StateExpressionOfAny76(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitCase(Case symbol) {
        // Case, logical, relational, additive, multiplicative, unary and atomic expressions each
        // get their own successor class, so the state reached records which kind of symbol was
        // shifted after Else.
        return new StateCase3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMinus(Minus symbol) {
        // Minus, Not and LPar arrive as token objects, unlike the expression visits, which receive
        // Expression values that are already built.
        return new StateMinus5(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The five Token visits differ only by their @Named tag (count, sum, avg, min, max), and
        // each builds a different successor class, so the tag is carried by the state's type
        // rather than by the Token value.
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False literals each map to their own successor
        // class in the same numbered family.
        return new StateObject4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }
    
    
    /**
     * Returns the nodes of the four top frames, bottom first. For a chain holding case c,
     * expression e, operator u and this Else, the result is [c, e, u, this node]. Arrays.asList
     * makes it a fixed-size list.
     */
    public List<Object> stack() {
        // getPrev is cast through the raw StackState type to the frame shape declared on the
        // class, and each following step reads one frame deeper.
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unary = (StackState) getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expr = unary.getPrev();
        final StackState<Case, ? extends State> cases = expr.getPrev();
        
        // Callers that index this list get the Case at index 0 and the Else at index 3.
        return Arrays.asList(cases.getNode(), expr.getNode(), unary.getNode(), getNode());
    }
}
