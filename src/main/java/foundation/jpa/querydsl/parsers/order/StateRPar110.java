/*
 * Represents the parser configuration reached after a closing parenthesis has been shifted on top
 * of a Token, an opening parenthesis and an Expression. Each overridden visit method walks the
 * typed getPrev chain down through those four entries and builds one node from them with the
 * factory's is4 rule. It hands that node to the state found beneath the Token, then replays the
 * same lookahead on whatever state comes back. The generic parameters record the expected stack
 * shape, so each getPrev step is typed without casts.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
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

// On each lookahead, reduces "Token ( Expression )" to an atomic expression and passes the symbol on.
public class StateRPar110 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * The prev argument must already hold the Expression, LPar and Token entries in that order
	 * going downward; the generic type makes the compiler reject any other stack shape.
	 */
	public StateRPar110(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Else cannot be shifted in this state, so the rule is reduced first and the Else is sent on
	 * to the state produced by the reduction rather than consumed here.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		// stack4 is the state that was current before the Token was shifted, and it decides where
		// the reduced atomic expression goes next.
		final State stack4 = stack3.getPrev();
		// Order matters: is4 receives the nodes bottom first, visitAtomicExpressionOfAny performs
		// the goto on stack4, and only then is the lookahead visited. For a stack ending in a
		// Token, '(', an expression e and ')' followed by Else, is4 builds one atomic expression
		// from those four nodes, stack4 takes it as its new top, and that returned state handles
		// the Else.
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitElse(symbol);
	}

	/**
	 * Same reduction as visitElse, followed by re-dispatching When.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic operators after the closing parenthesis also trigger the reduction, so the atomic
	 * expression is complete before the next state applies the operator to it.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(symbol);
	}

	/**
	 * A Dot after the parenthesis also reduces first, so the next state sees the reduced atomic
	 * expression, not the raw parenthesised pieces, before the Dot.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		final State stack4 = stack3.getPrev();
		return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the four nodes this rule covers, bottom first, in the same order passed to is4.
	 */
	public List<Object> stack() {
		// Only reads the chain; it neither calls the factory nor returns a new state, so calling
		// it does not advance the parse.
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		final StackState<Token, ? extends State> stack3 = stack2.getPrev();
		// Arrays.asList yields a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
