/*
 * Handles the parser state reached just after the closing parenthesis of a call written as an
 * identifier followed by a parenthesized expression list. For each accepted lookahead symbol it
 * reduces the top four stack entries. It walks down the chain of previous states to recover the
 * identifier, the left parenthesis and the argument list, and passes them with its own right
 * parenthesis to the factory's is method. The resulting expression goes to the state below the
 * identifier, and the lookahead is replayed on the state that comes back, so the symbol is never
 * consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type spells out the stack shape this state requires, from the top: right
 * parenthesis, argument list, left parenthesis, identifier, then any state. The getPrev chains
 * below rely on this shape to reach typed nodes without casts.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateRPar12 extends StackState<RPar, StackState<List<Expression<?>>,
        StackState<LPar, StackState<Identifier, ? extends State>>>> {
	// The previous state must hold the argument list, with a left parenthesis and an identifier
	// below it.
	public StateRPar12(QueryRules factory, RPar node, StackState<List<Expression<?>>,
            StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		// After this, getNode yields the right parenthesis and getPrev yields the argument-list
		// state, which is what every reduction below starts from.
		super(factory, node, prev);
	}

	// An equals sign cannot continue a call, so the call is first reduced to one expression and
	// only then is the comparison handled.
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Each getPrev step moves one entry down the stack; this first step reaches the state
		// holding the argument list.
		val param = getPrev();
		val lParState = param.getPrev();
		// The state holding the identifier that names the call.
		val fname = lParState.getPrev();
		// The state that was current before the identifier was shifted; handing the reduced
		// expression to it drops all four entries of the call from the stack.
		val prev = fname.getPrev();
		// Nodes go to is in source order: identifier, left parenthesis, list, right parenthesis.
		// For input f(a, b) followed by =, the list node holds two expressions, and is receives f,
		// the left parenthesis, that list and this right parenthesis.
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		// The symbol is passed on unchanged to the state returned by the goto, which decides
		// whether to shift it or to reduce further.
		return atomic.visitEqual(symbol);
	}

	// Same reduction as for an equals sign; only the replayed symbol differs.
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitExclEqual(symbol);
	}

	// A following is keyword also closes the call, so the test applies to the whole call
	// expression rather than to its last argument.
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitNot(symbol);
	}

	// An in operator applies to the reduced call expression; the list operand after it is parsed
	// only once the symbol is replayed.
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitLtEqual(symbol);
	}

	// A when keyword ends the call expression as well, and the state below the identifier decides
	// what it continues.
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitWhen(symbol);
	}

	// Reducing before or and and lets the states further down apply their own precedence to the
	// finished operand.
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitAnd(symbol);
	}

	// Arithmetic operators reduce the same way, so for f(x) + 1 the call becomes the left operand
	// of the addition.
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitSl(symbol);
	}

	// The percent symbol arrives as a generic Token bound by the name %, since it has no symbol
	// class of its own among the imports; it is reduced and replayed like the other operators.
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitToken(symbol);
	}

	// A dot after the call also triggers the reduction, so whatever follows the dot applies to the
	// expression built from the whole call.
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		val prev = fname.getPrev();
		val atomic = prev.visitAtomicExpressionOfAny(
				getFactory().is(fname.getNode(), lParState.getNode(), param.getNode(), getNode()));
		return atomic.visitDot(symbol);
	}

	// Returns the four nodes of the call bottom to top, in the same order they are passed to is,
	// without reducing or changing any state.
	public List<Object> stack() {
		val param = getPrev();
		val lParState = param.getPrev();
		val fname = lParState.getPrev();
		// Arrays.asList gives a fixed-size list, so callers can read the entries but cannot add or
		// remove them.
		return Arrays.asList(fname.getNode(), lParState.getNode(), param.getNode(), getNode());
	}
}
