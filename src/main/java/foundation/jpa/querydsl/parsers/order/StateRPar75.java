/*
 * A parser state for order clauses, reached once an expression, In, an opening parenthesis, a list
 * of expressions and a closing parenthesis are stacked. When Then, Or or And follows, the state
 * reduces those five nodes through the factory's is into one relational expression. It passes the
 * result to the state below the leading expression and replays the lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic nesting fixes the stack depth at five typed levels, so the getPrev chain below can
 * walk down without casts.
 */
public class StateRPar75 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>>> {
	public StateRPar75(OrderRules factory,RPar node,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		var p4 = this.getPrev();
		var p3 = p4.getPrev();
		var p2 = p3.getPrev();
		var p1 = p2.getPrev();
		// p0 is the state from before the left-hand expression, so for x in (a, b) everything from
		// x to the closing parenthesis becomes one node.
		var p0 = p1.getPrev();
		return p0.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),p3.getNode(),p4.getNode(),getNode())).visitThen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		var p4 = this.getPrev();
		var p3 = p4.getPrev();
		var p2 = p3.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),p3.getNode(),p4.getNode(),getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		var p4 = this.getPrev();
		var p3 = p4.getPrev();
		var p2 = p3.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitRelationalExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),p3.getNode(),p4.getNode(),getNode())).visitAnd(symbol);
	}
	/**
	 * Returns the five covered nodes in source order, starting with the left-hand expression and
	 * ending with the RPar.
	 */
	public List<Object> stack() {
		var p4 = this.getPrev();
		var p3 = p4.getPrev();
		var p2 = p3.getPrev();
		var p1 = p2.getPrev();
		return Arrays.asList(p1.getNode(),p2.getNode(),p3.getNode(),p4.getNode(),getNode());
	}
}
