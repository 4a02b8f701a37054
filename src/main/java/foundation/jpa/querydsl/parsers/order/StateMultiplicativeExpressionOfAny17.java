/*
 * Parser state for a multiplicative expression that completes the right side of a pending
 * "expression Plus expression" sequence; the generic type of its predecessor fixes the two states
 * below as a Plus state over an expression state. Any symbol that cannot extend a product triggers
 * a reduction: the comparisons, Is, Not, In, Tilda, End, asc, desc, nulls, Comma, And, Or, Plus
 * and Minus. The three entries are then combined through the factory's is method, the result is
 * passed as an additive expression to the state below all three, and the symbol is dispatched
 * again there. On Star, Sl or "%" it shifts instead, so those operators attach to the right
 * operand before the Plus is combined.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateMultiplicativeExpressionOfAny17 extends StackState<Expression<?>,
		StackState<Plus, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The prev argument must already be the Plus state sitting on the left expression; the
	 * constructor passes all three values to the superclass unchanged.
	 */
	public StateMultiplicativeExpressionOfAny17(OrderRules factory, Expression<?> node,
			StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		// For input a + b = c, this node is b, prev2's node is a and prev's node is the Plus; the
		// combined node goes to prev3, and the Equal is visited again on the resulting state
		// rather than consumed here.
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitEnd(symbol);
	}

	@Override
	public State visitToken$$$(@Named("asc")
	Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc")
	Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitMinus(symbol);
	}

	@Override
	public State visitToken(@Named("nulls")
	Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitToken(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev3 = prev2.getPrev();
		return prev3.visitAdditiveExpressionOfAny(this.getFactory().is(prev2.getNode(), prev.getNode(), (Expression<?>)this.getNode())).visitComma(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		return new StateStar1(this.getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl1(this.getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%")
	Token symbol) {
		return new StateToken$$$$$1(this.getFactory(), symbol, this);
	}

	/**
	 * Lists the three pending entries from deepest to top: left expression, Plus symbol, right
	 * expression; prev3 and the states below it are not included.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev = this.getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		return Arrays.asList(prev2.getNode(), prev.getNode(), this.getNode());
	}

}
