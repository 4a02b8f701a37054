/*
 * Parser state holding an expression, a Minus symbol and a multiplicative expression, for contexts
 * where RPar, Or, And, Plus or Minus may follow. Each of those lookaheads reduces: the nodes of
 * the two predecessors and of this state go to the factory's is method, the result goes to the
 * state beneath them as an additive expression, and the lookahead is then passed on to the state
 * returned. Star, Sl and the "%" token are shifted, each into a new state built from the token
 * with this state as its predecessor, so any product on the right is finished before the
 * difference is.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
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
 * The Minus entry below must itself sit on an Expression entry; every reducing method reads
 * exactly those two predecessors.
 */
public class StateMultiplicativeExpression39 extends StackState<Expression, StackState<Minus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression39(QueryFactory factory, Expression node, StackState<Minus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		// An RPar closes the difference before the parenthesis is handled, so a - b inside a group
		// becomes one node before the group ends.
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitAnd(symbol);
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
		// With a - b - c, this reduction runs when the second Minus arrives, so the result groups
		// as (a - b) - c.
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// Shift to StateStar7, not StateStar6, since this state lives in a context where Or and
		// And may follow.
		return new StateStar7(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl7(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken7(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Minus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		// Bottom-to-top order: left operand, Minus symbol, then this state's own right operand.
		return Arrays.<Object>asList($2.getNode(), $1.getNode(), getNode());
	}
}
