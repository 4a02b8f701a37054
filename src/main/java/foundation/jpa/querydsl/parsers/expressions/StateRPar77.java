/*
 * Closes a call-like form in the expression parser. When a lookahead symbol arrives while a right
 * parenthesis sits on top of an identifier, an opening parenthesis and an argument list, each
 * visit method walks the linked stack states down four levels, passes the four held nodes to the
 * SelectRules factory's is method, and gives the resulting expression to the state found beneath
 * the identifier. The state that call returns then receives the very same lookahead, so the symbol
 * is examined again after the reduction rather than consumed. The ten lookahead kinds handled here
 * share one body that differs only in which visit method the lookahead is forwarded to.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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

// Reduces "Identifier ( List<Expression> )" on the stack to an atomic expression, then hands the lookahead symbol to the resulting state.
public class StateRPar77 extends StackState<RPar, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,? extends State>>>> {
	/**
	 * The generic type of prev fixes the stack shape below this right parenthesis: argument list,
	 * then left parenthesis, then identifier. That lets the visit methods walk down with getPrev
	 * and no casts.
	 */
	public StateRPar77(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> prev) {
		super(factory, node, prev);
	}
	/**
	 * A right parenthesis as lookahead, for example the outer one in g(f(a, b)), is handled like
	 * this: f(a, b) is reduced first, and the state reached afterwards decides what the second )
	 * closes.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Each getPrev step goes one symbol deeper: the argument list first, then the left
		// parenthesis, then the identifier.
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		// p is the state that was current before the identifier was pushed. The reduced expression
		// is handed to it, so the four states above it are left behind and parsing resumes from p.
		State p = nameState.getPrev();
		// Order matters: the factory builds the expression from the nodes in stack order, p
		// chooses the next state for that expression, and only then is the lookahead
		// re-dispatched. An UnexpectedInputException from either of those calls propagates
		// unchanged.
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitRPar(symbol);
	}
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Trace for f(a, b), c: the stack holds f, (, the list with a and b, and ). The Comma triggers
	 * is with those four nodes, p receives the resulting expression, and the state it returns then
	 * sees the Comma.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitComma(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitSl(symbol);
	}
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * A Dot lookahead, as in f(a).x, still reduces the call first, so the state reached after the
	 * reduction, not this one, decides what the dot may follow.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		State p = nameState.getPrev();
		return p.visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * Returns the four symbols this state holds, from the bottom up. The list always has
	 * exactly four entries.
	 */
	public List<Object> stack() {
		// Walks the same three getPrev steps as the visit methods but builds nothing and leaves
		// the stack untouched.
		StackState<List<Expression<?>>, StackState<LPar,StackState<Identifier,? extends State>>> argsState = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> openSymbol = argsState.getPrev();
		StackState<Identifier,? extends State> nameState = openSymbol.getPrev();
		// Arrays.asList returns a fixed-size list backed by its array, so callers cannot add or
		// remove entries.
		return Arrays.asList(nameState.getNode(), openSymbol.getNode(), argsState.getNode(), this.getNode());
	}
}
