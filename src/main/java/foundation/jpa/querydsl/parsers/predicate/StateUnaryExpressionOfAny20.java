/*
 * Completes a product. With an expression, a Star and then a unary expression on the stack, any
 * listed lookahead reduces the three frames to one node built by the factory's is method. The
 * parser is then re-entered with that node as a multiplicative expression. Each override walks
 * back two frames through getPrev to reach the left operand and the state below it. It calls
 * visitMultiplicativeExpressionOfAny on that lower state to get the goto state and hands it the
 * same lookahead. The lookaheads include End, so a product may close the input; When has no
 * override in this class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The generic type encodes the stack shape this state expects: the previous frame holds the Star,
 * and that frame's previous frame holds the left Expression. This lets each getPrev call in the
 * overrides return the right frame type.
 */
public class StateUnaryExpressionOfAny20 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
  /**
   * Built once the right operand of a Star has been read; prev must be the frame that holds that
   * Star.
   */
  public StateUnaryExpressionOfAny20(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }
  /**
   * This reduction is the same in every override. For a * b followed by =, the frames hold a, the
   * Star and b. The factory combines them in left, operator, right order into one Expression. The
   * state beneath a turns that Expression into a goto state, and = is replayed there.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // First step back: the frame for the Star, whose node is the operator passed to the factory.
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    // Second step back: the frame for the left operand, whose node becomes the factory's first
    // argument.
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    // The state below the left operand was active before the product began, so it decides the goto
    // for the whole reduced product.
    State prevState = (State)leftState.getPrev();
    // The goto is asked of prevState and not of a nearer frame, because the three frames are
    // replaced by the single combined node.
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitEqual(symbol);
  }
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitExclEqual(symbol);
  }
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitIs(symbol);
  }
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitNot(symbol);
  }
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitIn(symbol);
  }
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitTilda(symbol);
  }
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitGt(symbol);
  }
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitLt(symbol);
  }
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitGtEqual(symbol);
  }
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitLtEqual(symbol);
  }
  /**
   * At end of input the product is reduced the same way. End is then replayed, so a * b alone
   * becomes one node before End reaches the states below.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitEnd(symbol);
  }
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitAnd(symbol);
  }
  /**
   * For a * b + c, the product is built before the lower state sees +. The + that follows
   * therefore meets a single multiplicative expression in place of a, * and b.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitMinus(symbol);
  }
  /**
   * A second Star reduces the pending product first, so a * b * c becomes is(is(a, *, b), *, c),
   * with the first product as the left operand. The new Star is then offered to the goto state,
   * not shifted here.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitSl(symbol);
  }
  /**
   * The token named % triggers the same reduction, so a * b % c completes a * b before % is
   * handled.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    State prevState = (State)leftState.getPrev();
    return prevState.visitMultiplicativeExpressionOfAny(
        getFactory().is(leftState.getNode(), starState.getNode(), getNode())
        ).visitToken(symbol);
  }
  /**
   * Lists the three held symbols from bottom to top: left operand, Star and right operand. The two
   * lower ones are read through the same getPrev chain the reductions use.
   */
  public List<Object> stack() {
    StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
    StackState<Expression<?>, ? extends State> leftState =  starState.getPrev();
    return Arrays.asList(leftState.getNode(), starState.getNode(), getNode());
  }
}
