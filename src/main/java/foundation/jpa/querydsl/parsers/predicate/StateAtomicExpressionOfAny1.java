/*
 * Holds a finished atomic expression on the parse stack and uses the next symbol to decide what
 * happens to it. A Dot is pushed as a new state on top, so the atomic expression stays open for
 * extension. Each other symbol handled here first reduces: the node is passed through the
 * factory's is3, handed to the previous state as a unary expression, and the same symbol is then
 * re-delivered to whatever state that call returns. Reducing before forwarding ensures the
 * lookahead is never consumed before the expression beneath it is complete.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor is plain State, so no predecessor node is read or cast here, unlike the And
 * states.
 */
@SuppressWarnings("all")
public class StateAtomicExpressionOfAny1 extends StackState<Expression<?>,State> {
	public StateAtomicExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce, then forward. prev.visitUnaryExpressionOfAny returns a new state, and visitEqual is
	 * called on that returned state, not on the original prev; using getPrev() again would skip
	 * the unary state just created. Example: atomic x followed by Equal gives prev, then the state
	 * for is3(x), then that state's visitEqual.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitEqual(symbol);
	}

	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitExclEqual(symbol);
	}

	/**
	 * The comparison, Is, Not, In and Tilda methods all use this same two-step path, so none of
	 * them sees the raw atomic node.
	 */
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitTilda(symbol);
	}

	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitLtEqual(symbol);
	}

	/**
	 * End also reduces first, so input that stops right after an atomic expression still has is3
	 * applied before the end is processed by the states below.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitEnd(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitOr(symbol);
	}

	/**
	 * And and Or reduce the same way; what then happens to the And depends on the state returned
	 * from the unary reduction, not on this class.
	 */
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitAnd(symbol);
	}

	/**
	 * Arithmetic operators reduce too, so x followed by Plus becomes is3(x) before the Plus is
	 * handled.
	 */
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitSl(symbol);
	}

	/**
	 * This overload carries the "%" label and follows the same reduce-and-forward steps as the
	 * named operators. Any UnexpectedInputException from the predecessor's visits propagates
	 * unchanged.
	 */
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		prev = prev.visitUnaryExpressionOfAny(getFactory().is3(getNode()));
		return prev.visitToken(symbol);
	}

	/**
	 * Dot is the one symbol here that does not reduce: the atomic expression stays in place with a
	 * StateDot1 above it, and this method declares no exception.
	 */
	public State visitDot(Dot symbol) {
		return new StateDot1(getFactory(), symbol, this);
	}

	/**
	 * Only this state's own node is on the stack.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
