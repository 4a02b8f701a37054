/*
 * Finishes a method-call form: a target expression, a Dot, an identifier, a parenthesised argument
 * list and the closing parenthesis. Each override walks five links down the prev chain and builds
 * one value with factory.is from the six nodes in shift order. That value goes to the state under
 * the target through visitAtomicExpressionOfAny, and the lookahead is replayed on the state
 * returned. RPar and Comma are among the overridden lookaheads, so a call can be reduced while it
 * sits inside an enclosing list or parenthesis. Else and When are not overridden here and go to
 * the inherited methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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

// Reduces "expression . identifier ( list )" to an atomic expression on each accepted lookahead.
public class StateRPar104 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar,
   StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>>
{
   /**
    * Built only above a list, a left parenthesis, an identifier, a Dot and the target expression.
    */
   public StateRPar104(QueryRules factory, RPar node, StackState<List<Expression<?>>,
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev)
   {
      // The typed prev chain guarantees the reductions can reach list, LPar, identifier, Dot and
      // target in exactly five getPrev steps.
      super(factory, node, prev);
   }

   /**
    * In "(a.b(c))" the first RPar is this node and the second belongs to the outer group. The call
    * is reduced first, and that outer RPar is then replayed on the state returned by the goto.
    */
   @Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException {
      // s1 holds the argument list, s2 the LPar, s3 the method identifier, s4 the Dot and s5 the
      // target expression.
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      // s6 lies below the whole rule; it is the state that receives the reduced call, so it must
      // be fetched before the nodes are combined.
      State s6 = s5.getPrev();
      // The argument order for factory.is is target, Dot, identifier, LPar, list, RPar. Swapping
      // any of them would pass nodes to positions whose types no longer match.
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitRPar(symbol);
   }

   /**
    * For "a.b(c) or d", the call is reduced to one atomic expression before Or is replayed, so the
    * next state sees a single value where six symbols were.
    */
   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitOr(symbol);
   }

   /**
    * And follows the same path as Or: reduce the six frames, then replay And on the returned
    * state.
    */
   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitAnd(symbol);
   }

   /**
    * In "f(a.b(c), d)" the Comma after the inner call triggers this reduction. The state beneath
    * a.b(c)'s target thus holds a finished atomic expression when the Comma is replayed.
    */
   @Override
   public State visitComma(Comma symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitComma(symbol);
   }

   /**
    * With "a.b(c) + 1" the Plus is replayed only after the call has been reduced, so the
    * arithmetic starts from the call value.
    */
   @Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitPlus(symbol);
   }

   /**
    * Minus gets the same reduce-then-replay handling as Plus, with the six nodes in identical
    * order.
    */
   @Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitMinus(symbol);
   }

   /**
    * Star also ends the call form here and is replayed on the state returned by
    * visitAtomicExpressionOfAny.
    */
   @Override
   public State visitStar(Star symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitStar(symbol);
   }

   /**
    * Sl follows the same pattern; the call value is built before the operator is passed on.
    */
   @Override
   public State visitSl(Sl symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitSl(symbol);
   }

   /**
    * The Named annotation tags this Token parameter with "%"; it still triggers the full six-frame
    * reduction before being replayed.
    */
   @Override
   public State visitToken(@Named(value="%") Token symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitToken(symbol);
   }

   /**
    * A Dot lookahead, as in "a.b(c).d", reduces a.b(c) first, so the following Dot meets the call
    * value as its target.
    */
   @Override
   public State visitDot(Dot symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      State s6 = s5.getPrev();
      return s6.visitAtomicExpressionOfAny(this.getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitDot(symbol);
   }

   /**
    * Lists the six stacked symbols from the bottom up.
    */
   public List<Object> stack()
   {
      // Skips s6, the state beneath the target expression, so exactly the six rule symbols appear
      // in the list.
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s1 = this.getPrev();
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
      StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
      StackState<Dot, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
      StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
      return Arrays.asList(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
   }
}
