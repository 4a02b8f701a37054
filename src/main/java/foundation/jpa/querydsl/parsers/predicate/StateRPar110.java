/*
 * Reduces a parenthesised expression that follows a token once the parser has read its closing
 * parenthesis. The generic type of this state fixes the stack shape below it: Token, LPar,
 * Expression, then this RPar on top. For each of the ten lookahead symbols overridden here, the
 * matching visit method does the same three steps. It walks down four frames, builds one atomic
 * expression with the factory's is4 rule, and hands that expression to the state found beneath
 * those frames. It then replays the same lookahead on the state that comes back, so the lookahead
 * is not consumed by the reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * Each StackState level holds one node and a link to the frame below. getPrev therefore steps one
 * symbol down the stack, and the nesting lists the symbols from top to bottom.
 */
public class StateRPar110 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * The prev parameter's type only accepts a stack whose top three frames are Expression, LPar and
   * Token. This makes the reduction's casts unnecessary.
   */
  public StateRPar110(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  @SuppressWarnings("all")
  public State visitElse(final Else symbol) throws UnexpectedInputException {
    // Here ln is the Expression frame, lp the LPar frame and t the Token frame. alt is whatever
    // state lies beneath all four and is where the reduced result goes back to.
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    // For the stack alt, Token, LPar, Expression, RPar with lookahead Else, is4 gets the four
    // nodes in bottom-to-top order. alt turns the result into a new state, and that state then
    // receives Else.
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitElse(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitWhen(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitAnd(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitPlus(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitMinus(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitStar(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitSl(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    // The token is passed on unchanged after the reduction, so the state that alt returns decides
    // what a following token means.
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitToken(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    val alt = t.getPrev();
    // Whether a dot may follow the reduced expression is decided by the state that alt returns,
    // not by this state.
    return alt.visitAtomicExpressionOfAny(this.getFactory().is4(t.getNode(), lp.getNode(), ln.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * This returns the four nodes this state holds, from the bottom up: Token, LPar, Expression,
   * RPar.
   */
  @SuppressWarnings("all")
  public List<Object> stack() {
    val ln = this.getPrev();
    val lp = ln.getPrev();
    val t = lp.getPrev();
    // alt is not listed because it is not part of this rule. The order matches the argument order
    // of is4.
    return Arrays.asList(t.getNode(), lp.getNode(), ln.getNode(), this.getNode());
  }
}
