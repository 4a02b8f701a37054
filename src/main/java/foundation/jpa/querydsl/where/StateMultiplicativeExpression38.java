/*
 * Parser state holding an expression, a Plus symbol and a multiplicative expression, used where
 * the sum may be followed by RPar, Or or And as well as another Plus or Minus. Any of those five
 * lookaheads triggers a reduction: the left operand, the Plus node and this state's node are
 * passed to the factory's is method, the product is given to the state three levels down as an
 * additive expression, and the same symbol is then dispatched to whatever state that returns.
 * Star, Sl and the "%" token shift into the StateStar7, StateSl7 and StateToken7 states, keeping
 * this state beneath them.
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
 * Same stack shape as the other Plus states, but the lookaheads that end the sum differ: here Or
 * and And can follow, while Comma has no handler in this class.
 */
public class StateMultiplicativeExpression38 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression38(QueryFactory factory, Expression node, StackState<Plus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		// For a + b followed by Or, the sum a + b is finished as an additive expression first, so
		// the Or that comes back is applied to the whole sum and never to b alone.
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		State $3 = $2.getPrev();
		return $3.visitAdditiveExpression(getFactory().is($2.getNode(), $1.getNode(), getNode())).visitAnd(symbol);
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
	public State visitStar(Star symbol) {
		// Multiplicative operators bind tighter, so b is kept on the stack as the start of a
		// longer product rather than being reduced into the sum.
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
		StackState<Plus, StackState<Expression, ? extends State>> $1 = getPrev();
		StackState<Expression, ? extends State> $2 = $1.getPrev();
		// Returns the left operand, the Plus symbol and the right operand, in stack order from
		// bottom to top.
		return Arrays.<Object>asList($2.getNode(), $1.getNode(), getNode());
	}
}
