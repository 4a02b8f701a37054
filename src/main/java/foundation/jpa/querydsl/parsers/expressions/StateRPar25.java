/*
 * Parser state reached when a token, a left parenthesis, an expression and a right parenthesis lie
 * on top of the parse stack. Each visit method walks down that stack through getPrev links and
 * passes the four nodes to the factory's is3, bottom first. It hands the result to the state
 * beneath them through visitAtomicExpressionOfAny. The lookahead symbol is then replayed on the
 * state that call returns, which decides whether to shift it or to reduce again. The stack method
 * reads the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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

// Parser state after "Token ( Expression )"; every lookahead symbol first reduces
// the four stacked nodes to an atomic expression via is3 and is then re-dispatched.
public class StateRPar25 extends
		StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * The type of prev fixes the shape of the stack below this state: an expression above a left
	 * parenthesis above a token. This lets every visit method walk down three levels with no casts
	 * or run-time type checks.
	 */
	public StateRPar25(SelectRules factory, RPar node,
			StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// Passes the factory, the right parenthesis node and the link to the state below to
		// StackState. The methods here read them back through getFactory, getNode and getPrev.
		super(factory, node, prev);
	}

	/**
	 * Overrides for nineteen lookahead symbols follow, and all perform the same reduction; only
	 * the final forwarded visit call differs. Symbols without an override here get the inherited
	 * StackState behaviour.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// p1 is the state holding the parenthesised expression, directly below this right
		// parenthesis state.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		// One level further down sits the left parenthesis.
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		// p3 holds the token before the parenthesis; its own prev is the state that existed before
		// that token was shifted.
		StackState<Token, ? extends State> p3 = p2.getPrev();
		// p4 is typed only as State because nothing about the stack below the token is known here.
		// Continuing from p4 is what removes the four entries from the parse.
		State p4 = p3.getPrev();
		// Example: with a token t, then "(", an expression e and ")" shifted and "=" next, is3
		// receives t, "(", e, ")" in that order. p4 takes the result as an atomic expression, and
		// "=" is then offered to the state p4 returned, not to this one.
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		// A further right parenthesis is treated the same way. This state never shifts anything
		// itself, so the symbol is replayed on the state produced by the reduction.
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		// The reduction does not depend on which symbol follows. Any choice between operators such
		// as Or and And is made only in the states reached after it.
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		State p4 = p3.getPrev();
		// The reduction happens before any state sees the dot, so the state returned by p4 is the
		// one that decides how parsing continues after it.
		return p4.visitAtomicExpressionOfAny(getFactory()
				.is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the four stacked nodes in shift order, bottom first, matching the argument order
	 * passed to is3.
	 */
	public List<Object> stack() {
		// This is the same downward walk as in the visit methods, stopping at p3 because only the
		// four nodes are listed and nothing is reduced.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		StackState<Token, ? extends State> p3 = p2.getPrev();
		// Arrays.asList gives a fixed-size list, so calling add or remove on the result throws
		// UnsupportedOperationException.
		return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
	}
}
