/*
 * Holds the parser position where a unary expression lies above a Token frame and a left
 * expression. When any of eighteen lookahead symbols is seen, it folds the three into one
 * multiplicative expression. Each override reaches the operator and the left operand through two
 * getPrev() links, builds the combined node with the factory's is method, and passes it to the
 * state beneath the left operand via visitMultiplicativeExpressionOfAny. The returned state is
 * then given the same lookahead, so nothing is consumed in this state. Unlike the Sl-based state,
 * the operator frame stores a generic Token, and is receives that Token as its middle argument.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// On any lookahead, reduces "left % unary" to a multiplicative expression and passes the symbol on.
public class StateUnaryExpressionOfAny143 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The type of prev fixes the layout the methods rely on: a Token frame above a left-expression
	 * frame. So node is always the right operand of that Token.
	 */
	public StateUnaryExpressionOfAny143(OrderRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The Token being reduced sits in the frame right under this one.
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		// The left operand lies one more link down; the frame beneath it is where the reduction
		// resumes.
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		// The reduced result goes to outerState, so the three frames above it are left behind
		// rather than extended.
		State outerState = leftFrame.getPrev();
		// Worked case: for a % b followed by =, leftFrame holds a, operatorFrame holds the % Token
		// and this node is b. is(a, %, b) becomes a multiplicative expression at outerState, and
		// the state returned there is then visited with the same = symbol.
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * ExclEqual and the other comparison symbols are forwarded only after the reduction, so the
	 * comparison always sees a finished multiplicative operand.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is, Not and In follow the same order: reduce, then replay the keyword on the returned state.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * Tilda is handled exactly like the comparison symbols.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitLt(symbol);
	}

	/**
	 * GtEqual and LtEqual repeat the same reduction; only the replayed visit call changes.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * Then, Or and And also close the multiplicative expression before being replayed, so a % b
	 * stays one operand under them.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Reducing before forwarding Plus means a % b + c is built as (a % b) + c.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitMinus(symbol);
	}

	/**
	 * Star reduces first, so a % b * c groups to the left as (a % b) * c.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitStar(symbol);
	}

	/**
	 * An Sl after b likewise gives (a % b) / c.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * A second % token reduces the pending one before it is forwarded, so a % b % c groups as (a %
	 * b) % c. The incoming token is a separate object from the Token stored in operatorFrame.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		State outerState = leftFrame.getPrev();
		return outerState.visitMultiplicativeExpressionOfAny(getFactory().is(leftFrame.getNode(), operatorFrame.getNode(), getNode())).visitToken$$$$$(symbol);
	}

	/**
	 * Returns left operand, Token and right operand, bottom to top, as a fixed-size Arrays.asList
	 * view. It only reads the frames and performs no reduction.
	 */
	public List<Object> stack() {
		StackState<Token, StackState<Expression<?>, ? extends State>> operatorFrame = getPrev();
		StackState<Expression<?>, ? extends State> leftFrame = operatorFrame.getPrev();
		return Arrays.asList(leftFrame.getNode(), operatorFrame.getNode(), getNode());
	}

}
