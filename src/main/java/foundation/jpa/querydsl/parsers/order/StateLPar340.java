/*
 * Holds the parser state reached once '(' is shifted on top of an expression, a Not and an In
 * symbol, and picks the next state for whatever symbol or reduced value comes next. Each visit
 * method shifts its argument by building a successor state whose predecessor is this object, so
 * the chain of prev links is the parse stack itself. A ')' right after '(' is handled by first
 * feeding in the list that CommaSeparated.Rules.is() returns for no arguments, then passing the
 * ')' to the resulting state. The stack method follows three prev links to collect the symbols
 * below.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the exact stack shape: this node is the '(', and the prev chain holds
 * In, then Not, then an Expression, which lets stack() read each level without casts.
 */
public class StateLPar340 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {
    /**
     * The predecessor parameter type allows this state to be built only on top of a state whose
     * chain matches that shape.
     */
    public StateLPar340(OrderRules factory, LPar node,
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    /**
     * Nothing is shifted for ')' here; the list value goes through
     * visitCommaSeparatedListOfExpressionOfAny on this object, and the
     * StateCommaSeparatedListOfExpressionOfAny33 it returns receives the ')', so any
     * UnexpectedInputException comes from that state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {        
        // Empty list between the parentheses: reduce it first, then handle ')'.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
        .visitRPar(symbol);
    }
    /**
     * State 33 is the target for a possibly empty list in this context only, while StateLPar342,
     * 343 and 360 each use their own list state.
     */
    @Override 
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> node) {
        return new StateCommaSeparatedListOfExpressionOfAny33(getFactory(), node, this);
    }
    /**
     * The non-empty list target, StateCommaSeparatedNonEmptyListOfExpressionOfAny1, is the same in
     * every '(' state shown here.
     */
    @Override 
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> node) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), node, this);
    }
    /**
     * From here down, each method pushes one new state whose prev is this object; none of them
     * changes this state's node or predecessor.
     */
    @Override 
    public State visitExpressionOfAny(Expression<?> node) {
        return new StateExpressionOfAny10(getFactory(), node, this);
    }
    @Override 
    public State visitCase(Case node) {
        return new StateCase10(getFactory(), node, this);
    }
    @Override 
    public State visitLogicalOrExpressionOfAny(Expression<?> node) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), node, this);
    }
    @Override 
    public State visitLogicalAndExpressionOfAny(Expression<?> node) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), node, this);
    }
    /**
     * A Not inside the parentheses is a new symbol shifted to StateNot14, separate from the Not
     * already on the stack below.
     */
    @Override 
    public State visitNot(Not node) {
        return new StateNot14(getFactory(), node, this);
    }
    @Override 
    public State visitRelationalExpressionOfAny(Expression<?> node) {
        return new StateRelationalExpressionOfAny12(getFactory(), node, this);
    }
    @Override 
    public State visitAdditiveExpressionOfAny(Expression<?> node) {
        return new StateAdditiveExpressionOfAny19(getFactory(), node, this);
    }
    @Override 
    public State visitMultiplicativeExpressionOfAny(Expression<?> node) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), node, this);
    }
    @Override 
    public State visitUnaryExpressionOfAny(Expression<?> node) {
        return new StateUnaryExpressionOfAny27(getFactory(), node, this);
    }
    @Override 
    public State visitMinus(Minus node) {
        return new StateMinus30(getFactory(), node, this);
    }
    @Override 
    public State visitAtomicExpressionOfAny(Expression<?> node) {
        return new StateAtomicExpressionOfAny27(getFactory(), node, this);
    }
    /**
     * A nested '(' goes to StateLPar49 rather than back to this class, because the stack below it
     * has a different shape.
     */
    @Override 
    public State visitLPar(LPar node) {
        return new StateLPar49(getFactory(), node, this);
    }
    @Override 
    public State visitIdentifier(Identifier node) {
        return new StateIdentifier28(getFactory(), node, this);
    }
    @Override 
    public State visitToken$$$$$$(@Named("count") Token node) {
        return new StateToken$$$$$$27(getFactory(), node, this);
    }
    @Override 
    public State visitToken$$$$$$$(@Named("sum") Token node) {
        return new StateToken$$$$$$$27(getFactory(), node, this);
    }
    @Override 
    public State visitToken$$$$$$$$(@Named("avg") Token node) {
        return new StateToken$$$$$$$$27(getFactory(), node, this);
    }
    @Override 
    public State visitToken$$$$$$$$$(@Named("min") Token node) {
        return new StateToken$$$$$$$$$27(getFactory(), node, this);
    }
    @Override 
    public State visitToken$$$$$$$$$$(@Named("max") Token node) {
        return new StateToken$$$$$$$$$$27(getFactory(), node, this);
    }
    /**
     * Java picks among visitObject, visitDouble, visitLong and visitString by the static type at
     * the call site, so a Long passed as Object lands here.
     */
    @Override 
    public State visitObject(Object node) {
        return new StateObject27(getFactory(), node, this);
    }
    @Override 
    public State visitDouble(Double node) {
        return new StateDouble27(getFactory(), node, this);
    }
    @Override 
    public State visitLong(Long node) {
        return new StateLong27(getFactory(), node, this);
    }
    @Override 
    public State visitString(String node) {
        return new StateString27(getFactory(), node, this);
    }
    @Override 
    public State visitTrue(True node) {
        return new StateTrue27(getFactory(), node, this);
    }
    @Override 
    public State visitFalse(False node) {
        return new StateFalse27(getFactory(), node, this);
    }
    /**
     * Returns the four shifted symbols from the bottom up: expression, Not, In, '('.
     */
    public List<Object> stack() {
        // The first hop returns the In level, typed by the class's generic parameter.
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> in = getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> not = in.getPrev();
        StackState<Expression<?>, ? extends State> expression = not.getPrev();
        // Arrays.asList gives a fixed-size list: elements can be replaced but not added or
        // removed.
        return Arrays.asList(expression.getNode(), not.getNode(), in.getNode(), getNode());
    }
}
