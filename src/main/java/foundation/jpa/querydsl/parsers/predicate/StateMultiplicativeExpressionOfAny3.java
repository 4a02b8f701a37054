/*
 * Handles the parser state reached when an expression has been parsed as a multiplicative
 * expression, with that expression as the only value this state adds to the stack. When it sees a
 * comparison, IS, NOT, IN, tilde, OR, AND, a closing parenthesis, plus or minus, it reduces. It
 * passes the expression to the previous state as an additive expression and then feeds the same
 * symbol to the state that comes back. Star, slash and the token named "%" shift instead, pushing
 * a new state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Holds one expression node; getPrev() is the state that was current when this node was pushed,
 * and every reduce below resumes there.
 */
public class StateMultiplicativeExpressionOfAny3 extends StackState<Expression<?>, State> {

	public StateMultiplicativeExpressionOfAny3(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		// Reduce first, then replay the symbol: the state returned by visitAdditiveExpressionOfAny
		// decides what the symbol means, and any exception it throws propagates unchanged to the
		// caller.
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitLtEqual(symbol);
	}

	/**
	 * A closing parenthesis also ends the term, so it takes the same reduce-and-replay path as the
	 * operators rather than being shifted here.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}

	/**
	 * Plus and minus bind looser than star and slash, so they close the term: after b in "b + c",
	 * the + turns b into an additive expression before the sum continues.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}

	/**
	 * Star, slash and "%" shift: the returned state points back to this one, so the current
	 * expression stays on the stack as the left side of the multiplication.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar3(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl3(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken3(getFactory(), symbol, this);
	}

	/**
	 * Lists only this state's own stack value, the expression node, without including anything
	 * from the predecessor chain.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
