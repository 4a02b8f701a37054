/*
 * Reduces a unary minus applied to an expression inside a table-driven shift-reduce parser for
 * query expressions. Each state object is one stack entry that holds its own node and a link to
 * the entry below, so the parse stack is a chain of StackState objects. Here the top two entries
 * are a Minus token and the Expression after it. When one of the listed symbols arrives as
 * lookahead, both entries are popped and combined by the SelectRules factory. The result goes to
 * the entry beneath them as a unary expression, and the same symbol is then replayed on whatever
 * state that step returns.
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
 * The generic type makes getPrev() statically the Minus entry. That entry's getPrev() is the state
 * that was active before the minus was shifted, and every reduction here depends on this two-level
 * shape.
 */
public class StateUnaryExpressionOfAny85 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
	/**
	 * The node is the operand reduced after the minus, and prev must be the Minus entry. Both stay
	 * on the stack until a lookahead triggers the reduction.
	 */
	public StateUnaryExpressionOfAny85(
        SelectRules factory,
		Expression<?> node,
		StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Every override below performs the same reduction; only the replayed symbol differs. The
	 * lookahead is not consumed: the unary node is built, the state beneath moves on with it, and
	 * visitEqual is called on that new state, which may reduce again or shift the symbol. For "-a
	 * = b", "=" arrives while Minus and a are on top, so -a is built before the comparison is
	 * parsed around it.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		// The raw Expression cast drops the wildcard type argument of getNode(), so the operand
		// can be passed to the factory method together with the Minus token.
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitPlus(symbol);
	}

	/**
	 * On a second minus the unary expression is reduced first, so "-a - b" is parsed as (-a) minus
	 * b rather than -(a - b).
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitMinus(symbol);
	}

	/**
	 * Star, Sl and the "%" token also trigger the reduction, so the unary minus binds tighter than
	 * these operators: "-a * b" becomes (-a) * b.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		var minus = getPrev();
		var prevState = minus.getPrev();
		return prevState.visitUnaryExpressionOfAny(getFactory().is(minus.getNode(), (Expression) getNode())).visitToken$(symbol);
	}

	/**
	 * Returns the nodes of the two covered entries bottom first: the Minus token, then the
	 * operand. Arrays.asList gives a fixed-size list.
	 */
	public List<Object> stack() {
		var minus = getPrev();
		return Arrays.asList(minus.getNode(), getNode());
	}
}
