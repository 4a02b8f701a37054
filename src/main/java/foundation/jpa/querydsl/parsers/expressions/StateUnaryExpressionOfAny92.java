/*
 * Reduces a multiplication of two expressions in the shift-reduce parser. The top three stack
 * entries are the left Expression, a Star token and the right Expression held here. On each listed
 * lookahead the three are popped and combined by the SelectRules factory into a multiplicative
 * expression. That result goes to the state below the left operand, and the lookahead is replayed
 * on the state it returns. The lookaheads include End, the "as" token and Comma as well as the
 * logical and additive operators.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type encodes the three-entry shape, so getPrev() is the Star entry and its
 * getPrev() is the left operand's entry.
 */
public class StateUnaryExpressionOfAny92 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
	public StateUnaryExpressionOfAny92(
        SelectRules factory,
		Expression<?> node,
		StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * At End the product is finished; the outer state receives it, and End is replayed so the rest
	 * of the stack can reduce in turn.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitEnd(symbol);
	}

	/**
	 * The "as" token also ends the product, so an alias applies to the whole of a * b rather than
	 * to b alone.
	 */
	@Override
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitToken(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitComma(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitMinus(symbol);
	}

	/**
	 * Reducing before a second Star makes multiplication left-associative. For "a * b * c", a * b
	 * is built when the second Star arrives, and c is then multiplied onto that result.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		var star = getPrev();
		var left = star.getPrev();
		var outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), star.getNode(), (Expression) getNode())).visitToken$(symbol);
	}

	/**
	 * Returns the three covered nodes bottom first: the left operand, the Star token, then the
	 * right operand.
	 */
	public List<Object> stack() {
		var star = getPrev();
		var left = star.getPrev();
		return Arrays.asList(left.getNode(), star.getNode(), getNode());
	}
}
