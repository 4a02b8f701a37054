/*
 * Represents the parse state after Else lands on a unary operator frame that sits above an
 * Expression and a Case, sharing its stack shape with StateElse3 and StateElse4 but building
 * another group of successor classes. Shifting a symbol means constructing a successor that points
 * back to this object, so the predecessor chain serves as the stack and every frame stays
 * unchanged. The stack method reads three predecessor links down and lists the four nodes in
 * bottom-to-top order.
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
 * The type parameters describe the frames required below Else: UnaryOperator of expressions, then
 * Expression, then Case, then any State.
 */
public class StateElse5 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    public StateElse5(
      OrderRules factory, 
      Else node, 
      StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        // Factory, node and predecessor go to the superclass, and the visits below pass getFactory
        // on to every successor they create.
        super(factory, node, prev);
    }
    
    
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each visit leaves this object as the frame under the new state it returns, so the caller
        // must carry on with the returned value.
        return new StateExpressionOfAny109(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitCase(Case symbol) {
        // Case and each expression kind from logical-or down to atomic get a distinct successor,
        // so the next state records what kind of symbol followed the Else.
        return new StateCase16(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny16(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny17(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitNot(Not symbol) {
        return new StateNot20(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny18(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny25(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny27(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMinus(Minus symbol) {
        // Minus, Not and LPar are shifted as tokens, not as built Expression values like the
        // expression visits.
        return new StateMinus36(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar55(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier34(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The count, sum, avg, min and max Token visits differ only by their @Named tag. Each
        // builds its own successor class, so the tag lives on in the state's type rather than in
        // the Token.
        return new StateToken$$$$$$33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False each lead to a separate successor state.
        return new StateObject33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitString(String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }
    
    
    /**
     * Gives the top four nodes in stack order. For case c, expression e, operator u and this Else,
     * it returns [c, e, u, else node] as a fixed-size Arrays.asList list.
     */
    public List<Object> stack() {
        // The predecessor is cast through raw StackState to the declared frame type, and each
        // later step descends one more frame.
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unary = (StackState) getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expr = unary.getPrev();
        final StackState<Case, ? extends State> cases = expr.getPrev();
        
        // Index 0 is the Case and index 3 is the Else; code reading this list depends on that
        // order.
        return Arrays.asList(cases.getNode(), expr.getNode(), unary.getNode(), getNode());
    }
}
