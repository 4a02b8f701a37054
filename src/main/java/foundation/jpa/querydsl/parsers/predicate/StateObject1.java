/*
 * Reduces an Object value sitting on top of the parse stack to an atomic expression once a
 * lookahead that may follow it arrives, then hands that lookahead to the resulting state. Each
 * overridden visit method does the same three steps. First it wraps the node with the factory's
 * is. Then it gives the result to the previous state's visitAtomicExpressionOfAny, which picks the
 * next state. Last it replays the symbol on that state. Lookaheads accepted here include End, the
 * comparison symbols, In, Is, Not, Tilda, Or, And, arithmetic operators, Dot and the Token case.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack entry whose node is an arbitrary Object and whose link points to the state below it. The
 * stack is a chain of states joined through prev, not a separate collection.
 */
public class StateObject1 extends StackState<Object, State> {
	/**
	 * The factory supplies is, which builds the reduced value. Prev is the state that owns the
	 * goto for atomic expressions, so it must be the state that was current when this Object was
	 * shifted.
	 */
	public StateObject1(QueryRules factory, Object node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The order matters: reduce first, then dispatch. Calling visitEqual on this state's own
		// logic would skip the reduction. Dropping the trailing call would lose the Equal token.
		// For example, with node x and lookahead =, prev receives is(x), returns some state S, and
		// S.visitEqual(=) continues the parse. This state is not part of the returned chain, so it
		// is popped.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// End is handled like any other follow symbol. The reduction still runs, so input that
		// stops right after the Object yields is(node) for the enclosing rules to finish with.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		// The Token lookahead carries the @Named("%") marker. It triggers the same
		// reduce-and-replay as the named symbol classes.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		// Dot also reduces first, so any member access applies to the atomic expression built from
		// the node, not to the raw Object.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * Returns the single value this state holds, as a fixed-size one-element list. Nothing from
	 * prev is included.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
