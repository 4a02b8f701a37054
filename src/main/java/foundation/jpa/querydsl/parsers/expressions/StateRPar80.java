/*
 * Performs the same four-entry reduction for a Token, LPar, Expression, RPar sequence, building
 * one atomic expression through the factory's is2 rule and handing it to the state beneath the
 * Token. It reacts to a narrower lookahead set: a further RPar, Or, And, Comma, the arithmetic
 * symbols, the "%" token and Dot, with no comparison symbols, keywords or End. Each override
 * reduces, obtains the goto state from visitAtomicExpressionOfAny and replays the unconsumed
 * lookahead on it. Other symbols fall to the inherited State methods, and stack() reports the four
 * nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The type arguments fix the stack shape read by every method: this RPar on top, then Expression,
 * LPar and Token, with an arbitrary State below the Token.
 */
public class StateRPar80 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

   /**
    * prev must carry that shape, because the visit methods unwind it through unchecked casts.
    */
   public StateRPar80(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
      super(factory, node, prev);
   }

   /**
    * Unlike the other overrides, this one sees a second closing parenthesis. Example: with stack
    * [p4, Token t, LPar, Expression e, RPar] and another RPar next, is2(t, (, e, )) builds x and
    * p4.visitAtomicExpressionOfAny(x) gives s. Then s.visitRPar receives the second RPar.
    */
   @Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException {
      // p1 is the Expression entry, reached through a raw cast of getPrev.
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      // p4 was the top state before the Token was shifted; once the four entries are popped, it is
      // the state that takes the goto on the new expression.
      State p4 = p3.getPrev();
      // The nodes are passed deepest first, matching the order in which they were shifted.
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      // The RPar was not consumed by the reduction, so it must be replayed; otherwise it would
      // vanish from the input.
      return s.visitRPar(symbol);
   }
   /**
    * Or and And reduce first, so the goto state sees a finished atomic expression before the
    * operator.
    */
   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitOr(symbol);
   }
   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitAnd(symbol);
   }
   /**
    * A Comma also reduces here, leaving the built expression on the stack of s ahead of the comma.
    */
   @Override
   public State visitComma(Comma symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitComma(symbol);
   }
   /**
    * The arithmetic symbols, "%" and Dot follow the identical reduce-then-replay path; only the
    * final visit call changes.
    */
   @Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitPlus(symbol);
   }
   @Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitMinus(symbol);
   }
   @Override
   public State visitStar(Star symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitStar(symbol);
   }
   @Override
   public State visitSl(Sl symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitSl(symbol);
   }
   @Override
   public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitToken$(symbol);
   }
   @Override
   public State visitDot(Dot symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitDot(symbol);
   }
   /**
    * Lists the pending Token, LPar, Expression and RPar nodes deepest first, leaving the stack
    * unchanged and not calling is2.
    */
   public List<Object> stack() {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
   }
}
