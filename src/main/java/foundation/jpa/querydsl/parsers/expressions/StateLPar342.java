/*
 * Parser state reached when an opening parenthesis follows an expression, a dot and an identifier,
 * so the stack below it reads expression, dot, identifier, parenthesis. Each visit method is a
 * shift or goto step: it wraps the incoming symbol in a new state object whose previous state is
 * this one, so the stack grows as a linked chain and the SelectRules factory is passed along
 * unchanged. Symbols that can begin what goes inside the parentheses move into expression,
 * operator, literal and aggregate-token states. Finished grammar symbols move to the matching goto
 * state. A closing parenthesis that arrives straight away is handled by first supplying a list
 * built from the rules and then replaying the parenthesis against the resulting list state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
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
 * The type parameters spell out the stack shape beneath the parenthesis, identifier then dot then
 * expression. The cast-free walk in stack() depends on this state being constructed only on that
 * shape.
 */
public class StateLPar342 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {
  public StateLPar342(SelectRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // With nothing between the parentheses, no expression state ever reduces into a list. So a
    // list taken from CommaSeparated.Rules.is() is pushed first, and the same closing parenthesis
    // is then visited on the new list state; any UnexpectedInputException from there reaches the
    // caller.
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  @Override
  public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
    // The target here, StateCommaSeparatedListOfExpressionOfAny34, is the only transition in which
    // this class differs from StateLPar343 and StateLPar360, which share its stack shape.
    return new StateCommaSeparatedListOfExpressionOfAny34(getFactory(), symbol, this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    return new StateExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase10(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot14(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus30(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A nested opening parenthesis pushes its own state above this one, so each level of nesting
    // adds one link to the chain.
    return new StateLPar49(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier29(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("count")  Token symbol) {
    // Each aggregate keyword token, matched through its @Named value such as count, has its own
    // target state; all five keep this state as the previous link.
    return new StateToken$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum")  Token symbol) {
    return new StateToken$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg")  Token symbol) {
    return new StateToken$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min")  Token symbol) {
    return new StateToken$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max")  Token symbol) {
    return new StateToken$$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject27(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble27(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong27(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString27(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue27(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse27(getFactory(), symbol, this);
  }

  /**
   * Gives the symbols held by this state and the three below it, oldest first: expression, dot,
   * identifier, parenthesis.
   */
  public List<Object> stack() {
    // Each getPrev step is already typed one level deeper, so the three steps down need no casts.
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
    StackState<Expression<?>, ? extends State> expression = dot.getPrev();
    return Arrays.asList(expression.getNode(), dot.getNode(), identifier.getNode(), getNode());
  }

}
