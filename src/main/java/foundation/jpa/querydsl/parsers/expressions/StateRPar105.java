/*
 * Holds the parser state reached once a right parenthesis has been shifted on top of an
 * identifier, a left parenthesis and a list of expressions. Each visit method handles one
 * lookahead symbol. It walks three links down the typed stack chain and builds one expression from
 * the four nodes through getFactory().is. It hands that expression to the state beneath the
 * identifier through visitAtomicExpressionOfAny, then replays the same lookahead on whatever state
 * that call returns. The lookahead is never consumed here; it only triggers the reduction, while
 * stack() exposes the four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

// Reduces "Identifier ( expressions )" to an atomic expression, then passes the lookahead on.
public class StateRPar105 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
	/**
	 * The type of p fixes the layout below this node: the list, then the left parenthesis, then
	 * the identifier. That is what lets every method below reach each symbol with plain getPrev()
	 * calls and no casts.
	 */
	public StateRPar105(SelectRules r, RPar n, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p)  {
		super(r,n,p);
	}

	/**
	 * Else ends the call form in this state. The reduction runs first, and the Else is then
	 * handled by the state reached after it, which decides what to do next.
	 */
	public State visitElse(Else n) throws UnexpectedInputException {
		// n1 holds the expression list, n2 the left parenthesis and n3 the identifier; each
		// getPrev() steps exactly one symbol deeper.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		// prev is the state that was current before the identifier was shifted, so the reduced
		// result returns there and the four symbols above it drop out of the chain.
		State prev = n3.getPrev();
		// Arguments go to is in source order, identifier first and right parenthesis last. The
		// lookahead must go to the state returned by visitAtomicExpressionOfAny, not to prev,
		// because the goto moves to a new state. With nodes f, (, [a, b], ) and lookahead Else,
		// for instance, is(f, (, [a, b], )) yields one expression and Else is replayed from the
		// resulting state.
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitElse(n);
	}

	/**
	 * Same reduction as visitElse; only the replayed symbol differs, here When.
	 */
	public State visitWhen(When n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitWhen(n);
	}

	/**
	 * The Or is not shifted here; it reaches the post-reduction state unchanged, after the call
	 * has become a single operand.
	 */
	public State visitOr(Or n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitOr(n);
	}

	/**
	 * And follows the same path: reduce the four nodes first, then replay And.
	 */
	public State visitAnd(And n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitAnd(n);
	}

	/**
	 * Plus after a closing parenthesis also completes the call before the operator is looked at.
	 */
	public State visitPlus(Plus n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitPlus(n);
	}

	/**
	 * Minus: identical reduction, replayed as visitMinus on the new state.
	 */
	public State visitMinus(Minus n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitMinus(n);
	}

	/**
	 * Star: identical reduction, replayed as visitStar on the new state.
	 */
	public State visitStar(Star n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitStar(n);
	}

	/**
	 * Sl: identical reduction, replayed as visitSl on the new state.
	 */
	public State visitSl(Sl n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitSl(n);
	}

	public State visitToken$(@Named("%") Token n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitToken$(n);
	}

	/**
	 * A Dot after the parenthesis also completes the call first, so the built expression is what
	 * the following Dot applies to.
	 */
	public State visitDot(Dot n) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitDot(n);
	}

	/**
	 * Reads the same four nodes as the visit methods but builds nothing and leaves every state
	 * untouched.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> n2 = n1.getPrev();
		StackState<Identifier, ? extends State> n3 = n2.getPrev();
		// Order is bottom to top: index 0 is the identifier and index 3 the right parenthesis.
		// Arrays.asList gives a fixed-size list, so entries can be read or set but not added or
		// removed.
		return Arrays.asList(n3.getNode(),n2.getNode(),n1.getNode(),getNode());
	}
}
