/*
 * Models the state after Else is shifted on a Case, an Expression and a unary operator frame, the
 * same stack shape as StateElse3 but wired to a different set of successor classes. Each visit
 * pushes the incoming symbol by creating a successor state whose predecessor is this object, which
 * makes the predecessor links the parse stack. The stack method follows those links three frames
 * down and returns the four held nodes, from the bottom up.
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
 * The generic signature states what must lie below: a UnaryOperator frame, under it an Expression
 * frame, under that a Case frame, then any State.
 */
public class StateElse4 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    public StateElse4(
      OrderRules factory, 
      Else node, 
      StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        // The superclass stores the factory, node and predecessor; getFactory hands that factory
        // to each successor constructed in the visits.
        super(factory, node, prev);
    }
    
    
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // No visit alters this state. The returned successor becomes the new top, and this object
        // remains beneath it as its predecessor.
        return new StateExpressionOfAny93(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitCase(Case symbol) {
        // Each expression level, from Case down to atomic, has a distinct successor, so the next
        // state reflects which kind of symbol followed Else here.
        return new StateCase10(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMinus(Minus symbol) {
        // Minus, Not and LPar are shifted as raw tokens, while the expression visits take
        // Expression values that are already built.
        return new StateMinus30(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The Token visits are told apart only by their @Named tags count, sum, avg, min and max.
        // Each gets its own successor class, so the tag survives in the state's type.
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitObject(Object symbol) {
        // Literal symbols (Object, Double, Long, String, True, False) each lead to a separate
        // successor in one numbered family.
        return new StateObject27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }
    
    
    /**
     * Collects the nodes of the top four frames, bottom first. With case c, expression e, operator
     * u and this Else, the result is [c, e, u, else node], a fixed-size list built by
     * Arrays.asList.
     */
    public List<Object> stack() {
        // A raw cast views the predecessor as the frame type named in the class signature; the
        // next two lines then step one frame further down each.
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unary = (StackState) getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expr = unary.getPrev();
        final StackState<Case, ? extends State> cases = expr.getPrev();
        
        // The order is fixed: index 0 holds the Case, index 1 the Expression, index 2 the operator
        // and index 3 the Else.
        return Arrays.asList(cases.getNode(), expr.getNode(), unary.getNode(), getNode());
    }
}
