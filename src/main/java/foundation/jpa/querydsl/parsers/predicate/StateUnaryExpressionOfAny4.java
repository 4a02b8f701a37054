/*
 * Promotes a unary expression to a multiplicative expression where RPar can close the operand. Its
 * lookaheads cover comparison, logical and arithmetic operators, the % token and RPar, but neither
 * End nor Then. Each visit method pops this single level and passes the unchanged node to the
 * previous state's visitMultiplicativeExpressionOfAny goto. It then replays the lookahead on the
 * state that goto returns, so the reduction always happens before the symbol is handled anywhere
 * else.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Same shape as StateUnaryExpressionOfAny32; only the set of handled lookaheads differs.
 */
public class StateUnaryExpressionOfAny4 extends StackState<Expression<?>, State>{
  public StateUnaryExpressionOfAny4(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Equal cannot be combined with the operand at this grammar level. In (a = b), with a here, a is
   * first handed up as a multiplicative operand, and the Equal is then offered to the returned
   * state.
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitEqual(symbol);
  }

  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitExclEqual(symbol);
  }

  public State visitIs(Is symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitIs(symbol);
  }

  public State visitNot(Not symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitNot(symbol);
  }

  public State visitIn(In symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitIn(symbol);
  }

  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitTilda(symbol);
  }

  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitGt(symbol);
  }

  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitLt(symbol);
  }

  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitGtEqual(symbol);
  }

  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitLtEqual(symbol);
  }

  /**
   * RPar is what distinguishes this state: in (a), the RPar arrives while a is on top here, so a
   * is promoted before any other state sees the parenthesis.
   */
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitRPar(symbol);
  }

  public State visitOr(Or symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitAnd(symbol);
  }

  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitPlus(symbol);
  }

  /**
   * A Minus after an operand goes through the same promotion; whether it is then treated as
   * subtraction is decided by the returned state.
   */
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitMinus(symbol);
  }

  public State visitStar(Star symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitStar(symbol);
  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitSl(symbol);
  }

  /**
   * Only the Token named % reaches this overload, and it triggers the same promotion as the other
   * symbols.
   */
  public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitToken(symbol);
  }

  /**
   * A single-element list with the operand node.
   */
  public java.util.List<Object> stack() {
    return java.util.Arrays.<Object>asList(getNode());
  }
}
