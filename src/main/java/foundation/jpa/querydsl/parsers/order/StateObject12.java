/*
 * Holds one finished object above a previous state. On any overridden lookahead it turns the
 * object into an atomic expression through getFactory().is, hands that to
 * prev.visitAtomicExpressionOfAny, and re-sends the lookahead to the resulting state. Its accepted
 * set is End, the asc, desc and nulls keywords, Comma, Or, And, the arithmetic operators, the %
 * Token and Dot. It accepts none of the comparison operators, nor the Is, Not, In or Tilda symbols
 * that StateObject1 accepts.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each accepted lookahead, reduces the stacked object to an atomic expression and passes the symbol on.
public class StateObject12 extends StackState<Object, State> {
    /**
     * Passes the factory, the node and the underlying state to StackState; prev is where the
     * reduction resumes.
     */
    public StateObject12(OrderRules factory, Object node, State prev) {
        super(factory, node, prev);
    }    

    /**
     * End reduces the object, so the state that prev returns, not this one, decides how the input
     * finishes.
     */
    @Override
    public State visitEnd(End object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	// The reduction must come before the dispatch below. Forwarding End straight to prev would
    	// hand it a state that never received the atomic expression.
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitEnd(object);
    }
    
    /**
     * asc and desc go to their own suffixed Token overloads on next, visitToken$$$ and
     * visitToken$$$$ respectively.
     */
    @Override
    public State visitToken$$$(@Named("asc") 
		    final Token object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitToken$$$(object);
    }
    
    @Override
    public State visitToken$$$$(@Named("desc") 
		    final Token object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitToken$$$$(object);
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
     * The nulls keyword, handled by the unsuffixed visitToken, also forces the reduction first.
     */
    @Override
    public State visitToken(@Named("nulls") 
		    final Token object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitToken(object);
    }
    
    @Override
    public State visitComma(Comma object) throws UnexpectedInputException {
    	State prev = this.getPrev();
    	State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
    	return next.visitComma(object);
    }
    
    /**
     * For example, with node n followed by Minus, prev receives getFactory().is(n), and the state
     * it returns is asked to visitMinus with the same Minus object.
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
     * % arrives as a Token and is routed through visitToken$$$$$, the overload marked %.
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
     * Builds a one-element list holding the raw node with Arrays.asList. The wrapped is(...) value
     * is not kept in this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }	
}
