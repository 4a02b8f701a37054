/*
 * Parser state for a single stacked object. Its overridden lookaheads are the equality and
 * ordering comparisons, Is, Not, In, Tilda, Else, When, Or, And, the arithmetic operators, the %
 * Token and Dot. Each handler performs the same two-step move: prev.visitAtomicExpressionOfAny
 * receives getFactory().is(getNode()), and the returned state is then given the unchanged
 * lookahead. Unlike StateObject1, it does not override End, Comma or the asc, desc and nulls
 * keywords, so those fall to inherited StackState behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each accepted lookahead, reduces the stacked object to an atomic expression and passes the symbol on.
public class StateObject128 extends StackState<Object, State> {
    /**
     * Keeps the factory, the stacked node and prev, the state the reduction returns to.
     */
    public StateObject128(OrderRules factory, Object node, State prev) {
        super(factory, node, prev);
    }    

    /**
     * For Equal the node is reduced first and then forwarded. next is whatever state prev chose
     * after accepting the atomic expression.
     */
    @Override
    public State visitEqual(Equal object) throws UnexpectedInputException {
        State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        // UnexpectedInputException from prev or next is not caught here and reaches the caller
        // unchanged.
        return next.visitEqual(object);
    }
    
    @Override
    public State visitExclEqual(ExclEqual object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitExclEqual(object);
    }
    
    /**
     * Is, Not, In and Tilda each trigger the reduction too, and each is forwarded through its own
     * visit method.
     */
    @Override
    public State visitIs(Is object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitIs(object);
    }
    
    @Override
    public State visitNot(Not object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitNot(object);
    }
    
    @Override
    public State visitIn(In object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitIn(object);
    }
    
    @Override
    public State visitTilda(Tilda object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitTilda(object);
    }
    
    /**
     * For Gt, Lt, GtEqual and LtEqual, node n followed by Gt gives
     * prev.visitAtomicExpressionOfAny(getFactory().is(n)), then visitGt on the result with the
     * original Gt object.
     */
    @Override
    public State visitGt(Gt object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitGt(object);
    }
    
    @Override
    public State visitLt(Lt object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitLt(object);
    }
    
    @Override
    public State visitGtEqual(GtEqual object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitGtEqual(object);
    }
    
    @Override
    public State visitLtEqual(LtEqual object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitLtEqual(object);
    }
    
    /**
     * Else is accepted here, so an object directly before Else is completed as an atomic
     * expression ahead of it.
     */
    @Override
    public State visitElse(Else object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitElse(object);
    }
    
    /**
     * When is imported from the querydsl parsers package rather than from the common symbols. It
     * is still only forwarded, after the same reduction.
     */
    @Override
    public State visitWhen(When object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitWhen(object);
    }
    
    /**
     * Or and And reduce the node before the logical operator reaches next.
     */
    @Override
    public State visitOr(Or object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitOr(object);
    }
    
    @Override
    public State visitAnd(And object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitAnd(object);
    }
    
    /**
     * Plus, Minus, Star, Sl, the % Token and Dot share the identical sequence.
     */
    @Override
    public State visitPlus(Plus object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitPlus(object);
    }
    
    @Override
    public State visitMinus(Minus object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitMinus(object);
    }
    
    @Override
    public State visitStar(Star object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitStar(object);
    }
    
    @Override
    public State visitSl(Sl object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitSl(object);
    }
    
    /**
     * % comes as a Token and is routed through visitToken$$$$$, the overload marked %, so next
     * sees the right operator.
     */
    @Override
    public State visitToken$$$$$(@Named("%") 
		    final Token object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitToken$$$$$(object);
    }
    
    @Override
    public State visitDot(Dot object) throws UnexpectedInputException {
    	State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitDot(object);
    }
    
    /**
     * Returns the raw node as a fixed-size single-element list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
    
	
}
