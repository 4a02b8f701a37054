/*
 * Parser state reached once an expression, a dot and an identifier are stacked, with each state
 * linked to the one below it through getPrev. For most lookahead symbols it reduces. It walks down
 * to the dot state and the expression state, asks QueryRules.is to combine the three nodes, hands
 * the result to the state under the expression through visitAtomicExpressionOfAny, and then passes
 * the same lookahead to whatever state that call returns. An opening parenthesis is shifted
 * instead, which leaves all three symbols on the stack. Symbols with no override here go to the
 * inherited StackState handling.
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

/**
 * The nested type arguments spell out the stack shape, Identifier over Dot over Expression over
 * some State, so the getPrev chains below are typed and need no casts.
 */
public class StateIdentifier125 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

  /**
   * prev must be the dot state that itself sits on the expression state; every method below relies
   * on that two-level chain.
   */
  public StateIdentifier125(final QueryRules factory, final Identifier node, final StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Worked reduction for "x.name = 5": with [x, ., name] on the stack and '=' as lookahead, the
   * three nodes become one expression via is. The state below x receives it and returns the next
   * state. Only then is '=' visited, so the operator is still processed after the reduction rather
   * than consumed by it.
   */
  @Override
  public State visitEqual(final Equal symbol) throws UnexpectedInputException {
    // Walk down the stack to the dot state, then the expression state, then the state under the
    // expression. That last state receives the reduced result and decides which state comes next.
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    // The lookahead goes to the state returned by visitAtomicExpressionOfAny, not back to this
    // state; re-visiting it here would recurse into this same method.
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitExclEqual(symbol);
  }

  /**
   * Keyword operators such as is, not and in trigger the same reduction as the comparison symbols,
   * so in "x.name is ..." x.name first becomes a single atomic expression.
   */
  @Override
  public State visitIs(final Is symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(final Not symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(final In symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(final Gt symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(final Lt symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitLtEqual(symbol);
  }

  /**
   * A closing parenthesis also ends the dotted path, so in "(x.name)" x.name is reduced before the
   * state beneath handles ')'.
   */
  @Override
  public State visitRPar(final RPar symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitRPar(symbol);
  }

  /**
   * Boolean and arithmetic operators likewise reduce the path first. Any ordering between the
   * reduced operand and the operator is left to the states returned from
   * visitAtomicExpressionOfAny.
   */
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitSl(symbol);
  }

  /**
   * The token named "%" is treated like the other operator symbols: reduce, then forward.
   */
  @Override
  public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitToken(symbol);
  }

  /**
   * Chained access: in "x.a.b" the '.' after a causes x.a to be reduced first, so the next dot
   * attaches to that result and the grouping is (x.a).b.
   */
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * A comma closes the path in the same way, so in "x.a, y" x.a is reduced before the comma is
   * forwarded.
   */
  @Override
  public State visitComma(final Comma symbol) throws UnexpectedInputException {
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    final var outerState = expressionState.getPrev();
    return outerState.visitAtomicExpressionOfAny(this.getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitComma(symbol);
  }

  /**
   * This is the only shift in this state. An opening parenthesis is not reduced but pushed as a
   * new StateLPar252 with this state as its predecessor, so expression, dot and identifier stay
   * available to a later reduction. It declares no UnexpectedInputException because nothing is
   * dispatched further here.
   */
  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar252(this.getFactory(), symbol, this);
  }

  /**
   * Returns the symbols this state holds in bottom-to-top order, for example [expression, dot,
   * identifier] for "x.name".
   */
  public List<Object> stack() {
    // Only two getPrev steps are needed because the state under the expression contributes nothing
    // to this list.
    final var dotState = this.getPrev();
    final var expressionState = dotState.getPrev();
    return Arrays.asList(expressionState.getNode(), dotState.getNode(), this.getNode());
  }
}
