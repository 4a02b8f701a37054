/*
 * Single-object state whose overridden lookaheads are Then, Or, And, the arithmetic operators, the
 * % Token and Dot. On each, the node is wrapped by getFactory().is and passed to
 * prev.visitAtomicExpressionOfAny, then the same symbol is re-dispatched to the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each accepted lookahead, reduces the stacked object to an atomic expression and passes the symbol on.
public class StateObject132 extends StackState<Object, State> {
	/**
	 * Hands the factory, the node and the state below to StackState.
	 */
	public StateObject132(OrderRules factory, Object node, State prev) {
		super(factory, node, prev);
	}    

    /**
     * Then is accepted here but is not overridden by StateObject1, 12, 110 or 128. For example,
     * node n followed by Then yields prev.visitAtomicExpressionOfAny(getFactory().is(n)), then
     * visitThen on the result.
     */
    @Override
    public State visitThen(Then object) throws UnexpectedInputException {
    	State prev = this.getPrev();
 		State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
 		// The state that prev returned receives Then, because this state's node has already been
 		// handed to prev.
 		return next.visitThen(object);
     }
     
     /**
      * Or and And reduce first, as do the arithmetic symbols that follow.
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
      * % is dispatched through visitToken$$$$$, the Token overload marked %.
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
      * Returns a fixed-size one-element list of the raw node.
      */
     public List<Object> stack() {
         return Arrays.asList(getNode());
     }
}
