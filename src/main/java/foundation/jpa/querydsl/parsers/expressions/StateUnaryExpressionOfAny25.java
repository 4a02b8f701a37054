/*
 * Parser state for a unary expression directly after a minus sign on the parse stack. For every
 * lookahead it overrides, it folds the minus and its operand into one unary expression through the
 * factory's is method, gives that to the state below the minus, and replays the lookahead on the
 * state returned. The overridden lookaheads cover comparisons, is, not, in, tilde, the closing
 * parenthesis, the logical, additive and multiplicative operators and the % token, so the negation
 * is completed before any of them is acted on. Lookaheads without an override use the inherited
 * StackState methods.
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
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * Unary expression following a minus sign; reduces the two to a unary expression.
 */
public class StateUnaryExpressionOfAny25 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

	/**
	 * prev must be the state holding the Minus; the unary expression given as node becomes the
	 * operand of that sign.
	 */
	public StateUnaryExpressionOfAny25(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The cast restates the prev type from the superclass parameters; operator is the Minus
		// state and outer the state below it.
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		// The result is again a unary expression, not a multiplicative one, so outer handles -x as
		// it would any other unary expression.
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		// For In, as for Not and Is, the negated operand is built first, so in - a in ... the
		// operand tested is (-a).
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		// Comparisons see the negated value: in - a > b the minus and a are reduced first, so Gt
		// has (-a) on its left.
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		// On a closing parenthesis the negation is finished before RPar is handled, so in ( - a )
		// the node that reaches the parenthesis is already -a.
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		// A following minus is a lookahead here, not part of this node: in - a - b, - a is reduced
		// first and the second minus then reaches the returned state with (-a) already built.
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		// Negation binds tighter than Star: in - a * b the pair - a is reduced before Star is
		// handled, giving (-a) * b rather than -(a * b).
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%")Token symbol) throws UnexpectedInputException {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		val outer = operator.getPrev();
		return outer.visitUnaryExpressionOfAny(getFactory().is(
			operator.getNode(),
			(Expression) getNode()
		)).visitToken$(symbol);
	}

	/**
	 * Returns the Minus and then the operand, bottom first; the state below the minus is not
	 * included.
	 */
	public List<Object> stack() {
		val operator = (StackState<Minus, ? extends State>) getPrev();
		return Arrays.<Object>asList(
			operator.getNode(),
			getNode()
		);
	}

}
