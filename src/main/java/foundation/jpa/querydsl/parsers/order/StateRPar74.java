/*
 * A parser state for order clauses, reached once a closing parenthesis has been shifted on top of
 * an expression and an opening parenthesis. Each overridden visit treats its symbol as lookahead
 * that ends the parenthesized group. It combines the three stacked nodes through the factory's is
 * into one atomic expression. It gives that expression to the state below the opening parenthesis,
 * then replays the same symbol on the state this returns. Lookahead that has no override here goes
 * to the behaviour inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic types record the stack shape: this RPar sits over an Expression, which sits
 * over an LPar, and each getPrev step moves one level down.
 */
public class StateRPar74 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
	public StateRPar74(OrderRules factory,RPar node,StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		// p2 holds the expression, p1 the opening parenthesis and p0 the state that was current
		// before the group began.
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		// Reducing first and then forwarding the symbol means the Then is not consumed here; the
		// state reached after the atomic expression decides how to shift it.
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitThen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitToken$$$$$(symbol);
	}
	/**
	 * A Dot after the group also reduces first, so the member access applies to the whole
	 * parenthesized expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		var p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(),p2.getNode(),getNode())).visitDot(symbol);
	}
	/**
	 * Lists the nodes this state covers from bottom to top, so for (a) it gives the LPar, a and
	 * the RPar; p0 is left out because it is below the group.
	 */
	public List<Object> stack() {
		var p2 = this.getPrev();
		var p1 = p2.getPrev();
		return Arrays.asList(p1.getNode(),p2.getNode(),getNode());
	}
}
