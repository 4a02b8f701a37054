/*
 * Handles the same member-access handle as expression parsing, but for the lookaheads that can
 * follow an item in an ordering list. End of input, the asc, desc and nulls tokens, a comma,
 * boolean connectives, arithmetic operators, "%" and a further dot each reduce the expression, dot
 * and identifier through the factory's is method. The token is then replayed on the goto state of
 * the state below. An opening parenthesis shifts to StateLPar228 with this state kept underneath.
 * The comparison and keyword tokens handled in the expression-only variant have no override here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after {@code expression . Identifier} inside an order list; most lookaheads
 * reduce the three stacked nodes to an atomic expression, an opening parenthesis shifts instead.
 */
public class StateIdentifier98 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

  /**
   * prev must hold the dot over the expression; the identifier becomes the new top.
   */
  public StateIdentifier98(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }
  /**
   * End reduces, so a trailing access such as `a.b` at the end of the input is finished before the
   * end marker is replayed. prev0 is the state under the expression and returns the goto state
   * that then handles End.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // Unwinds the handle: prev2 holds the dot, prev1 the expression, and prev0 the state parsing
    // resumes from.
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitEnd(symbol);
  }
  /**
   * The token named "asc" closes the access, so `a.b asc` treats the whole access as one
   * expression ahead of the direction keyword.
   */
  @Override
  public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitToken$$$(symbol);
  }
  /**
   * Same for "desc"; the replayed token reaches its own visit method on the goto state.
   */
  @Override
  public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitToken$$$$(symbol);
  }
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * The token named "nulls" reduces too, so an access can be followed by a nulls clause.
   */
  @Override
  public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitToken(symbol);
  }
  /**
   * A comma ends the current item. In `a.b, c` the access is reduced before the comma is replayed,
   * so the next item starts after a completed expression.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitComma(symbol);
  }


  /**
   * Arithmetic operators reduce first, so `a.b + 1` uses the access as one operand.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * A further dot folds the chain from the left, making `a.b` one atomic expression before `.c` is
   * read.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitDot(symbol);
  }
  /**
   * Shifts: the parenthesis goes on top of this state, leaving the three nodes stacked for a rule
   * that uses them together with the parenthesized part.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar228(getFactory(), symbol, this);
  }

  /**
   * Lists the stacked nodes bottom to top, expression, dot and identifier, without popping them;
   * the list from Arrays.asList is fixed-size.
   */
  public List<Object> stack() {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    return Arrays.asList(prev1.getNode(), prev2.getNode(), getNode());
  }
}
