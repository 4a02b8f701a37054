/*
 * Turns the stack top Token, LPar, Expression, RPar into a single expression when the next symbol
 * is one of nine lookaheads. Each visit method reaches the lower three nodes through chained
 * getPrev() calls and combines all four with the factory's is2 method. The result goes to the
 * state under the group through visitAtomicExpressionOfAny, and the same lookahead is then
 * dispatched to the state returned by that call. The lookahead is processed again after the
 * reduction, not consumed.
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
 * Type parameters encode the stack this state expects: RPar on top, then Expression, LPar and
 * Token, then any State. All getPrev() chains here assume this layout.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateRPar58 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  // The closing parenthesis becomes this entry's node. prev must already hold the Expression, LPar
  // and Token beneath it, because each visit method reads all three.
  public StateRPar58(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // The chain descends one entry per step: cur0 is the Expression, cur1 the LPar, cur2 the
    // Token.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    // cur3 is the state beneath the whole group, and the reduced expression is pushed onto it. The
    // four entries thus collapse into one.
    final State cur3 = cur2.getPrev();
    // is2 gets the nodes in stack order, bottom to top: Token, LPar, Expression, RPar. The goto
    // via visitAtomicExpressionOfAny precedes visitWhen so that When meets the state after the
    // reduced expression.
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitWhen(symbol);
  }
  // The same reduction as visitWhen, followed by giving the Or symbol to the state produced.
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitAnd(symbol);
  }
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitSl(symbol);
  }
  // Handles the token named "%". The group is reduced first, then that token is forwarded
  // unchanged to the new state.
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitToken(symbol);
  }
  // A Dot lookahead triggers the reduction too, so the Dot is read with the whole reduced
  // expression already on the stack.
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is2(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitDot(symbol);
  }
  // Gives the four group nodes bottom to top, the same order is2 takes them. It reads no further
  // than cur2, so the state under the group is excluded.
  public List<Object> stack() { final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    return Arrays.asList(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode());
  }
}
