/*
 * Parser state reached when a closing parenthesis completes the sequence Identifier, LPar,
 * expression list, RPar on the stack. It holds that RPar as its node and reaches the three nodes
 * below it through a chain of prev links whose shape is fixed by the generic type, so no casts or
 * checks are needed when walking down. For each lookahead symbol it handles, it reduces the four
 * nodes into one object through the factory's four-argument is method. It passes that object to
 * the state beneath the Identifier through visitObject, and then forwards the same lookahead,
 * still unconsumed, to the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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

import java.util.Arrays;
import java.util.List;

/**
 * Identifier LPar List RPar: reduced to an object on any following symbol.
 */
public class StateRPar6 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
	/**
	 * The node is the RPar just shifted and prev is the state holding the expression list;
	 * together with the factory, these are all the data this state carries, and the prev chain is
	 * the parse stack itself.
	 */
	public StateRPar6(QueryFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce-then-forward: pop the four symbols by walking prev three times, build the object from
	 * their nodes, let the exposed state choose the next state via visitObject, and replay the
	 * Equal there; this state never shifts Equal itself.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Each getPrev step peels one stack entry, so the typed locals mirror the stack from top
		// to bottom: list, then LPar, then Identifier.
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		// state3 is whatever lay below the Identifier before it was shifted; after the four
		// symbols are popped it is the top of the stack, and it alone knows which state follows an
		// object in its context.
		State state3 = state2.getPrev();
		// Worked case: with stack S, f, (, [x, y], ) and lookahead =, the factory receives (f, (,
		// [x, y], )) in bottom-to-top order, S.visitObject gets the result, and the returned state
		// then sees = as if f(x, y) had been a single object all along; calling visitEqual before
		// visitObject would put the token in the wrong state.
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * Identical reduction to visitEqual; only the final forwarded call differs, so a change to how
	 * the object is built must be made in every visit method here.
	 */
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is, Not, In and Tilda follow the same pattern: the object is completed first, so the
	 * operator that comes next applies to the whole parenthesised call rather than to the list's
	 * last element.
	 */
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * The ordering comparisons Gt, Lt, GtEqual and LtEqual reduce the same way and hand their
	 * token on unchanged.
	 */
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * The RPar received here is a new lookahead token, distinct from getNode(); a closing
	 * parenthesis that directly follows this one is therefore handled only after the reduction, by
	 * the state the goto leads to.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitRPar(symbol);
	}

	/**
	 * Or and And also trigger the reduction, so a completed call can stand as an operand of a
	 * boolean connective without any further symbols.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star and Sl reduce in the same way, which lets the built object take part in
	 * arithmetic handled by the states the goto leads to.
	 */
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitSl(symbol);
	}

	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * A Dot also triggers the reduction, so whatever follows the dot is parsed by the goto state
	 * with the completed object already on the stack.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		State state3 = state2.getPrev();
		return state3.visitObject(getFactory().is(state2.getNode(), state1.getNode(), state.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Nodes are listed bottom to top, Identifier first and this RPar last, matching the argument
	 * order passed to the factory on reduce.
	 */
	public List<Object> stack() {
		// The walk matches the reduce methods but stops one step earlier: state3 is not needed
		// because only the four nodes of this rule are reported, not the state beneath them.
		StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> state = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = state.getPrev();
		StackState<Identifier, ? extends State> state2 = state1.getPrev();
		return Arrays.asList(state2.getNode(), state1.getNode(), state.getNode(), getNode());
	}
}
