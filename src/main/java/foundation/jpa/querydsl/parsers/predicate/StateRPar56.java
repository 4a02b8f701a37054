/*
 * Reduces a parenthesised group and the token before it, the four stack entries Token, LPar,
 * Expression and RPar, into one expression when any of nine lookahead symbols arrives. Each visit
 * method walks getPrev() links down to those nodes and passes them bottom to top to the factory's
 * is method. It hands the result to the state below the group through visitAtomicExpressionOfAny,
 * then replays the same lookahead on the state that call returns. The lookahead is never consumed
 * here.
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
 * The nested type parameters fix the stack shape this state sits on: RPar on top, then an
 * Expression, an LPar and a Token, with any State underneath. Every getPrev() chain below depends
 * on that shape.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateRPar56 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  // node is the closing parenthesis on top. prev must already carry the Expression, LPar and Token
  // entries beneath it, because every visit method reads all three.
  public StateRPar56(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // cur0, cur1 and cur2 each step one entry further down: first the Expression, then the LPar,
    // then the Token.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    // cur3 is the state from before the Token was pushed. The reduced expression goes to it rather
    // than to this state, so the four entries give way to a single one.
    final State cur3 = cur2.getPrev();
    // Arguments follow stack order, bottom to top: Token, LPar, Expression, RPar. The reduction
    // must finish before visitWhen runs, because the When symbol has to be handled by the state
    // that follows the reduced expression.
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitWhen(symbol);
  }
  // Same reduction as visitWhen, after which the Or symbol is handed to the resulting state.
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitAnd(symbol);
  }
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitSl(symbol);
  }
  // This handler is for the token named "%". It reduces first and then passes that token on to the
  // new state, like the other handlers.
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitToken(symbol);
  }
  // Reducing before a Dot means the Dot is read with the whole reduced expression already on the
  // stack.
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    final State cur3 = cur2.getPrev();
    return cur3.visitAtomicExpressionOfAny(
        getFactory().is(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode())
    ).visitDot(symbol);
  }
  // Lists the four pending nodes bottom to top, in the same order the factory receives them. It
  // stops at cur2, so the state under the group is not included.
  public List<Object> stack() { final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> cur1 = cur0.getPrev();
    final StackState<Token, ? extends State> cur2 = cur1.getPrev();
    return Arrays.asList(cur2.getNode(), cur1.getNode(), cur0.getNode(), getNode());
  }
}
