/*
 * Implements one state of a generated shift-reduce parser for ordering expressions. The parser
 * reaches it once a right parenthesis has been shifted on top of a receiver expression, a dot, an
 * identifier, a left parenthesis and an argument list. Every lookahead handled here takes the same
 * reduce: it walks five prev links down the stack, passes the six nodes bottom-to-top to
 * OrderRules.is, and hands that result to the state below the run as an atomic expression. The
 * same lookahead is then replayed to the state that call returns. The stack is a chain of
 * StackState links, each holding one node and its predecessor; stack() exposes the same six nodes
 * as a list.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// Parser state after "expr . id ( args )": every lookahead reduces the six stacked symbols into an atomic expression.
public class StateRPar84 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>>>{
  /**
   * Receives prev already typed as the five-link run below, so the nesting of the generic type
   * guarantees the shape of the stack at compile time and no reduce below needs a cast or a
   * runtime check.
   */
  public StateRPar84(OrderRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> prev){
    // The superclass keeps the factory, the shifted RPar as this state's node and prev as the link
    // beneath; each reduce reads them back through getFactory, getNode and getPrev.
    super(factory, node, prev);
  }

  /**
   * An equals sign cannot extend the call, so the whole six-symbol run is reduced first. Popping
   * is done by taking p six links down and continuing from it; nothing is removed from the chain
   * itself.
   */
  @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
  // The top link below this state holds the parsed argument list; the walk goes strictly downward,
  // one getPrev per stacked symbol.
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_3 = getPrev();
  // The left parenthesis that opened the argument list.
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_2 = l1_2_4_3.getPrev();
  // The identifier between the dot and the left parenthesis.
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_1 = l2_2_3_2.getPrev();
  // The dot that separates the receiver from the identifier.
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_1 = l3_2_2_1.getPrev();
  // The receiver expression, the deepest of the six symbols consumed by this reduce.
  final StackState<Expression<?>,? extends State> l5_2 = l4_2_1.getPrev();
  // p is the state that was current before the receiver was shifted, and it decides where the
  // reduced value goes next.
  final State p = l5_2.getPrev();
  // The arguments go to the factory in stack order, receiver first and this RPar last. For "a.f(b)
  // = c", the nodes for a, the dot, f, the left parenthesis, the list holding b and the right
  // parenthesis are passed in that order. The state that visitAtomicExpressionOfAny returns then
  // receives the same Equal, because a reduce consumes no input.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_2.getNode(), l4_2_1.getNode(), l3_2_2_1.getNode(), l2_2_3_2.getNode(), l1_2_4_3.getNode(), getNode())).visitEqual(symbol);
}

    /**
     * Handled exactly like Equal: the call reduces first, and the not-equal symbol is replayed to
     * the goto state so it can treat the reduced value as its left side.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
  // Same five-step walk down the chain as in every other handler; the order of the getPrev calls
  // must follow the nesting of the generic type.
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_4 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_3 = l1_2_4_4.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_2 = l2_2_3_3.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_2 = l3_2_2_2.getPrev();
  final StackState<Expression<?>,? extends State> l5_3 = l4_2_2.getPrev();
  // The state beneath the receiver, which takes the atomic expression produced by the reduce.
  final State p = l5_3.getPrev();
  // The lookahead ExclEqual is replayed only after the goto step, so it is seen by the state that
  // holds the reduced value, not by this one.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_3.getNode(), l4_2_2.getNode(), l3_2_2_2.getNode(), l2_2_3_3.getNode(), l1_2_4_4.getNode(), getNode())).visitExclEqual(symbol);
}

    /**
     * An Is after the call also closes it: reduce first, then pass Is on to whatever state follows
     * the atomic expression.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_5 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_4 = l1_2_4_5.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_3 = l2_2_3_4.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_3 = l3_2_2_3.getPrev();
  final StackState<Expression<?>,? extends State> l5_4 = l4_2_3.getPrev();
  final State p = l5_4.getPrev();
  // Reduce with the six nodes bottom-to-top, then replay Is to the returned state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_4.getNode(), l4_2_3.getNode(), l3_2_2_3.getNode(), l2_2_3_4.getNode(), l1_2_4_5.getNode(), getNode())).visitIs(symbol);
}

    /**
     * Not ends the call the same way. Deciding what Not means after an expression is left to the
     * state reached after the reduce.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_6 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_5 = l1_2_4_6.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_4 = l2_2_3_5.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_4 = l3_2_2_4.getPrev();
  final StackState<Expression<?>,? extends State> l5_5 = l4_2_4.getPrev();
  final State p = l5_5.getPrev();
  // Builds the atomic expression from the six nodes and replays Not to the resulting state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_5.getNode(), l4_2_4.getNode(), l3_2_2_4.getNode(), l2_2_3_5.getNode(), l1_2_4_6.getNode(), getNode())).visitNot(symbol);
}

    /**
     * In is not absorbed here; the run is reduced and In is replayed to the goto state.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_7 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_6 = l1_2_4_7.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_5 = l2_2_3_6.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_5 = l3_2_2_5.getPrev();
  final StackState<Expression<?>,? extends State> l5_6 = l4_2_5.getPrev();
  final State p = l5_6.getPrev();
  // The same factory call as in every other handler; only the replayed visit method differs.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_6.getNode(), l4_2_5.getNode(), l3_2_2_5.getNode(), l2_2_3_6.getNode(), l1_2_4_7.getNode(), getNode())).visitIn(symbol);
}

    /**
     * Tilda is handled like the comparison symbols: reduce the call, then hand the symbol on.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_8 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_7 = l1_2_4_8.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_6 = l2_2_3_7.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_6 = l3_2_2_6.getPrev();
  final StackState<Expression<?>,? extends State> l5_7 = l4_2_6.getPrev();
  final State p = l5_7.getPrev();
  // Replays Tilda after the goto, keeping the input position unchanged.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_7.getNode(), l4_2_6.getNode(), l3_2_2_6.getNode(), l2_2_3_7.getNode(), l1_2_4_8.getNode(), getNode())).visitTilda(symbol);
}

    /**
     * Each comparison symbol (Gt, Lt, GtEqual, LtEqual) takes this identical reduce path.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_9 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_8 = l1_2_4_9.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_7 = l2_2_3_8.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_7 = l3_2_2_7.getPrev();
  final StackState<Expression<?>,? extends State> l5_8 = l4_2_7.getPrev();
  final State p = l5_8.getPrev();
  // After the reduce, the Gt lookahead goes to the state returned for the new atomic expression.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_8.getNode(), l4_2_7.getNode(), l3_2_2_7.getNode(), l2_2_3_8.getNode(), l1_2_4_9.getNode(), getNode())).visitGt(symbol);
}

    /**
     * Reduce on Lt, mirroring visitGt.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_10 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_9 = l1_2_4_10.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_8 = l2_2_3_9.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_8 = l3_2_2_8.getPrev();
  final StackState<Expression<?>,? extends State> l5_9 = l4_2_8.getPrev();
  final State p = l5_9.getPrev();
  // Replays Lt to the goto state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_9.getNode(), l4_2_8.getNode(), l3_2_2_8.getNode(), l2_2_3_9.getNode(), l1_2_4_10.getNode(), getNode())).visitLt(symbol);
}

    /**
     * Reduce on GtEqual before the comparison is processed.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_11 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_10 = l1_2_4_11.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_9 = l2_2_3_10.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_9 = l3_2_2_9.getPrev();
  final StackState<Expression<?>,? extends State> l5_10 = l4_2_9.getPrev();
  final State p = l5_10.getPrev();
  // Replays GtEqual to the goto state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_10.getNode(), l4_2_9.getNode(), l3_2_2_9.getNode(), l2_2_3_10.getNode(), l1_2_4_11.getNode(), getNode())).visitGtEqual(symbol);
}

    /**
     * Reduce on LtEqual before the comparison is processed.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_12 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_11 = l1_2_4_12.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_10 = l2_2_3_11.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_10 = l3_2_2_10.getPrev();
  final StackState<Expression<?>,? extends State> l5_11 = l4_2_10.getPrev();
  final State p = l5_11.getPrev();
  // Replays LtEqual to the goto state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_11.getNode(), l4_2_10.getNode(), l3_2_2_10.getNode(), l2_2_3_11.getNode(), l1_2_4_12.getNode(), getNode())).visitLtEqual(symbol);
}

    /**
     * This RPar is a second closing parenthesis, because this state's own RPar is already its
     * node. The lookahead therefore belongs to an enclosing group, and the call must be reduced
     * before that group can close.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_13 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_12 = l1_2_4_13.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_11 = l2_2_3_12.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_11 = l3_2_2_11.getPrev();
  final StackState<Expression<?>,? extends State> l5_12 = l4_2_11.getPrev();
  final State p = l5_12.getPrev();
  // The replayed RPar reaches the state below the reduced call, which can match it with an earlier
  // left parenthesis if its grammar has one.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_12.getNode(), l4_2_11.getNode(), l3_2_2_11.getNode(), l2_2_3_12.getNode(), l1_2_4_13.getNode(), getNode())).visitRPar(symbol);
}

    /**
     * Covers the token that the Named annotation labels "%", treated like any other lookahead that
     * ends the call.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_14 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_13 = l1_2_4_14.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_12 = l2_2_3_13.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_12 = l3_2_2_12.getPrev();
  final StackState<Expression<?>,? extends State> l5_13 = l4_2_12.getPrev();
  final State p = l5_13.getPrev();
  // The token object is replayed unchanged through visitToken$$$$$ on the goto state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_13.getNode(), l4_2_12.getNode(), l3_2_2_12.getNode(), l2_2_3_13.getNode(), l1_2_4_14.getNode(), getNode())).visitToken$$$$$(symbol);
}

    /**
     * Or ends the call; reducing first lets the state below combine the reduced value with what
     * follows Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_15 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_14 = l1_2_4_15.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_13 = l2_2_3_14.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_13 = l3_2_2_13.getPrev();
  final StackState<Expression<?>,? extends State> l5_14 = l4_2_13.getPrev();
  final State p = l5_14.getPrev();
  // Replays Or after building the atomic expression.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_14.getNode(), l4_2_13.getNode(), l3_2_2_13.getNode(), l2_2_3_14.getNode(), l1_2_4_15.getNode(), getNode())).visitOr(symbol);
}

    /**
     * And ends the call the same way as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_16 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_15 = l1_2_4_16.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_14 = l2_2_3_15.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_14 = l3_2_2_14.getPrev();
  final StackState<Expression<?>,? extends State> l5_15 = l4_2_14.getPrev();
  final State p = l5_15.getPrev();
  // Replays And after building the atomic expression.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_15.getNode(), l4_2_14.getNode(), l3_2_2_14.getNode(), l2_2_3_15.getNode(), l1_2_4_16.getNode(), getNode())).visitAnd(symbol);
}

    /**
     * Plus after the call: reduce, then let the goto state handle Plus with the reduced value as
     * its left side.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_17 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_16 = l1_2_4_17.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_15 = l2_2_3_16.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_15 = l3_2_2_15.getPrev();
  final StackState<Expression<?>,? extends State> l5_16 = l4_2_15.getPrev();
  final State p = l5_16.getPrev();
  // Replays Plus to the returned state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_16.getNode(), l4_2_15.getNode(), l3_2_2_15.getNode(), l2_2_3_16.getNode(), l1_2_4_17.getNode(), getNode())).visitPlus(symbol);
}

    /**
     * Minus is handled exactly like Plus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_18 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_17 = l1_2_4_18.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_16 = l2_2_3_17.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_16 = l3_2_2_16.getPrev();
  final StackState<Expression<?>,? extends State> l5_17 = l4_2_16.getPrev();
  final State p = l5_17.getPrev();
  // Replays Minus to the returned state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_17.getNode(), l4_2_16.getNode(), l3_2_2_16.getNode(), l2_2_3_17.getNode(), l1_2_4_18.getNode(), getNode())).visitMinus(symbol);
}

    /**
     * Star ends the call the same way; the operator is left to the state after the reduce.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_19 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_18 = l1_2_4_19.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_17 = l2_2_3_18.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_17 = l3_2_2_17.getPrev();
  final StackState<Expression<?>,? extends State> l5_18 = l4_2_17.getPrev();
  final State p = l5_18.getPrev();
  // Replays Star to the returned state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_18.getNode(), l4_2_17.getNode(), l3_2_2_17.getNode(), l2_2_3_18.getNode(), l1_2_4_19.getNode(), getNode())).visitStar(symbol);
}

    /**
     * Sl is reduced on like the other operators.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_20 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_19 = l1_2_4_20.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_18 = l2_2_3_19.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_18 = l3_2_2_18.getPrev();
  final StackState<Expression<?>,? extends State> l5_19 = l4_2_18.getPrev();
  final State p = l5_19.getPrev();
  // Replays Sl to the returned state.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_19.getNode(), l4_2_18.getNode(), l3_2_2_18.getNode(), l2_2_3_19.getNode(), l1_2_4_20.getNode(), getNode())).visitSl(symbol);
}

    /**
     * A dot after the call also reduces first. The replayed Dot can then begin another ". id" step
     * on the reduced value if the goto state accepts it, which is how chained member calls can
     * continue.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_21 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_20 = l1_2_4_21.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_19 = l2_2_3_20.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_19 = l3_2_2_19.getPrev();
  final StackState<Expression<?>,? extends State> l5_20 = l4_2_19.getPrev();
  final State p = l5_20.getPrev();
  // The atomic expression becomes the receiver candidate for the replayed Dot.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_20.getNode(), l4_2_19.getNode(), l3_2_2_19.getNode(), l2_2_3_20.getNode(), l1_2_4_21.getNode(), getNode())).visitDot(symbol);
}

    /**
     * A comma is not consumed here. After the reduce it goes to the goto state, which can use it
     * to separate the reduced value from what follows.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_22 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_21 = l1_2_4_22.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_20 = l2_2_3_21.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_20 = l3_2_2_20.getPrev();
  final StackState<Expression<?>,? extends State> l5_21 = l4_2_20.getPrev();
  final State p = l5_21.getPrev();
  // Replays Comma to the state returned for the atomic expression.
  return p.visitAtomicExpressionOfAny(getFactory().is(l5_21.getNode(), l4_2_20.getNode(), l3_2_2_20.getNode(), l2_2_3_21.getNode(), l1_2_4_22.getNode(), getNode())).visitComma(symbol);
}

    /**
     * This returns the six values covered by this state, in the same bottom-to-top order that the
     * reduce passes to the factory. The list comes from Arrays.asList, so it has a fixed size:
     * adding or removing elements throws, though set still works.
     */
    public List<Object> stack() {
  // Performs the same downward walk as the reduce handlers but only reads the nodes; it builds
  // nothing and does not call the factory.
  final StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> l1_2_4_23 = getPrev();
  final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> l2_2_3_22 = l1_2_4_23.getPrev();
  final StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> l3_2_2_21 = l2_2_3_22.getPrev();
  final StackState<Dot,StackState<Expression<?>,? extends State>> l4_2_21 = l3_2_2_21.getPrev();
  final StackState<Expression<?>,? extends State> l5_22 = l4_2_21.getPrev();
  // The argument order matches the factory call in the handlers above, so index 0 holds the
  // receiver expression and index 5 holds this state's own RPar node.
  return Arrays.asList(
    l5_22.getNode(), l4_2_21.getNode(), l3_2_2_21.getNode(), l2_2_3_22.getNode(), l1_2_4_23.getNode(), getNode()
  );
}
}
