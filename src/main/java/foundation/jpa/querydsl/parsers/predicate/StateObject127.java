/*
 * Reduces an Object node to an atomic expression via the factory's is when a permitted follow
 * symbol arrives. The result is passed to the previous state's visitAtomicExpressionOfAny, and the
 * symbol is forwarded to the returned state, so the reduction always runs before the lookahead is
 * consumed. This state accepts the widest set of the Object states here. It covers the
 * comparisons, In, Is, Not and Tilda, and also Else and When, which come from a separate When type
 * in the parsers package. It adds Or, And, arithmetic operators, Dot and the Token case. There is
 * no End handler, so reaching the end of input here is not treated as a follow symbol by this
 * class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Same node/prev pair as the other Object states. Which of them the parser creates depends on the
 * state doing the shift, and that choice decides which lookaheads reduce.
 */
public class StateObject127 extends StackState<Object, State> {
	public StateObject127(QueryRules factory, Object node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The reduce step is identical for every lookahead. With node v and lookahead =,
		// prev.visitAtomicExpressionOfAny(is(v)) returns state S, and S.visitEqual(=) then shifts
		// the operator. Skipping the replay would lose the token. Skipping the reduction would
		// leave a raw Object where an atomic expression is needed.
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
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Else triggers reduction, so the value before it is complete as an atomic expression
		// before the state returned by prev sees Else.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// When comes from the parsers package rather than the common symbol set. It is reduced and
		// replayed the same way.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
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
		// The @Named("%") Token lookahead gets the same reduce-then-replay treatment.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * Returns just this entry's node, wrapped in a fixed-size list of length one.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
