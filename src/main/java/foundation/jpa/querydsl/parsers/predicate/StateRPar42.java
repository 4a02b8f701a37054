/*
 * An LR parser state for a stack holding an Identifier, an LPar, a list of expressions and an
 * RPar, with the RPar on top. Every visit method here performs the same reduction. It follows
 * getPrev three times to reach the Identifier entry and takes the state beneath that. It builds a
 * node with the factory's is method from the four nodes in bottom-to-top order and passes it to
 * visitAtomicExpressionOfAny on that lower state. It then re-dispatches the lookahead symbol to
 * whatever state comes back, the methods differing only in which lookahead they replay.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

import java.util.Arrays;
import java.util.List;

/**
 * The generic chain encodes the required stack shape top-down (RPar, expression list, LPar,
 * Identifier, then any state); the second entry is a List of expressions, not a single Expression.
 */
public class StateRPar42 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

	/**
	 * The generic parameter of prev is what enforces the stack shape, at compile time; this
	 * constructor only passes the links to the superclass.
	 */
	public StateRPar42(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Unwind from the top: state holds the expression list, state2 the LPar and state3 the
		// Identifier.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		// state4 lies below all four entries of the rule; the parser returns to it once they are
		// popped, and it chooses the next state for the new atomic expression.
		State state4 =  state3.getPrev();
		// Arguments go bottom-first (Identifier, LPar, list, RPar), the reverse of the unwinding
		// order and the same order stack() reports; the Equal lookahead is then replayed on the
		// goto state rather than consumed.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Same reduction as visitEqual with ExclEqual replayed, so any change to how the node is
		// built must be repeated in every visit method of this class.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// After the reduction the Is lookahead is handed on unconsumed; the goto state decides
		// whether to shift it or reduce further.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// A Not arriving right after the closing RPar is also accepted as a follower of the atomic
		// expression and replayed once the node is built.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// In follows the same path: reduce first, then replay In on the returned state.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Tilda is handled identically; only the symbol passed on after the reduction changes.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// The comparison lookaheads, starting with Gt, all reduce the four entries before the
		// operator reaches any state.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// GtEqual is replayed unchanged on the goto state after the same reduction.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// An RPar lookahead means a second parenthesis closes right after this one; the reduction
		// runs first, so the RPar already on the stack is folded into the node before the new one
		// is processed.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Or is replayed after the reduction, so the state receiving it sees the four symbols as
		// one atomic expression.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// And takes the same path as Or.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// The reduction completes before Plus reaches any state, so whichever state receives it
		// sees the whole four-symbol form as a single atomic expression.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Minus is replayed on the goto state exactly as Plus is.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Star reduces and replays in the same way as the other arithmetic lookaheads.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Sl is handled identically; only the replayed symbol differs.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// A Dot directly after the RPar is replayed on the goto state after the reduction, so
		// whichever state receives it sees the whole form as one atomic expression.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitDot(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		State state4 =  state3.getPrev();
		// Comma is likewise replayed after the reduction rather than shifted here.
		return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Lists the four pending nodes bottom-first, in the same order the visit methods pass them to
	 * the factory, without popping or changing any state.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> state =  getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state2 =  state.getPrev();
		StackState<Identifier, ? extends State> state3 =  state2.getPrev();
		// Arrays.asList returns a fixed-size list, so callers can read or replace entries but
		// cannot add or remove them.
		return Arrays.asList(state3.getNode(), state2.getNode(), state.getNode(), getNode());
	}

}
