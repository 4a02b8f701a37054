/*
 * Handles the parser state reached when an expression, a dot and an identifier sit on top of the
 * parse stack. For most lookahead symbols it reduces. It walks back through the prev links to the
 * state below the expression and asks the OrderRules factory to combine the three nodes with is.
 * It hands the result to that lower state through visitAtomicExpressionOfAny, then replays the
 * same lookahead on the state that comes back. A left parenthesis instead shifts: it pushes
 * StateLPar360 on top of this state, so all three nodes stay on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after an expression, a dot and an identifier; reduces the three to an atomic
 * expression unless a left parenthesis follows.
 */
public class StateIdentifier261 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

  /**
   * The generic type of prev requires it to be a dot state sitting on an expression state, so
   * every reduction below can walk back two levels without checks.
   */
  public StateIdentifier261(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces on else. For input "a.b else", p2 holds the expression for a, p1 the dot and this
   * state the identifier b. The factory's is(a, dot, b) becomes an atomic expression of the state
   * under a, and else is then handled by whatever state that call returns, so the lookahead is
   * processed once, after the reduction.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    // p3 is the state that was current before the expression was pushed, and the reduction resumes
    // from it as if the three symbols had been one atomic expression.
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitElse(symbol);
  }

  /**
   * Same reduction as for else, with when as the lookahead; each reducing method in this class
   * follows this pattern and differs only in which visit call is replayed on the returned state.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
  }

  /**
   * Handles the token named "%" by its annotation, reducing first like the arithmetic operators.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * A further dot also reduces first. In a.b.c, the a.b part becomes an atomic expression before
   * the second dot is handled by the returned state, so paths are built from the left.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    final State p3 = p2.getPrev();
    return p3.visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
  }

  /**
   * The one shift in this state: nothing is reduced, and this state becomes prev of the new
   * StateLPar360, so the expression, dot and identifier remain for whatever handles the
   * parenthesised part; no UnexpectedInputException is declared.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar360(getFactory(), symbol, this);
  }

  /**
   * Lists the held nodes from deepest to top; for "a.b" that is the expression for a, the dot,
   * then the identifier b.
   */
  public List<Object> stack() {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> p1 = getPrev();
    final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
    return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
  }

}
