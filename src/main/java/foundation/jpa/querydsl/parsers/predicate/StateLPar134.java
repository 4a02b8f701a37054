/*
 * Parser state for a '(' that follows an Identifier, the position where a comma-separated list of
 * expressions is parsed. Every visit method except visitRPar shifts the incoming symbol into a new
 * state whose prev is this, so the prev chain makes up the stack. visitRPar handles an immediate
 * ')' by first supplying a list value and then passing the ')' to the state that the list
 * produces. Its successor states differ from those of the Token-preceded '(' states, so the
 * argument position uses its own states for every precedence level.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape is an LPar over an Identifier state, and stack() depends on it.
 */
public class StateLPar134 extends StackState<LPar, StackState<Identifier,? extends State>> {

  /**
   * prev must hold the Identifier in front of the '('. The factory travels unchanged to every
   * successor.
   */
  public StateLPar134(QueryRules factory, LPar node, StackState<Identifier,? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    //noinspection unchecked
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
    return new StateCommaSeparatedListOfExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    return new StateExpressionOfAny9(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase9(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot13(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus29(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar48(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@Named("count") Token symbol) {
    return new StateToken$26(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("sum") Token symbol) {
    return new StateToken$$26(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("avg") Token symbol) {
    return new StateToken$$$26(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$26(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$26(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject26(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble26(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong26(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString26(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue26(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse26(getFactory(), symbol, this);
  }

  /**
   * Returns the Identifier and then the '(' as the two top stack symbols.
   */
  public List<Object> stack() {
    // Typed as an Identifier state, so getNode() returns the Identifier without a cast.
    StackState<Identifier,? extends State> previous = getPrev();
    return Arrays.asList(previous.getNode(), getNode());
  }
}
