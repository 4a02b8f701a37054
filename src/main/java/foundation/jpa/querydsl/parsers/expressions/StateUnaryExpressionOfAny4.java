/*
 * Holds the parser state reached after a unary expression has been placed on top of some earlier
 * state, and decides what happens when the next symbol arrives. For each comparison, logical,
 * arithmetic, closing-parenthesis or percent symbol it overrides, it first hands its own
 * expression down to the state beneath it as a multiplicative expression. It then passes that same
 * symbol to whichever state that call returns. No new expression object is built: the value moves
 * down unchanged, so a lone unary expression also serves as a multiplicative one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The entry's node is an Expression and the entry below may be any State, so each reduction needs
 * only one getPrev call and never looks deeper into the stack.
 */
public class StateUnaryExpressionOfAny4 extends StackState<Expression<?>, State> {
	/**
	 * value becomes this entry's node and prev the state it sits on; factory travels with the
	 * entry so that states built later can create expressions.
	 */
	public StateUnaryExpressionOfAny4(SelectRules factory,
			Expression<?> value, State prev)
	{
		super(factory, value, prev);
	}

	@Override
	public State visitEqual(Equal sym) throws UnexpectedInputException {
		// prev is the state that was current before this expression was pushed, so it is the one
		// that knows what a multiplicative expression leads to at this point.
		State p = getPrev();
		// Order matters: the reduction on p returns the state to use next, and only that state can
		// take the '='. Sending sym straight to p would skip the reduction. Example: in x = 1,
		// when '=' follows x, x is first given to p as a multiplicative expression, and the state
		// returned then receives '='.
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitEqual(sym));
	}

	@Override
	public State visitExclEqual(ExclEqual sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitExclEqual(sym));
	}

	@Override
	public State visitIs(Is sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitIs(sym));
	}

	@Override
	public State visitNot(Not sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitNot(sym));
	}

	@Override
	public State visitIn(In sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitIn(sym));
	}

	@Override
	public State visitTilda(Tilda sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitTilda(sym));
	}

	@Override
	public State visitGt(Gt sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitGt(sym));
	}

	@Override
	public State visitLt(Lt sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitLt(sym));
	}

	@Override
	public State visitGtEqual(GtEqual sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitGtEqual(sym));
	}

	@Override
	public State visitLtEqual(LtEqual sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitLtEqual(sym));
	}

	@Override
	public State visitRPar(RPar sym) throws UnexpectedInputException {
		// A closing parenthesis reduces the same way; matching it to an opening one is left to
		// whatever state the reduction returns.
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitRPar(sym));
	}

	@Override
	public State visitOr(Or sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitOr(sym));
	}

	@Override
	public State visitAnd(And sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitAnd(sym));
	}

	@Override
	public State visitPlus(Plus sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitPlus(sym));
	}

	@Override
	public State visitMinus(Minus sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitMinus(sym));
	}

	@Override
	public State visitStar(Star sym) throws UnexpectedInputException {
		State p = getPrev();
		// A following '*' also reduces first, so the operand to the left of the star is already a
		// multiplicative expression when the star is handled.
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitStar(sym));
	}

	@Override
	public State visitSl(Sl sym) throws UnexpectedInputException {
		State p = getPrev();
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitSl(sym));
	}

	@Override
	public State visitToken$(@Named("%") Token sym) throws UnexpectedInputException {
		State p = getPrev();
		// The percent token is recognised through the @Named annotation rather than a symbol class
		// of its own, yet it is reduced exactly like the other symbols.
		return (p.visitMultiplicativeExpressionOfAny(getNode())
				.visitToken$(sym));
	}

	/**
	 * Only the node is reported, since this state pushed one stack entry.
	 */
	public List<Object> stack() {
		// Arrays.asList gives a fixed-size view, so callers can read or set the single element but
		// cannot add or remove entries.
		return Arrays.asList(getNode());
	}
}
