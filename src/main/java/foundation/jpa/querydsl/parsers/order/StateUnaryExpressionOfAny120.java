/*
 * Reduces a left expression, an Sl operator and a right unary expression sitting on top of the
 * parse stack into one node whenever one of the follow symbols handled here arrives. Each visit
 * method walks back through the chained prev links to reach the operands and the state beneath
 * them. It calls the factory's is method with the three nodes and hands the result to that lower
 * state as a multiplicative expression. It then replays the same lookahead symbol on whatever
 * state comes back. The stack method exposes the same three nodes in bottom-to-top order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Top-of-stack state whose own node is the right operand. Its type parameters encode the two
 * entries beneath it, an Sl symbol and then the left Expression, so one getPrev() and then another
 * reach them directly with no search. Nothing is stored beyond what StackState holds, and the
 * visit methods only read the chain, so this object is never changed by them.
 */
public class StateUnaryExpressionOfAny120 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
	
	/**
	 * Pushes the right operand onto the chain. The argument prev must be the state holding the Sl
	 * operator, and its own prev must hold the left operand, because every reduction below relies
	 * on that three-deep shape. Any symbol not overridden in this class goes to the inherited
	 * visit method instead.
	 */
	public StateUnaryExpressionOfAny120(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	
	  
	/**
	 * Equal is in the follow set, so the three entries are reduced before Equal is dealt with. The
	 * reduced node goes to the state under the phrase, and Equal is replayed on the state that
	 * returns, so the lower state decides whether Equal causes another reduction or is shifted.
	 * Exceptions from either call pass straight through.
	 */
	public /*generated*/ State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The direct predecessor holds the Sl operator; its node becomes the middle argument of
		// the factory call.
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		// Two levels down sits the left operand, which becomes the first argument of the factory
		// call.
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		// The state under the whole three-entry phrase. Handing the built node to it pops all
		// three entries, because nothing above it is referenced after the call.
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitEqual(symbol);
		
	}
	  
	/**
	 * ExclEqual triggers the same reduction as Equal and is then replayed on the state that comes
	 * back.
	 */
	public /*generated*/ State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitExclEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitExclEqual(symbol);
		
	}
	  
	/**
	 * Is also ends the right operand here, so the phrase is reduced before Is reaches the lower
	 * state.
	 */
	public /*generated*/ State visitIs(Is symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitIs(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitIs(symbol);
		
	}
	  
	/**
	 * Not forces the reduction in the same way; the lower state receives Not only after the
	 * combined node exists.
	 */
	public /*generated*/ State visitNot(Not symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitNot(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitNot(symbol);
		
	}
	  
	/**
	 * In is handled like the comparison symbols: reduce first, then replay In.
	 */
	public /*generated*/ State visitIn(In symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitIn(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitIn(symbol);
		
	}
	  
	/**
	 * Tilda reduces the pending phrase and is then replayed on the resulting state.
	 */
	public /*generated*/ State visitTilda(Tilda symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitTilda(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitTilda(symbol);
		
	}
	  
	/**
	 * Gt, like the other comparison symbols, never attaches to the right operand directly; the
	 * phrase is reduced first.
	 */
	public /*generated*/ State visitGt(Gt symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitGt(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitGt(symbol);
		
	}
	  
	/**
	 * Same reduce-then-replay path, here for Lt.
	 */
	public /*generated*/ State visitLt(Lt symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitLt(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitLt(symbol);
		
	}
	  
	/**
	 * GtEqual reduces the three entries before being passed on.
	 */
	public /*generated*/ State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitGtEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitGtEqual(symbol);
		
	}
	  
	/**
	 * LtEqual reduces the three entries before being passed on.
	 */
	public /*generated*/ State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitLtEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitLtEqual(symbol);
		
	}
	  
	/**
	 * RPar is also a follow symbol. Reducing here lets the completed node reach the lower states
	 * before any of them sees the RPar.
	 */
	public /*generated*/ State visitRPar(RPar symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitRPar(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitRPar(symbol);
		
	}
	  
	/**
	 * Or reduces the phrase first, so the combined node, not the bare right operand, becomes the
	 * left side of whatever Or builds.
	 */
	public /*generated*/ State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitOr(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitOr(symbol);
		
	}
	  
	/**
	 * And follows the same rule as Or: the pending phrase is reduced before And is replayed.
	 */
	public /*generated*/ State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitAnd(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitAnd(symbol);
		
	}
	  
	/**
	 * Plus reduces first, so the phrase is complete before Plus takes it as an operand.
	 */
	public /*generated*/ State visitPlus(Plus symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitPlus(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitPlus(symbol);
		
	}
	  
	/**
	 * Minus reduces first, just as Plus does.
	 */
	public /*generated*/ State visitMinus(Minus symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitMinus(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitMinus(symbol);
		
	}
	  
	/**
	 * Reducing on Star before it is shifted groups operators to the left. With x, Sl, y on the
	 * stack and Star next, x Sl y becomes one node m. Star is then replayed on the state returned
	 * for m, and a later z combines with m, giving (x Sl y) Star z rather than x Sl (y Star z).
	 */
	public /*generated*/ State visitStar(Star symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitStar(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitStar(symbol);
		
	}
	  
	/**
	 * A second Sl also reduces first, so a chain x Sl y Sl z groups as (x Sl y) Sl z.
	 */
	public /*generated*/ State visitSl(Sl symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitSl(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitSl(symbol);
		
	}
	  
	/**
	 * Handles the Token annotated with the name %. Like Star and Sl, it forces the left phrase to
	 * be reduced before it is replayed on the lower state.
	 */
	public /*generated*/ State visitToken$$$$$(@Named(value="%") Token symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitToken$$$$$(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitToken$$$$$(symbol);
		
	}
	  
	/**
	 * Comma reduces the phrase before it is passed on, so each element is complete when Comma
	 * reaches the lower state.
	 */
	public /*generated*/ State visitComma(Comma symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitComma(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitComma(symbol);
		
	}


	  
	/**
	 * Returns the left operand, the Sl symbol and the right operand, bottom to top; the state
	 * under the phrase is left out. Arrays.asList gives a fixed-size list, so elements cannot be
	 * added or removed. The double cast through List<?> only widens the element type to Object.
	 */
	public /*generated*/ java.util.List<Object> stack() {
		// The operator entry is read first because the left operand is reachable only through it.
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		// The left operand is taken from two levels down and becomes the first list element.
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		return (List<Object>)(List<?>)(Arrays.asList(leftState.getNode(),operatorState.getNode(),getNode()));
	}
}
