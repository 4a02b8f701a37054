/*
 * Reduces a function-call shape, an Identifier, "(", an argument list and ")", into one atomic
 * expression once the next token shows the call is complete. Each visit method runs the same
 * steps. It walks three links down the linked stack to reach the Identifier's own state, then asks
 * the SelectRules factory to build the expression from the four nodes. It hands that result to the
 * state below the Identifier through visitAtomicExpressionOfAny, then passes the same lookahead
 * symbol on to whatever state that returns. The lookahead is therefore never consumed here; it is
 * only used to choose this reduction.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
 * Parser state reached after reading "Identifier ( List<Expression> )", where the list holds the
 * arguments between the parentheses. The generic type encodes that four-level stack.
 */
public class StateRPar86 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

	/**
	 * The prev argument must already be the list-of-arguments level sitting on "(" and the
	 * Identifier, as the generic type demands, because every visit method relies on that exact
	 * depth.
	 */
	public StateRPar86(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Equal is a valid follower of a complete atom, so seeing it here means the call has ended and
	 * can be reduced.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// l2 is the argument list between the parentheses; getPrev returns it with its full stack
		// type, so no casts are needed.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		// l4 holds the Identifier that names the call, the deepest of the four nodes being
		// reduced.
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		// l5 is the state that was current before the Identifier was shifted; it decides where the
		// new atom goes next.
		final State l5 = l4.getPrev();
		// The nodes are passed deepest first, Identifier, "(", arguments, ")", matching stack().
		// For input "f(a) = b", reading "=" here builds the atom for "f(a)", l5 moves on with it,
		// and the returned state then handles "=" against the new atom.
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is, like the other comparison-style tokens here, cannot continue a call, so it triggers the
	 * same reduce and re-dispatch.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitIs(symbol);
	}

	/**
	 * Not after a complete atom is forwarded unchanged after the reduction; this state does not
	 * interpret it.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitNot(symbol);
	}

	/**
	 * In gets the same reduce then forward treatment, so the built atom becomes the left operand
	 * seen by the next state.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * Tilda is handled the same way: reduce first, then let the state reached from l5 process the
	 * symbol.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * The ordering comparisons Gt, Lt, GtEqual and LtEqual below all repeat the same four-level
	 * pop and reduction, differing only in the final visit call.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * Else and When end the atom the same way, so the call can stand as an operand inside a larger
	 * construct.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitWhen(symbol);
	}

	/**
	 * Or and And also just reduce and forward; how the atom then combines into logical expressions
	 * is left to the state returned from l5.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star and Sl below follow the identical pattern, so a call can be the left
	 * operand of an arithmetic operator.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * The token bound by the "%" name annotation is treated like the other operators: reduce the
	 * call, then forward the same token.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitToken$(symbol);
	}

	/**
	 * Dot after ")" is also accepted here and forwarded after the reduction, so any member access
	 * applies to the reduced atom as a whole.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		final State l5 = l4.getPrev();
		return l5.visitAtomicExpressionOfAny(getFactory().is(l4.getNode(), l3.getNode(), l2.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the four nodes this state covers in stack order, deepest first: Identifier, "(",
	 * arguments, ")".
	 */
	public List<Object> stack() {
		// Unlike the visit methods, this walk stops at l4 and never reaches the state below the
		// Identifier, since only the four covered nodes are reported.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> l2 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> l3 = l2.getPrev();
		final StackState<Identifier, ? extends State> l4 = l3.getPrev();
		// Arrays.asList yields a fixed-size list of exactly four elements in the same order the
		// factory receives them.
		return Arrays.asList(l4.getNode(), l3.getNode(), l2.getNode(), getNode());
	}
}
