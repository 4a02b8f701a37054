/*
 * Reduces a parenthesised call-like sequence on the parser stack of the order grammar: an
 * expression, a dot, an identifier, a left parenthesis, an expression list and a right
 * parenthesis. Each overridden visit method treats the incoming token as lookahead, walks six
 * links back through getPrev, and passes the six stored nodes to OrderRules.is to build one atomic
 * expression. That expression is handed to the state found beneath the six entries through
 * visitAtomicExpressionOfAny, and the same lookahead token is then re-dispatched to the state that
 * call returns. stack exposes the same six nodes for inspection without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape under this state, top first: RPar, then
 * List of expressions, LPar, Identifier, Dot, Expression, and finally any State. The visit methods
 * depend on this shape, because each getPrev call is typed to yield the next entry down without
 * casts. A reduction here always consumes all six entries at once.
 */
public class StateRPar62 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>>> {

	/**
	 * Pushes the closing parenthesis on top of prev. The parameter type only accepts a chain that
	 * already holds the list, the left parenthesis, the identifier, the dot and the expression in
	 * that order, so a wrongly shaped stack fails to compile rather than failing during parsing.
	 */
	public StateRPar62(OrderRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

/**
 * An equals sign after the closing parenthesis ends the sequence, so the six entries are reduced
 * before the equals sign is processed. The token is not consumed by the reduction. It is forwarded
 * unchanged to the state produced by the reduction, which decides whether it can be shifted.
 */
@Override	public State visitEqual(Equal symbol) throws UnexpectedInputException {
StateRPar62 that = this;
// state0 through state4 walk downward one entry at a time. state0 holds the expression list,
// state1 the left parenthesis, state2 the identifier, state3 the dot and state4 the leading
// expression.
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
// state5 is the state that lies below all six popped entries. Only its visit methods are used, and
// none of its own node is read, so it acts as the state the reduction returns to.
State state5 = state4.getPrev();
// Arguments go to is in stack order from bottom to top. For example, with e . f ( [x, y] ) on the
// stack followed by '=', the call is is(e, dot, f, lpar, [x, y], rpar), and its result goes to
// state5.visitAtomicExpressionOfAny. visitEqual is then called on the state returned from that,
// and any UnexpectedInputException from either step propagates to the caller.
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitEqual(symbol);
}
/**
 * A not-equal operator also ends the sequence, and the reduction runs exactly as it does for the
 * equals sign. The only difference is that visitExclEqual, rather than visitEqual, is
 * re-dispatched to the new state afterwards.
 */
@Override	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitExclEqual(symbol);
}
/**
 * The Is keyword following the parenthesis triggers the same six-entry reduction. The keyword
 * itself is then delivered to the state that received the atomic expression.
 */
@Override	public State visitIs(Is symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitIs(symbol);
}
/**
 * A Not token is treated as lookahead in the same way: it causes the reduction and is then re-sent
 * unchanged to the resulting state.
 */
@Override	public State visitNot(Not symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitNot(symbol);
}
/**
 * The In keyword reduces the call-like sequence first, so the resulting atomic expression becomes
 * the left operand that the following state sees when In arrives.
 */
@Override	public State visitIn(In symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitIn(symbol);
}
/**
 * The Tilda token reduces the six entries before being re-dispatched through visitTilda on the
 * state returned after the reduction.
 */
@Override	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitTilda(symbol);
}
/**
 * Each of the four ordering comparisons, Gt here and Lt, GtEqual and LtEqual below, follows the
 * same path. The six entries are popped into is, the result goes to state5, and the comparison
 * token is replayed on the state that comes back.
 */
@Override	public State visitGt(Gt symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitGt(symbol);
}
/**
 * The same reduction runs on Lt lookahead, which is then forwarded through visitLt.
 */
@Override	public State visitLt(Lt symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitLt(symbol);
}
/**
 * The same reduction runs on GtEqual lookahead, which is then forwarded through visitGtEqual.
 */
@Override	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitGtEqual(symbol);
}
/**
 * The same reduction runs on LtEqual lookahead, which is then forwarded through visitLtEqual.
 */
@Override	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitLtEqual(symbol);
}
/**
 * A When token, imported from the order parser package rather than the common symbols, also closes
 * the sequence. Because of this, a call-like expression can appear directly before When.
 */
@Override	public State visitWhen(When symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitWhen(symbol);
}
/**
 * Logical Or after the closing parenthesis reduces the sequence, so the atomic expression is
 * complete before the state below handles the Or.
 */
@Override	public State visitOr(Or symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitOr(symbol);
}
/**
 * Logical And takes the same path as Or. The reduction happens first, and then visitAnd is re-sent
 * to the resulting state.
 */
@Override	public State visitAnd(And symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitAnd(symbol);
}
/**
 * Plus is an arithmetic lookahead: the call-like sequence is reduced first, and the addition is
 * then handled by the state that received the atomic expression.
 */
@Override	public State visitPlus(Plus symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitPlus(symbol);
}
/**
 * Minus is handled the same way as Plus, with visitMinus forwarded after the reduction.
 */
@Override	public State visitMinus(Minus symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitMinus(symbol);
}
/**
 * Star reduces the sequence and is then forwarded through visitStar on the returned state.
 */
@Override	public State visitStar(Star symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitStar(symbol);
}
/**
 * Sl reduces the sequence and is then forwarded through visitSl on the returned state.
 */
@Override	public State visitSl(Sl symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitSl(symbol);
}
@Override	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitToken$$$$$(symbol);
}
/**
 * A Dot after the closing parenthesis does not extend the current entries. The sequence is reduced
 * to a single atomic expression first, and the Dot is then offered to whichever state follows that
 * expression.
 */
@Override	public State visitDot(Dot symbol) throws UnexpectedInputException {
StateRPar62 that = this;
StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
State state5 = state4.getPrev();
return state5.visitAtomicExpressionOfAny(getFactory().is(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode())).visitDot(symbol);
}
	/**
	 * Returns the nodes of the six entries this state covers, with no reduction and no change to
	 * the stack. The state below them, which would be state5 in the visit methods, is not
	 * included.
	 */
	public List<Object> stack() {
		StateRPar62 that = this;
		StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>>> state0 = that.getPrev();
		StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>>> state1 = state0.getPrev();
		StackState<Identifier,StackState<Dot,StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
		StackState<Dot,StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
		StackState<Expression<?>, ? extends State> state4 = state3.getPrev();
		// The order matches the arguments passed to is, from bottom to top. For e . f ( [x, y] )
		// this yields the list [e, dot, f, lpar, [x, y], rpar]. Arrays.asList returns a fixed-size
		// list backed by its arguments, so adding or removing elements throws
		// UnsupportedOperationException.
		return Arrays.asList(state4.getNode(),state3.getNode(),state2.getNode(),state1.getNode(),state0.getNode(),that.getNode());
	}
}
