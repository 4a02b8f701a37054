/*
 * Matches the same four-symbol shape as StateRPar78: a token, a left parenthesis, one expression
 * and a closing right parenthesis on top. On each of ten lookahead symbols, a visit method walks
 * three getPrev links down and passes the four nodes in stack order to the factory. It gives the
 * result to the state under the token and re-sends the same lookahead to the state that comes
 * back. The only difference from StateRPar78 is that the factory's is1 method builds the
 * expression, so which of the two states the parser reached decides which factory rule applies.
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

// Reduces "Token ( Expression )" on the stack to an atomic expression via is1, then hands the lookahead symbol to the resulting state.
public class StateRPar79 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
	/**
	 * The generic type of prev pins the stack below to expression, left parenthesis and token,
	 * which is what lets the visit methods read each level without casts.
	 */
	public StateRPar79(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}
	/**
	 * With a right parenthesis as lookahead, the closing ) already on the stack is reduced with
	 * its token first. The new ) is then judged by the state reached afterwards.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Three getPrev steps reach the expression, the left parenthesis and the token in turn.
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		// p is the state under the token, and giving it the new expression returns control to that
		// point of the parse.
		State p = nameState.getPrev();
		// is1 receives the four nodes bottom first. p sees is1's result, not the raw symbols, and
		// the lookahead follows only after p has chosen its next state.
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitRPar(symbol);
	}
	/**
	 * Or, And, Comma and the remaining visit methods repeat this reduction and differ only in the
	 * forwarding call.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitAnd(symbol);
	}
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitComma(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitMinus(symbol);
	}
	/**
	 * Trace for T ( x ) * y: Star arrives with T, (, x and ) on the stack. is1 builds one
	 * expression from them, p takes it, and the returned state receives Star.
	 */
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitSl(symbol);
	}
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Any UnexpectedInputException raised by p or by the next state passes through unchanged;
	 * nothing in this class catches it.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is1(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * Returns the four held nodes, token first and closing parenthesis last, without reducing or
	 * changing the stack.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar,StackState<Token,? extends State>>> argState = getPrev();
		StackState<LPar,StackState<Token,? extends State>> openSymbol = argState.getPrev();
		StackState<Token,? extends State> nameState = openSymbol.getPrev();
		// Arrays.asList gives a fixed-size list, so entries can be replaced but not added or
		// removed.
		return Arrays.asList(nameState.getNode(), openSymbol.getNode(), argState.getNode(), this.getNode());
	}
}
