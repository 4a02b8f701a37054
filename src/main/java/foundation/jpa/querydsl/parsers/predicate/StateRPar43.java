/*
 * Closes a parenthesised group in a shift-reduce parser for query predicates. The state sits on a
 * stack that holds, from the bottom up, a Token, an LPar, an Expression and an RPar. On each
 * lookahead symbol it accepts, it reduces those four entries through QueryRules.is into one atomic
 * expression. The state beneath the Token takes that expression with visitAtomicExpressionOfAny.
 * The lookahead is then passed, unconsumed, to whatever state that call returns. The stack()
 * method exposes the same four entries for inspection without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
 * The nested StackState type arguments spell out the expected stack layout, so each getPrev() step
 * below is statically typed and needs no casts. A state can only be built on top of exactly this
 * Expression, LPar, Token chain.
 */
public class StateRPar43 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Pushes the RPar onto prev; the factory passed here is the one every reduction in this class
   * calls.
   */
  public StateRPar43(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // In each visit method, node is the Expression entry, node1 the LPar, node2 the Token, and
    // node3 the state that was below the Token, which is where the reduced result goes.
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    // Arguments go bottom first (Token, LPar, Expression, RPar), the same order stack() reports.
    // The Equal is not consumed by the reduction: the state returned for the new atomic expression
    // must handle it, and that state may reduce further or shift. Any UnexpectedInputException it
    // throws propagates unchanged.
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitEqual(symbol);
  }

  /**
   * Identical reduction to visitEqual; only the symbol re-dispatched afterwards differs, and the
   * same holds for every visit method below.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitNot(symbol);
  }

  /**
   * For a following In, the whole parenthesised group becomes the single left operand before the
   * In is seen by the lower state.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitLtEqual(symbol);
  }

  /**
   * For nested groups such as Token ( Expression ) ), this inner group reduces first. The second
   * RPar then reaches a lower state, which may itself be another instance of this class one level
   * out.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitRPar(symbol);
  }

  /**
   * The reduction happens before Or, And and the arithmetic symbols alike. Nothing can extend a
   * group already closed by RPar, so operator precedence is left entirely to the states below.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitSl(symbol);
  }

  /**
   * A Token lookahead is handled the same way: it is handed whole to the state produced by the
   * reduction rather than read here.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitToken(symbol);
  }

  /**
   * A Dot after the closing parenthesis is also applied to the reduced atomic expression, not to
   * the inner Expression alone.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitDot(symbol);
  }

  /**
   * A Comma following the group likewise sees the four entries already reduced to one expression,
   * so the group counts as a single item before the separator.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    var node3 = node2.getPrev();
    return node3.visitAtomicExpressionOfAny(getFactory().is(node2.getNode(), node1.getNode(), node.getNode(), getNode()))
      .visitComma(symbol);
  }

  /**
   * Returns the four symbols this state holds, bottom first, matching the argument order used in
   * the reductions.
   */
  public List<Object> stack() {
    // Only three links are followed because node3 holds a parser state, not a symbol of this rule.
    // The stack is read without being changed, and Arrays.asList gives a fixed-size list, so
    // callers cannot add or remove entries.
    var node = getPrev();
    var node1 = node.getPrev();
    var node2 = node1.getPrev();
    return Arrays.asList(node2.getNode(), node1.getNode(), node.getNode(), getNode());
  }
}
