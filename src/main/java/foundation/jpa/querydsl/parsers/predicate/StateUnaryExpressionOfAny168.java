/*
 * Reduces the top three stack entries, an expression, a Token and an expression, into one node
 * when one of a fixed set of lookaheads arrives. Each handler reads the Token layer and the left
 * operand layer through getPrev, builds is(left, token, right) with the factory, and hands it as a
 * multiplicative expression to the state below the left operand. The lookahead is then passed
 * unchanged to the returned state, which goes on parsing.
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
 * The middle stack layer is typed as Token rather than a dedicated symbol class. The surrounding
 * layers match the three-entry shape that every handler unwinds.
 */
public class StateUnaryExpressionOfAny168 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	public StateUnaryExpressionOfAny168(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// operator holds the Token and prev holds the left operand. The result goes to the
		// state below prev, three levels down from this one.
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// The node that is built keeps the operands in source order, and the Token in the middle
		// is passed through as it was pushed.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Or and And are not part of the product, so either one forces the reduction before the
		// state below deals with it.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Plus and Minus also close the product. In a Token b Plus c, the node is(a, Token, b) is
		// finished before the Plus is handled.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Star reduces instead of shifting, so a chain of these operators is grouped from the
		// left: a Token b Star c builds is(a, Token, b) first.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Only the Token named "%" reaches this handler as a lookahead. It closes the current node
		// in the same way as Star and Sl.
		return prev.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev.getNode(), operator.getNode(), getNode())).visitToken(symbol);
	}

	
	@Override
	public List<Object> stack() {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
		StackState<Expression<?>, ? extends State> prev = operator.getPrev();
		// Returns the left operand, the Token and the right operand bottom to top, as a fixed-size
		// list.
		return Arrays.asList(prev.getNode(), operator.getNode(), getNode());
	}	
}
