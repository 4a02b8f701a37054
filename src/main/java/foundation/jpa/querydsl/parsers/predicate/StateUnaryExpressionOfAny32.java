/*
 * Promotes a finished unary expression to a multiplicative expression without building anything
 * new. On each listed lookahead it passes its own node unchanged to the previous state's
 * visitMultiplicativeExpressionOfAny goto, then replays the lookahead on the state that returns.
 * Only one stack level is popped, since this rule has a single symbol. The lookaheads include Then
 * but not End or RPar, so an operand in this position can be closed by Then.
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * The predecessor is a plain State, unlike in StateUnaryExpressionOfAny3, because nothing beneath
 * this node has to be read.
 */
public class StateUnaryExpressionOfAny32 extends StackState<Expression<?>, State>{
  public StateUnaryExpressionOfAny32(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Example: in a * b = c, once b is a unary expression here, Equal makes this state hand b up as
   * a multiplicative operand. The returned state then decides whether a * b is reduced before
   * Equal goes further.
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // getPrev() is the state that was current before this operand was pushed, and it owns the goto
    // for MultiplicativeExpressionOfAny.
    State $prev = getPrev();
    // There is no factory call: the same Expression object moves up one grammar level. An
    // UnexpectedInputException from the returned state's visitEqual propagates out of this method.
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
   * Then is the lookahead that sets this state apart from StateUnaryExpressionOfAny4 and 36; it
   * ends the operand like any other listed symbol.
   */
  public State visitThen(Then symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitThen(symbol);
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

  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State $prev = getPrev();
    return ($prev.visitMultiplicativeExpressionOfAny((Expression<?>)getNode())).visitMinus(symbol);
  }

  /**
   * Star and Sl reduce too, so a chain such as a * b * c is extended by the state reached after
   * the reduction, never by this state.
   */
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
   * Only the operand is reported, matching the single stack level this state adds.
   */
  public java.util.List<Object> stack() {
    return java.util.Arrays.<Object>asList(getNode());
  }
}
