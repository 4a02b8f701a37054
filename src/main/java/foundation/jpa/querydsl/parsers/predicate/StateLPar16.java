/*
 * Parser state for an identifier followed by an opening parenthesis, where a possibly empty
 * argument list comes next. Every visit method makes one new state whose predecessor is this one,
 * so walking back through the predecessors recovers the parse stack. The factory flows unchanged
 * from state to state. When ')' comes at once, the state first reduces an empty list and then
 * passes the parenthesis on.
 */
package foundation.jpa.querydsl.parsers.predicate;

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
 * The held node is the LPar and the predecessor's node is an Identifier; the cast in stack()
 * relies on this.
 */
public class StateLPar16 extends StackState<LPar, StackState<Identifier, ? extends State>> {
  public StateLPar16(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
    super(factory, node, prev);
  }
/**
 * Example: for f(), the empty list from CommaSeparated.Rules.is() is pushed through
 * visitCommaSeparatedListOfExpressionOfAny, and the RPar is then handed to that new state, so the
 * stack reads f, (, [], ). Without that reduction the parenthesis would have no list to close.
 */
public State visitRPar(RPar symbol) throws UnexpectedInputException {
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  /**
   * A finished argument list goes to the state that expects the closing parenthesis.
   */
  public State visitCommaSeparatedListOfExpressionOfAny(List<com.querydsl.core.types.Expression<?>> symbol) {
    return new StateCommaSeparatedListOfExpressionOfAny2(getFactory(), symbol, this);
  }
  /**
   * A list that already holds one item or more and can still take more after a comma.
   */
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<com.querydsl.core.types.Expression<?>> symbol) {
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }
  /**
   * The following methods each handle one symbol that can begin or end an argument expression, and
   * each pushes one frame.
   */
  public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateExpressionOfAny9(getFactory(), symbol, this);
  }
  public State visitCase(Case symbol) {
    return new StateCase9(getFactory(), symbol, this);
  }
  public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
  }
  public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
  }
  public State visitNot(Not symbol) {
    return new StateNot13(getFactory(), symbol, this);
  }
  public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
  }
  public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
  }
  public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
  }
  public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
  }
  public State visitMinus(Minus symbol) {
    return new StateMinus29(getFactory(), symbol, this);
  }
  public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
    return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
  }
  public State visitLPar(LPar symbol) {
    return new StateLPar48(getFactory(), symbol, this);
  }
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier27(getFactory(), symbol, this);
  }
  public State visitToken$(@Named("count") Token symbol) {
    return new StateToken$26(getFactory(), symbol, this);
  }
  public State visitToken$$(@Named("sum") Token symbol) {
    return new StateToken$$26(getFactory(), symbol, this);
  }
  public State visitToken$$$(@Named("avg") Token symbol) {
    return new StateToken$$$26(getFactory(), symbol, this);
  }
  public State visitToken$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$26(getFactory(), symbol, this);
  }
  public State visitToken$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$26(getFactory(), symbol, this);
  }
  /**
   * Each literal type has its own successor: Object, Double, Long, String, True and False.
   */
  public State visitObject(Object symbol) {
    return new StateObject26(getFactory(), symbol, this);
  }
  public State visitDouble(Double symbol) {
    return new StateDouble26(getFactory(), symbol, this);
  }
  public State visitLong(Long symbol) {
    return new StateLong26(getFactory(), symbol, this);
  }
  public State visitString(String symbol) {
    return new StateString26(getFactory(), symbol, this);
  }
  public State visitTrue(True symbol) {
    return new StateTrue26(getFactory(), symbol, this);
  }
  public State visitFalse(False symbol) {
    return new StateFalse26(getFactory(), symbol, this);
  }
  /**
   * Returns the identifier, then the parenthesis, in the order they were pushed.
   */
  public List<Object> stack() {
    final StackState<Identifier,? extends State> stack1 = (StackState<Identifier,? extends State>)getPrev();
    return Arrays.asList(stack1.getNode(), getNode());
  }
}
