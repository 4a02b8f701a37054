/*
 * Reduces the four top parser-stack entries Not, LPar, Expression and RPar into one node when one
 * of the lookaheads Else, When, Or or And arrives. Each of the four handlers walks the typed prev
 * chain down to the state p4 under those entries. It has the factory's is method build the node
 * from them in stack order, gives that node to p4 through visitLogicalAndExpressionOfAny, and then
 * replays the same lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the exact entries below this one, so each getPrev step returns
 * a concretely typed state and needs no cast; only the deepest level is left open as State.
 */
public class StateRPar85 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

  /**
   * prev must already be an Expression entry over LPar over Not, which the generic signature
   * enforces at compile time; node is this state's own RPar.
   */
  public StateRPar85(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  
  /**
   * The reduction does not consume the lookahead: Else is passed on to whatever state p4 yields
   * for the new node, so parsing continues from there with the same symbol.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Not, ? extends State>> p2 = p1.getPrev();
    StackState<Not, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitElse(symbol);
  }

  /**
   * Identical to visitElse except that When is the symbol replayed.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Not, ? extends State>> p2 = p1.getPrev();
    StackState<Not, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitWhen(symbol);
  }

  /**
   * Same reduction; Or is replayed on the returned state.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Not, ? extends State>> p2 = p1.getPrev();
    StackState<Not, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * Same reduction; And is replayed on the returned state.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Not, ? extends State>> p2 = p1.getPrev();
    StackState<Not, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * Returns the nodes this state covers, bottom to top: Not, LPar, Expression, RPar. The state p4
   * below them is not included.
   */
  public List<Object> stack() {
    // Listing the entries needs nothing from p4, so the walk stops at p3.
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Not, ? extends State>> p2 = p1.getPrev();
    StackState<Not, ? extends State> p3 = p2.getPrev();
    return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }

}
