/*
 * Folds a Token, an LPar, an Expression and a closing RPar on top of the stack into one expression
 * whenever one of nine lookahead symbols is seen. Every visit method fetches the three lower nodes
 * through successive getPrev() calls and builds the expression with the factory's is1 method. It
 * gives that expression to the state beneath the Token via visitAtomicExpressionOfAny, and
 * dispatches the unchanged lookahead to whatever state comes back. The lookahead is only replayed,
 * never consumed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

import java.util.Arrays;
import java.util.List;

/**
 * The generic nesting describes the required stack: RPar, Expression, LPar and Token from top
 * down, then an arbitrary State. The getPrev() walks below rely on it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateRPar57 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  // The closing parenthesis is stored as this entry's node. prev must hold the Expression, LPar
  // and Token entries beneath it, since each visit method reads all three.
  public StateRPar57(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // Each step moves one entry down: cur0 is the Expression, cur1 the LPar, cur2 the Token.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    // cur3 lies below the whole group. It receives the reduced expression, which replaces the four
    // entries with one.
    final State cur3 = cur2.getPrev();
    // is1 receives the nodes bottom to top: Token, LPar, Expression, RPar. The goto through
    // visitAtomicExpressionOfAny has to happen before visitWhen, so that When is processed after
    // the reduced expression rather than after the parenthesis.
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitWhen(symbol);
  }
  // Reduces exactly as visitWhen does, then gives the Or symbol to the resulting state.
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitAnd(symbol);
  }
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitSl(symbol);
  }
  // Bound to the token named "%". The group is reduced first and the "%" token is then replayed
  // unchanged on the new state.
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitToken(symbol);
  }
  // A Dot after the group also forces the reduction, so the Dot is read with the whole reduced
  // expression already on the stack.
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is1(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitDot(symbol);
  }
  // Returns the group's four nodes bottom to top, the order is1 receives them. It never reads
  // below cur2, so the underlying state is not listed.
  public List<Object> stack() { final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    return Arrays.asList(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode());
  }
}
