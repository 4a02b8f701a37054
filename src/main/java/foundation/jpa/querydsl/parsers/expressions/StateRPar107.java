/*
 * Holds a parser state with the same stack shape as StateRPar106: a right parenthesis over an
 * expression, a left parenthesis and a Token. For each accepted lookahead it gathers the four
 * nodes through three getPrev() steps. It builds the result with getFactory().is1 rather than is,
 * hands it to visitAtomicExpressionOfAny on the state beneath the Token, and then replays the
 * lookahead on the returned state. Because the choice of is1 is fixed by which state class is on
 * top, two states with identical stacks lead to different builder methods. stack() returns the
 * nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

// Reduces "Token ( expression )" via the second rule variant, then passes the lookahead on.
public class StateRPar107 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * The constructor only forwards to StackState. The type of p guarantees the expression, left
	 * parenthesis and Token layout that each getPrev() chain below walks without casts.
	 */
	public StateRPar107(SelectRules r, RPar n, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p)  {
		super(r,n,p);
	}

	/**
	 * Else closes the parenthesised form here, so the reduction through is1 comes before Else is
	 * handled.
	 */
	public State visitElse(Else n) throws UnexpectedInputException {
		// n1 is the enclosed expression, n2 the left parenthesis and n3 the Token, one getPrev()
		// per symbol.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		// prev is the state that shifted the Token, where control resumes once the four symbols
		// are reduced away.
		State prev = n3.getPrev();
		// is1 receives the nodes in source order, Token first. With Token t, (, x and ), is1(t, (,
		// x, )) builds the expression, and Else goes to the state returned by the goto, since prev
		// alone would not reflect the reduction.
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitElse(n);
	}

	/**
	 * When: same is1 reduction, then visitWhen on the new state.
	 */
	public State visitWhen(When n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitWhen(n);
	}

	/**
	 * Or is not consumed here; the reduced expression becomes its left operand in the new state.
	 */
	public State visitOr(Or n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitOr(n);
	}

	/**
	 * And: reduce through is1, then replay And.
	 */
	public State visitAnd(And n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitAnd(n);
	}

	/**
	 * Plus: reduce through is1, then replay Plus.
	 */
	public State visitPlus(Plus n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitPlus(n);
	}

	/**
	 * Minus: reduce through is1, then replay Minus.
	 */
	public State visitMinus(Minus n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitMinus(n);
	}

	/**
	 * Star: reduce through is1, then replay Star.
	 */
	public State visitStar(Star n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitStar(n);
	}

	/**
	 * Sl: reduce through is1, then replay Sl.
	 */
	public State visitSl(Sl n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitSl(n);
	}

	public State visitToken$(@Named("%") Token n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitToken$(n);
	}

	/**
	 * Dot is replayed only after is1 has turned the four nodes into one expression.
	 */
	public State visitDot(Dot n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is1(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitDot(n);
	}

	/**
	 * Walks the same chain as the visit methods but only reads nodes; no is1 call happens here.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		// Bottom-to-top order, Token at index 0 and right parenthesis at index 3, in a fixed-size
		// list from Arrays.asList.
		return Arrays.asList(n3.getNode(),n2.getNode(),n1.getNode(),getNode());
	}
}
