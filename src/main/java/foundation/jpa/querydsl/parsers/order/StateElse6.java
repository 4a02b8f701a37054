/*
 * Covers the state in which Else has been shifted over a unary operator frame, an Expression frame
 * and a Case frame, the stack shape shared with StateElse3 through StateElse5 while leading to its
 * own set of successor classes. A visit pushes a symbol by constructing a successor linked back to
 * this object, so the parse stack exists only as predecessor links and frames are never rewritten.
 * The stack method follows three links downward and returns the four nodes from the bottom of that
 * run to the top.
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
 * Generic arguments pin the frames under this Else: a UnaryOperator over expressions, then an
 * Expression, then a Case, then any State.
 */
public class StateElse6 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    public StateElse6(
      OrderRules factory, 
      Else node, 
      StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        // The superclass keeps factory, node and predecessor; each successor created in the visits
        // receives the factory through getFactory.
        super(factory, node, prev);
    }
    
    
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // This state is never modified by a visit. The successor it returns is the new top, with
        // this object as its predecessor.
        return new StateExpressionOfAny123(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitCase(Case symbol) {
        // Case and the expression kinds from logical-or down to atomic each have a distinct
        // successor, so the next state shows which symbol kind came after Else.
        return new StateCase59(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny59(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny63(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitNot(Not symbol) {
        return new StateNot68(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny67(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny95(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny105(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitMinus(Minus symbol) {
        // Minus, Not and LPar are shifted as token objects, whereas the expression visits take
        // values that are already built.
        return new StateMinus154(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The Token visits are distinguished solely by their @Named tags count, sum, avg, min and
        // max, and each creates a different successor class, so the tag is kept in the state's
        // type.
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False values each move to their own successor
        // within one numbered family.
        return new StateObject128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }
    
    
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }
    
    
    /**
     * Returns the four topmost nodes, bottom first. A chain of case c, expression e, operator u
     * and this Else yields [c, e, u, else node] in a fixed-size list from Arrays.asList.
     */
    public List<Object> stack() {
        // A raw cast reads the predecessor as the frame type from the class signature, and the two
        // lines after it descend one frame each.
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unary = (StackState) getPrev();
        final StackState<Expression<?>, StackState<Case, ? extends State>> expr = unary.getPrev();
        final StackState<Case, ? extends State> cases = expr.getPrev();
        
        // Position matters: the Case is at index 0, the Expression at 1, the operator at 2 and the
        // Else at 3.
        return Arrays.asList(cases.getNode(), expr.getNode(), unary.getNode(), getNode());
    }
}
