/*
 * Parser state reached once an atomic expression of any type has been recognised, holding that
 * expression as its node on a chain of states linked through prev. A dot is shifted by pushing a
 * new StateDot3 on top of this state, so the atomic expression stays on the chain for what
 * follows. Each other handled token triggers a reduction. The node is passed through
 * getFactory().is3 and handed back to the previous state as a unary expression, and the same token
 * is then offered to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny4 extends StackState<Expression<?>,State> {
	/**
	 * The node is the recognised atomic expression and prev is the state beneath it. StackState
	 * keeps both for the reductions below and for stack().
	 */
	public StateAtomicExpressionOfAny4(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}
public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The previous state is read first because the reduction discards this state. The result
		// is built from prev, so this state is no longer on the chain afterwards.
		State prev=getPrev();
		// For input such as x = 1, the node x becomes getFactory().is3(x) and prev takes it as a
		// unary expression, returning a new state. That state then receives the Equal token,
		// because the reduction itself consumes no input.
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEqual(symbol);
	}
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitExclEqual(symbol);
	}
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIs(symbol);
	}
	public State visitNot(Not symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitNot(symbol);
	}
	public State visitIn(In symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIn(symbol);
	}
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitTilda(symbol);
	}
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGt(symbol);
	}
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLt(symbol);
	}
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGtEqual(symbol);
	}
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLtEqual(symbol);
	}
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitRPar(symbol);
	}
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
	}
	/**
	 * The % token is handled like the other operators here: reduce first, then pass the token on.
	 */
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken(symbol);
	}
	/**
	 * A dot is shifted rather than reduced, which keeps the atomic expression beneath StateDot3 as
	 * its previous state. No exception is declared because no reduction happens.
	 */
	public State visitDot(Dot symbol) {
		return new StateDot3(getFactory(), symbol, this);
	}

	/**
	 * Reports the one symbol this state holds, its atomic expression.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
