/*
 * Reduces a left expression, a Token operator and a right unary expression on top of the parse
 * stack into one node when a follow symbol arrives. It differs from the Sl variant only in the
 * operator type held one level below. Each visit method reaches the two lower entries and the
 * state beneath them by following prev links. It builds the node through the factory's is method
 * and passes it to that lower state as a multiplicative expression. It then re-dispatches the
 * original lookahead symbol to the state that results. The stack method lists the three nodes
 * bottom to top.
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
 * The right operand sits on top of the stack, with the Token operator directly beneath and the
 * left Expression beneath that, as encoded in the nested StackState type parameters. No extra
 * fields exist, and the visit methods only read the chain, so the object stays unchanged.
 */
public class StateUnaryExpressionOfAny121 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
	
	/**
	 * Adds the right operand to the chain. The argument prev must hold the Token operator, and its
	 * prev must hold the left operand, since every method below relies on that layout. Symbols not
	 * overridden here fall to the inherited visit method.
	 */
	public StateUnaryExpressionOfAny121(OrderRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	
	  
	/**
	 * Equal reduces the three entries first. The combined node reaches the state under the phrase,
	 * and Equal is then replayed on the returned state, which may reduce further or shift it. Any
	 * UnexpectedInputException from either call propagates unchanged.
	 */
	public /*generated*/ State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The immediate predecessor holds the Token; its node is passed as the middle argument of
		// the factory call.
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		// The left operand state lies two steps down the chain, and its node is the first factory
		// argument.
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		// The state beneath all three entries receives the new node. Nothing above it is used
		// afterwards, which amounts to popping the phrase.
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitEqual(symbol);
		
	}
	  
	/**
	 * ExclEqual takes the same path: reduce, then replay ExclEqual on the outcome.
	 */
	public /*generated*/ State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitExclEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitExclEqual(symbol);
		
	}
	  
	/**
	 * Is ends the right operand here too, so the phrase is reduced before Is is forwarded.
	 */
	public /*generated*/ State visitIs(Is symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitIs(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitIs(symbol);
		
	}
	  
	/**
	 * Not is forwarded only after the three entries have been merged into one node.
	 */
	public /*generated*/ State visitNot(Not symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitNot(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitNot(symbol);
		
	}
	  
	/**
	 * In behaves like the comparison symbols: reduce first, then replay.
	 */
	public /*generated*/ State visitIn(In symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitIn(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitIn(symbol);
		
	}
	  
	/**
	 * Tilda causes the reduction and is then replayed on the resulting state.
	 */
	public /*generated*/ State visitTilda(Tilda symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitTilda(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitTilda(symbol);
		
	}
	  
	/**
	 * Gt reduces the pending phrase rather than extending the right operand.
	 */
	public /*generated*/ State visitGt(Gt symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitGt(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitGt(symbol);
		
	}
	  
	/**
	 * Same reduce-then-replay step for Lt.
	 */
	public /*generated*/ State visitLt(Lt symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitLt(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitLt(symbol);
		
	}
	  
	/**
	 * GtEqual merges the three entries before being passed down.
	 */
	public /*generated*/ State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitGtEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitGtEqual(symbol);
		
	}
	  
	/**
	 * LtEqual merges the three entries before being passed down.
	 */
	public /*generated*/ State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitLtEqual(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitLtEqual(symbol);
		
	}
	  
	/**
	 * RPar is also a follow symbol. The node is completed and handed down before any lower state
	 * sees the RPar.
	 */
	public /*generated*/ State visitRPar(RPar symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitRPar(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitRPar(symbol);
		
	}
	  
	/**
	 * Or reduces first, so the combined node becomes the left side of whatever Or goes on to
	 * build.
	 */
	public /*generated*/ State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitOr(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitOr(symbol);
		
	}
	  
	/**
	 * And reduces first in the same way as Or.
	 */
	public /*generated*/ State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitAnd(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitAnd(symbol);
		
	}
	  
	/**
	 * Plus forces the reduction, so the Token phrase is complete before Plus uses it.
	 */
	public /*generated*/ State visitPlus(Plus symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitPlus(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitPlus(symbol);
		
	}
	  
	/**
	 * Minus is handled exactly like Plus.
	 */
	public /*generated*/ State visitMinus(Minus symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitMinus(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitMinus(symbol);
		
	}
	  
	/**
	 * Reducing before shifting Star groups to the left. With x, t, y on the stack (t being the
	 * Token) and Star next, x t y becomes node m. Star is replayed on m's state, and a later z
	 * joins m, giving (x t y) Star z.
	 */
	public /*generated*/ State visitStar(Star symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitStar(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitStar(symbol);
		
	}
	  
	/**
	 * Sl likewise reduces first, so x t y Sl z groups as (x t y) Sl z.
	 */
	public /*generated*/ State visitSl(Sl symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitSl(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitSl(symbol);
		
	}
	  
	/**
	 * A Token named % arriving here also reduces the phrase first. The Token already held below is
	 * unaffected, and the new one is replayed on the lower state.
	 */
	public /*generated*/ State visitToken$$$$$(@Named(value="%") Token symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitToken$$$$$(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitToken$$$$$(symbol);
		
	}
	  
	/**
	 * Comma reduces first, so the completed node is what the lower state sees before Comma.
	 */
	public /*generated*/ State visitComma(Comma symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		final State outerState = leftState.getPrev();
		// @rule (&prev.&prev.&prev).visitMultiplicativeExpressionOfAny(&factory.is(&prev.&prev.node, &prev.node, &node)).visitComma(symbol)
		
	   
		return outerState.visitMultiplicativeExpressionOfAny(this.getFactory().is(leftState.getNode(),operatorState.getNode(),(Expression<?>)getNode())).
		    visitComma(symbol);
		
	}


	  
	/**
	 * Lists the left operand, the Token and the right operand in stack order, omitting the state
	 * underneath. Arrays.asList returns a fixed-size list, and casting through List<?> only widens
	 * the element type to Object.
	 */
	public /*generated*/ java.util.List<Object> stack() {
		// The operator entry is fetched first; it is the only link down to the left operand.
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		// Two steps below this state lies the left operand, which is placed first in the returned
		// list.
		final StackState<Expression<?>, ? extends State> leftState = (StackState<Expression<?>, ? extends State>) (operatorState.getPrev());
		return (List<Object>)(List<?>)(Arrays.asList(leftState.getNode(),operatorState.getNode(),getNode()));
	}
}
