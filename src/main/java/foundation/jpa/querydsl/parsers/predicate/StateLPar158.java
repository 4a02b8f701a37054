/*
 * Parser state for the point just after an identifier and an opening parenthesis, where an
 * argument list may begin. Each visit method takes the next shifted symbol or reduced nonterminal
 * and returns a new state that keeps this one as its predecessor, so the chain of states is the
 * parse stack. The same factory is passed unchanged to every successor. A closing parenthesis that
 * arrives at once is turned into an empty argument list before it is consumed.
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
 * The type bounds make the held node an LPar and the predecessor a state that holds an Identifier;
 * stack() depends on that bound when it casts getPrev().
 */
public class StateLPar158 extends StackState<LPar, StackState<Identifier, ? extends State>> {
  public StateLPar158(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
    super(factory, node, prev);
  }
/**
 * For input such as name(), the ')' comes straight after '(': the empty list from
 * CommaSeparated.Rules.is() is pushed first, then the same RPar is replayed on the resulting
 * state, giving name, (, [], ). Without that step there would be no list for the ')' to close.
 */
public State visitRPar(RPar symbol) throws UnexpectedInputException {
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  /**
   * A complete list, empty or not, moves to the state that waits for the closing parenthesis.
   */
  public State visitCommaSeparatedListOfExpressionOfAny(List<com.querydsl.core.types.Expression<?>> symbol) {
    return new StateCommaSeparatedListOfExpressionOfAny15(getFactory(), symbol, this);
  }
  /**
   * A list with at least one item, which may still be extended by a comma.
   */
  public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<com.querydsl.core.types.Expression<?>> symbol) {
    return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
  }
  /**
   * From here on, each method covers one symbol that can start or finish an argument expression,
   * and pushes exactly one new frame that links back to this state.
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
   * Literal values get separate successors by type: Object, Double, Long, String, True and False.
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
   * Returns the two symbols this frame stands for, oldest first: the identifier, then the
   * parenthesis.
   */
  public List<Object> stack() {
    final StackState<Identifier,? extends State> stack1 = (StackState<Identifier,? extends State>)getPrev();
    return Arrays.asList(stack1.getNode(), getNode());
  }
}
