/*
 * Parser state for an expression, a Minus symbol and a multiplicative expression on top of the
 * stack. A lookahead of RPar, Plus, Minus or Comma closes the difference: the three nodes go to
 * the factory's is method and the result is handed to the state below them as an additive
 * expression before the lookahead is replayed. Star, Sl and the "%" token are shifted instead,
 * each into a new state that holds this one as its predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor must be a Minus entry sitting on an Expression entry; the reducing methods
 * depend on that depth of three.
 */
public class StateMultiplicativeExpression36 extends StackState<Expression, StackState<Minus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression36(QueryFactory factory, Expression node, StackState<Minus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		// Reducing before replaying the symbol matters for a - b - c: when the second Minus
		// arrives with b on top, a - b is built first, giving (a - b) - c rather than a - (b - c).
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitComma(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// A higher-precedence operator after the right operand means that operand is not complete
		// yet, so nothing is reduced.
		return new StateStar6(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl6(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken6(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		// Order matches the stack from bottom to top: left operand, Minus symbol, right operand.
		return Arrays.<Object>asList($2.getNode(), $1.getNode(), getNode());
	}
}
