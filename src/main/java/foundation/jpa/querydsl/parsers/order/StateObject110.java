/*
 * Single-object parser state with a narrower set of lookaheads: RPar, Or, And, Comma, the
 * arithmetic operators, the % Token and Dot. For each of them, the node is wrapped by
 * getFactory().is and passed to prev.visitAtomicExpressionOfAny, then the symbol is re-sent to the
 * returned state. End, the comparisons and the asc, desc and nulls keywords are not overridden, so
 * they fall to the inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

// On each accepted lookahead, reduces the stacked object to an atomic expression and passes the symbol on.
public class StateObject110 extends StackState<Object, State> {
    /**
     * Stores the factory, the node and prev, the state from which the reduction resumes.
     */
    public StateObject110(OrderRules factory, Object node, State prev) {
        super(factory, node, prev);
    }    

    /**
     * RPar is accepted here but is not overridden by StateObject1, 12, 128 or 132. The node is
     * reduced before the parenthesis reaches next, so next sees a finished atomic expression.
     */
    @Override
    public State visitRPar(RPar object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	// For example, with node n and a following RPar,
    	// prev.visitAtomicExpressionOfAny(getFactory().is(n)) yields next, and next.visitRPar gets
    	// the original RPar object.
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitRPar(object);
    }
    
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
     * Comma gets the same treatment, and the same symbol object is passed on.
     */
    @Override
    public State visitComma(Comma object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitComma(object);
    }
    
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
     * The % operator arrives as a Token and must go to visitToken$$$$$, the overload marked %, to
     * keep its identity.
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
     * Returns one element, the raw node.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list, so callers can replace the element but cannot add
        // or remove one.
        return Arrays.asList(getNode());
    }
}
