/*
 * Parser state reached once an identifier, an opening parenthesis, a list of expressions and a
 * closing parenthesis sit on top of the parse stack, where each stack entry holds one node and a
 * link to the entry beneath it. When an overridden lookahead symbol arrives, the state walks three
 * links down to recover those four nodes and hands them to the QueryRules factory's is method. The
 * result goes, as an atomic expression, to the state that lay below the identifier. The same
 * lookahead is then replayed on whatever state that transition returns, so no override consumes
 * the symbol itself. stack() exposes the four nodes without reducing them.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters spell out the exact stack shape below this state: RPar here, then the
 * argument list, then LPar, then Identifier, then any state. Because of this, the getPrev() chains
 * in the methods need no casts.
 */
public class StateRPar49 extends StackState<RPar,
		StackState<List<Expression<?>>,
				StackState<LPar,
						StackState<Identifier, ? extends State>>>> {
	/**
	 * prev must already be the argument-list entry whose own chain leads through LPar to
	 * Identifier; the constructor just records it with the RPar node and the factory.
	 */
	public StateRPar49(QueryRules factory,
					   RPar node,
					   StackState<List<Expression<?>>,
							   StackState<LPar,
									   StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * For input such as f(a) = 1, the call f(a) is collapsed into one node before '=' is
	 * processed, so the comparison sees a single operand on its left.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Each getPrev() step moves down one symbol: this entry holds RPar, and its predecessor
		// holds the argument list.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		// The state beneath the identifier is where parsing resumes once the four symbols are
		// replaced by one node, as in any shift-reduce step.
		State prevState = identState.getPrev();
		// Order matters here. The reduced node must be pushed onto prevState first, and only the
		// state that comes back decides what '=' means. Calling visitEqual on prevState directly
		// would present the lookahead with the operand missing.
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * Same four-symbol reduction for '!=', followed by replaying the symbol on the state produced
	 * by visitAtomicExpressionOfAny.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * For f(x) followed by Is, the call is reduced before the keyword is handled, so the keyword
	 * follows one complete node rather than a closing parenthesis.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitIs(symbol);
	}

	/**
	 * A Not lookahead also triggers the reduction. Whether Not may follow an atomic expression is
	 * left to the returned state, whose visitNot may throw UnexpectedInputException.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitNot(symbol);
	}

	/**
	 * In after a call reduces first, so the returned state's In handling has the whole call as its
	 * preceding node.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * The four nodes reach is in stack order, bottom to top: identifier, opening parenthesis,
	 * argument list, closing parenthesis.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * Every override shares the same reduction code and differs only in the final visit call. A
	 * change to how the call node is built must therefore be repeated in each method.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitGt(symbol);
	}

	/**
	 * is runs exactly once per reduction; for f(a) < 3 it runs when '<' arrives, before 3 has been
	 * read.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitLt(symbol);
	}

	/**
	 * argsState.getNode() is whatever list the earlier parsing built, and it is passed to is here
	 * without any check of its size or contents.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitGtEqual(symbol);
	}

	/**
	 * Identical reduction, then LtEqual is replayed on the resulting state.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * A Then lookahead ends the operand, so the call becomes an atomic expression before the
	 * returned state handles Then.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitThen(symbol);
	}

	/**
	 * For f(a) or g(b), the left call is reduced as soon as Or arrives, before g is read.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitOr(symbol);
	}

	/**
	 * And behaves like Or: the call is reduced first, then And goes to the state that now holds
	 * it.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic lookaheads reduce first too, so in f(a) + 1 the call is a finished operand before
	 * Plus is handled.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitPlus(symbol);
	}

	/**
	 * Minus after a call: the same reduction, with Minus replayed afterwards.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitMinus(symbol);
	}

	/**
	 * Star after a call: the same reduction, with Star replayed afterwards.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitStar(symbol);
	}

	/**
	 * Sl after a call: the same reduction, with Sl replayed afterwards.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * The plain Token named "%" has no dedicated symbol class among the imports. It is reduced and
	 * replayed like the other symbols, with the same Token passed on unchanged.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * Even a Dot right after the closing parenthesis reduces the call first, so in f(a).b the Dot
	 * is handled by the state that already holds f(a) as an atomic expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		State prevState = identState.getPrev();
		return prevState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), parState.getNode(), argsState.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the four nodes bottom first, reading the same chain as the visit methods but without
	 * calling the factory or changing state.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
		StackState<Identifier, ? extends State> identState = parState.getPrev();
		// Arrays.asList gives a fixed-size list, so callers can replace elements but adding or
		// removing one throws UnsupportedOperationException.
		return Arrays.asList(identState.getNode(), parState.getNode(), argsState.getNode(), getNode());
	}
}
