/*
 * Reduces a four-entry parse stack of a token, an opening parenthesis, an expression and a closing
 * parenthesis, held as a chain of StackState links, into one expression, without consuming the
 * incoming symbol. Each visit override accepts one lookahead that may follow this form. It walks
 * three getPrev links down to the token's state and builds one expression from the four nodes with
 * the SelectRules factory. It hands that expression to the state that was current before the
 * token, then replays the same lookahead on whatever state comes back. Symbols with no override
 * here go to the inherited visit methods, and stack() reports the same four nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack: Token LPar Expression RPar. On each lookahead the four nodes are reduced
 * through {@link SelectRules#is} to an atomic expression and the symbol is passed on.
 */
public class StateRPar43 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * The nested generic type of prev fixes the order of the three entries below this one: an
	 * expression, then a left parenthesis, then a token. Every visit method and stack() relies on
	 * that typing to walk the chain without casts, so the type must change with any change to the
	 * grammar rule.
	 */
	public StateRPar43(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce on an equals sign. For input f ( e ) =, this state holds ')', stateA0 holds e,
	 * stateA1 holds '(' and stateA2 holds f. stateA2.getPrev() is the state that was current
	 * before f was shifted. It receives the built expression, and the state it returns then
	 * handles '='.
	 */
	@Override
	public State visitEqual(Equal symbol) throws foundation.rpg.parser.UnexpectedInputException {
		// First hop below the closing parenthesis, to the state that carries the inner expression.
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		// Second hop, to the state carrying the opening parenthesis.
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		// Third hop, to the token state; its own previous link is where the stack resumes once the
		// four entries are dropped.
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		// Arguments go in stack order, bottom to top, so the factory gets token, '(', expression
		// and ')' in source order. The lookahead is replayed, not shifted, because the returned
		// state may need further reductions before it can accept the symbol; any
		// UnexpectedInputException from those states propagates unchanged.
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitEqual(symbol);
	}

	/**
	 * Same reduction when '!=' follows, so the parenthesized form becomes the left operand of an
	 * inequality built by a lower state.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	/**
	 * Same reduction when IS follows; the returned state decides what the IS may continue with.
	 */
	@Override
	public State visitIs(Is symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitIs(symbol);
	}

	/**
	 * Same reduction when NOT follows, leaving the NOT to a lower state after the expression is
	 * complete.
	 */
	@Override
	public State visitNot(Not symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitNot(symbol);
	}

	/**
	 * Same reduction when IN follows; the expression is complete before the receiving state sees
	 * the IN.
	 */
	@Override
	public State visitIn(In symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitIn(symbol);
	}

	/**
	 * Same reduction when a tilde follows, so the tilde operator applies to the reduced expression
	 * rather than to the closing parenthesis.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitTilda(symbol);
	}

	/**
	 * Same reduction before a greater-than comparison.
	 */
	@Override
	public State visitGt(Gt symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitGt(symbol);
	}

	/**
	 * Same reduction before a less-than comparison.
	 */
	@Override
	public State visitLt(Lt symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitLt(symbol);
	}

	/**
	 * Same reduction before a greater-or-equal comparison.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	/**
	 * Same reduction before a less-or-equal comparison.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * A second closing parenthesis means this form was nested. For g ( f ( e ) ), the inner f ( e
	 * ) is reduced first. The outer ')' is then replayed on the returned state, which can later
	 * form the enclosing four-entry stack.
	 */
	@Override
	public State visitRPar(RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitRPar(symbol);
	}

	/**
	 * Same reduction when OR follows, so the form becomes an operand of a disjunction.
	 */
	@Override
	public State visitOr(Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitOr(symbol);
	}

	/**
	 * Same reduction when AND follows, so the form becomes an operand of a conjunction.
	 */
	@Override
	public State visitAnd(And symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Same reduction before '+', letting the returned state handle the addition with the reduced
	 * expression as its left side.
	 */
	@Override
	public State visitPlus(Plus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitPlus(symbol);
	}

	/**
	 * Same reduction before '-'.
	 */
	@Override
	public State visitMinus(Minus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitMinus(symbol);
	}

	/**
	 * Same reduction before '*'.
	 */
	@Override
	public State visitStar(Star symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitStar(symbol);
	}

	/**
	 * Same reduction before an Sl symbol.
	 */
	@Override
	public State visitSl(Sl symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitSl(symbol);
	}

	/**
	 * The lookahead here is a Token whose parameter carries the Named annotation with value "%".
	 * It is replayed through visitToken$ so the receiving state gets it through the same annotated
	 * entry point.
	 */
	@Override
	public State visitToken$(@foundation.rpg.parser.Named(value = "%") Token symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitToken$(symbol);
	}

	/**
	 * Same reduction before a dot, so any member access chained after the form applies to the
	 * whole reduced expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitDot(symbol);
	}

	/**
	 * Same reduction before a comma, as when the form is one item of a comma-separated list such
	 * as g ( f ( e ), x ).
	 */
	@Override
	public State visitComma(Comma symbol) throws foundation.rpg.parser.UnexpectedInputException {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return stateA2.getPrev().visitAtomicExpressionOfAny(getFactory().is(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode()))
			.visitComma(symbol);
	}

	/**
	 * Collects the four nodes by the same three getPrev hops as the visit methods, without
	 * building an expression or changing the chain. They are returned bottom to top in the order
	 * the factory receives them, as a fixed-size list from Arrays.asList.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>> stateA0 = getPrev();
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> stateA1 = stateA0.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> stateA2 = stateA1.getPrev();
		return Arrays.asList(stateA2.getNode(), stateA1.getNode(), stateA0.getNode(), getNode());
	}
}
