/*
 * Reduces a unary expression that sits alone on top of the parser stack to a multiplicative
 * expression when the lookahead is a comparison, logical, additive, multiplicative or When symbol.
 * Each override takes the state beneath this one and passes it the held node through
 * visitMultiplicativeExpressionOfAny to get the goto state. It then replays the same lookahead on
 * that new state, so one symbol can set off a chain of reductions before anything shifts it. The
 * node is passed on as it is; only the grammar symbol it stands for moves up a level.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * One stack frame of the parser. The inherited node is the parsed Expression, and prev is the
 * state that was active before this frame was pushed; prev later supplies the goto step.
 */
public class StateUnaryExpressionOfAny2 extends StackState<Expression<?>, State> {
  /**
   * Passes the factory, node and previous state to StackState unchanged; this state builds no node
   * of its own.
   */
  public StateUnaryExpressionOfAny2(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }
  /**
   * This reduction step is the same in every override here. For a = b, the lookahead = arrives
   * while b is held. b is handed to prev as a multiplicative expression, and = is offered to
   * whatever state that goto returns instead of being shifted here.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitEqual(symbol);
  }
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitExclEqual(symbol);
  }
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitIs(symbol);
  }
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitNot(symbol);
  }
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitIn(symbol);
  }
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitTilda(symbol);
  }
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitGt(symbol);
  }
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitLt(symbol);
  }
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitGtEqual(symbol);
  }
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitLtEqual(symbol);
  }
  /**
   * The When keyword is also a valid follower, so an operand may end just before it; the reduction
   * is the same as for the operators.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(symbol);
  }
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
  }
  /**
   * For a + b * c, the lookahead * also reduces b here to a multiplicative expression. The goto
   * state, not this one, then receives *, so b can become the left operand of the product.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
  }
  /**
   * The token named % is passed on in the same way as the other operators.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken(symbol);
  }
  /**
   * Returns the symbols this frame holds, just the one node, as a fixed-size list from
   * Arrays.asList.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
