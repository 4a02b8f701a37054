/*
 * Reduces a token, a left parenthesis, one expression and a right parenthesis to a single atomic
 * expression through the factory's is method when any of ten lookahead symbols arrives. Each visit
 * method reads the three states under this one through getPrev and builds the expression from the
 * four nodes in stack order. It hands that expression to the state beneath the token, then
 * forwards the unchanged lookahead to whatever state that returns. Unlike the identifier form in
 * StateRPar77, the parenthesised part here is exactly one expression, not a list.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

// Reduces "Token ( Expression )" on the stack to an atomic expression, then hands the lookahead symbol to the resulting state.
public class StateRPar78 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
	/**
	 * prev must be the state holding the single expression, whose own chain continues with the
	 * left parenthesis and then the token. The nested generic type enforces that order.
	 */
	public StateRPar78(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}
	/**
	 * The reduction does not consume the lookahead: for T ( x ) ), the first ) is this state's
	 * node, and the second is passed on after the expression is built.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// argState holds one Expression, not a list, so the factory receives a single argument
		// node.
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		// p is the state below the token. It is where the built expression is delivered, which
		// drops the four symbols from the active stack.
		State p = nameState.getPrev();
		// Arguments go to is in stack order, bottom first, matching the order in which they were
		// pushed.
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitRPar(symbol);
	}
	/**
	 * Or, And and the arithmetic symbols below all take this same path; only the forwarding call
	 * at the end differs.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Trace for T ( x ), y: the Comma arrives with T, (, x and ) on the stack. is builds one
	 * expression, p takes it, and the state p returns receives the Comma.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitComma(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitSl(symbol);
	}
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Any UnexpectedInputException raised by p or by the next state passes straight through,
	 * because nothing here catches it.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * The list keeps stack order, with the token first and the closing parenthesis last.
	 */
	public List<Object> stack() {
		// Reads the stack without reducing it, so calling it has no effect on parsing.
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		// The third entry is a single Expression, unlike the list held by the identifier-based
		// state.
		return Arrays.asList(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode());
	}
}
