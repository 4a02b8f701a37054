/*
 * Parser state reached after an expression, a Plus symbol and then a multiplicative expression, so
 * the top three stack entries are left operand, operator and right operand. On RPar, Plus, Minus
 * or Comma it reduces: it walks back two predecessors, combines the three nodes through the
 * factory's is method, and hands the result to the third state down as an additive expression. On
 * Star, Sl or the "%" token it shifts, pushing a new state that keeps this one as its predecessor,
 * so the product is built before the sum.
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
 * The generic type fixes the layout beneath this entry: a Plus state whose own predecessor holds
 * an Expression, which lets the reducing methods read both without casts.
 */
public class StateMultiplicativeExpression35 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression35(QueryFactory factory, Expression node, StackState<Plus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		// The lookahead is not consumed by the reduction; it is replayed on the state the goto
		// returns. For a + b + c, the second Plus arrives while b is on top, so a + b is reduced
		// first and the sum groups to the left.
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitComma(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// Shifting here rather than reducing is what makes a + b * c group as a + (b * c).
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
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		// Nodes are listed bottom to top: left operand, the Plus symbol, then this state's right
		// operand.
		return Arrays.<Object>asList($2.getNode(), $1.getNode(), getNode());
	}
}
