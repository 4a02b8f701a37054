/*
 * Parser state that holds one already-built object above the state beneath it. Every overridden
 * visit method does the same two steps: it wraps the node with the factory's is method and hands
 * that value to prev.visitAtomicExpressionOfAny, then re-sends the very same lookahead to the
 * state that call returns. The accepted lookaheads are the equality and ordering comparisons, Is,
 * Not, In, Tilda, Or, And, the arithmetic operators, the % Token, Dot, Comma, the asc, desc and
 * nulls keywords, and End.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each accepted lookahead, reduces the stacked object to an atomic expression and passes the symbol on.
public class StateObject1 extends StackState<Object, State> {
	/**
	 * Keeps the factory used to wrap the node, the stacked node itself, and prev, the state that
	 * resumes once the node is reduced. All three go to StackState unchecked.
	 */
	public StateObject1(OrderRules factory, Object node, State prev) {
		super(factory, node, prev);
	}    

    /**
     * Equal is the template that every handler in this class repeats.
     */
    @Override
    public State visitEqual(Equal object) throws UnexpectedInputException {
        // The reduction resumes from the state below, not from this one, because the node being
        // reduced sits on top of it.
        State prev = this.getPrev();
        // prev receives the wrapped value, not the raw node, and its return value decides which
        // state takes over.
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        // Equal has not been consumed yet. It is delivered to next, which may reduce again before
        // handling it. UnexpectedInputException from either call reaches the caller uncaught.
        return next.visitEqual(object);
    }
    
    @Override
    public State visitExclEqual(ExclEqual object) throws UnexpectedInputException {
        State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitExclEqual(object);
    }
    
    /**
     * For Is, the reduction happens before next sees the token, so next already has the atomic
     * expression on its stack.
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
     * Gt, Lt, GtEqual and LtEqual follow the identical pattern. Each dispatch must stay matched to
     * its own visit method so that next can tell the operators apart.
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
     * End also triggers the reduction, so an object standing last in the input becomes an atomic
     * expression before next handles the end of input.
     */
    @Override
    public State visitEnd(End object) throws UnexpectedInputException {
        State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitEnd(object);
    }
    
    /**
     * The asc keyword arrives as a Token and is forwarded through visitToken$$$, the overload
     * marked asc, so next receives it under the same keyword.
     */
    @Override
    public State visitToken$$$(@Named("asc") 
		    final Token object) throws UnexpectedInputException {
        State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitToken$$$(object);
    }
    
    /**
     * desc goes through visitToken$$$$. Swapping the dollar-suffixed overloads would route the
     * keyword to the wrong handler.
     */
    @Override
    public State visitToken$$$$(@Named("desc") 
		    final Token object) throws UnexpectedInputException {
        State prev = this.getPrev();
        State next = prev.visitAtomicExpressionOfAny(getFactory().is(getNode()));
        return next.visitToken$$$$(object);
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
     * Plus, Minus, Star, Sl and the % Token share the pattern. For example, with node n followed
     * by Plus, prev gets getFactory().is(n) and the state it returns then receives that Plus.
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
     * The nulls keyword uses the unsuffixed visitToken overload and waits for the reduction like
     * the rest.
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
     * Returns a fixed-size, one-element list from Arrays.asList. It holds the raw node, not the
     * wrapped value built in the visit methods.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
	
}
