/*
 * Holds one parsed Querydsl Expression as the top of a linked parser stack and, from the next
 * symbol, decides whether the expression is finished or keeps growing. On Equal, ExclEqual, Is,
 * Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, Then, Or, And, Plus and Minus, it gives the node to
 * the previous state as an additive expression. It then replays the same symbol on the state that
 * call returns. On Star, Sl or the "%" token it stays where it is and pushes a new state above
 * itself.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The only link to the rest of the stack is prev. Every reduction below calls
 * visitAdditiveExpressionOfAny on prev, so the state underneath decides what an additive
 * expression means in its context.
 */
public class StateMultiplicativeExpressionOfAny27 extends StackState<Expression<?>, State> {
	public StateMultiplicativeExpressionOfAny27(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The symbol is not consumed here. It is replayed on whatever state prev moves to. For
		// input a = b, when = arrives the node a becomes an additive expression under prev, and
		// the resulting state then receives the same Equal object.
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitEqual(symbol);
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitExclEqual(symbol);
	}
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitIn(symbol);
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitTilda(symbol);
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitLtEqual(symbol);
	}
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		// Then causes the same reduction as the operators, so the expression is closed before Then
		// is handled further down.
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitThen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) {
		// Shift instead of reduce: this node stays on the stack as the new state's prev. For a *
		// b, a therefore waits here until b has been read.
		return new StateStar8(getFactory(), symbol, this);
	}
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl8(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		// The token named "%" is shifted the same way as Star and Sl, into its own follow-up
		// state.
		return new StateToken$$$$$8(getFactory(), symbol, this);
	}
	/**
	 * Lists the one value this state contributes to the parse stack, its Expression node.
	 * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[] { getNode() });
	}
}
