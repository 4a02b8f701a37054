/*
 * Reduces a parser stack that ends in expression, Sl, expression into one node once the next
 * symbol shows that the right operand is complete. Each lookahead handler walks two links down the
 * prev chain and builds the node with the factory's is(left, Sl, right). It offers that node to
 * the state under the left operand as a multiplicative expression, then replays the same lookahead
 * on whatever state comes back. The reduction consumes no input, so the returned state decides
 * whether to shift the symbol or reduce again.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The generic parameters fix the stack shape: this node is the right operand, its prev holds an
 * Sl, and that layer's prev holds the left operand, so getPrev needs no casts.
 */
public class StateUnaryExpressionOfAny167 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

	public StateUnaryExpressionOfAny167(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// The stack is unwound two levels here: operator carries the Sl and prev carries the left
		// operand. The state under prev then takes the reduced result.
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// The operands keep their stack order, so the stack x, Sl, y becomes is(x, Sl, y) and
		// never is(y, Sl, x).
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Or ends the product, so in x Sl y Or z the node is(x, Sl, y) exists before the state
		// below sees the Or.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Reducing on a Star lookahead instead of shifting it groups to the left: with x, Sl, y on
		// the stack and Star z next, is(x, Sl, y) is built first and z is later joined to that
		// node.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// A second Sl also reduces first, so x Sl y Sl z is grouped as (x Sl y) Sl z.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// The Token lookahead here is the one named "%", and it triggers the same reduction as
		// Star and Sl.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitToken(symbol);
	}

	
	@Override
	public List<Object> stack() {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// The nodes are listed bottom to top, in the order they are passed to is. Arrays.asList
		// returns a fixed-size list, so entries cannot be added or removed.
		return Arrays.asList(prev.getNode(), operator.getNode(), getNode());
	}	
}
