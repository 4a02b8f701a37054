/*
 * When the parser has shifted a left parenthesis, an expression and a right parenthesis, this
 * state waits for the next token before acting. For each lookahead it overrides, it walks two
 * links down the prev chain and hands the three nodes to the factory's is method. The result goes
 * to the state found under the parenthesis through visitAtomicExpressionOfAny, and the same
 * lookahead is then replayed on the state that call returns. Lookaheads it does not override go to
 * the inherited visit methods instead.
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

import java.util.Arrays;
import java.util.List;

// Reduces "( expression )" to an atomic expression on each accepted lookahead.
public class StateRPar102 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>>
{
   /**
    * Built with the right parenthesis on top of the stack, above an expression state that sits on
    * the left parenthesis state.
    */
   public StateRPar102(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev)
   {
      // The reductions below recover the RPar and the lower frames only through getNode and
      // getPrev, so the typed prev chain passed here fixes the stack layout they rely on.
      super(factory, node, prev);
   }

   /**
    * The reduction must finish before Else is replayed, because the state reached through
    * visitAtomicExpressionOfAny, not this one, decides how Else continues. For input "(x) else",
    * factory.is(LPar, x, RPar) builds the value, and Else is then passed to the state that sat
    * under the LPar.
    */
   @Override
   public State visitElse(Else symbol) throws UnexpectedInputException {
      // s1 is the expression frame, s2 the LPar frame and s3 whatever lay below the group; the
      // frames are only read, never changed.
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitElse(symbol);
   }

   /**
    * When gets the same reduction as Else and is replayed unchanged on the state after the goto.
    */
   @Override
   public State visitWhen(When symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitWhen(symbol);
   }

   /**
    * For "(a) or b", the three symbols of (a) are reduced to one atomic expression first, so the
    * state that receives Or sees that single value in their place.
    */
   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitOr(symbol);
   }

   /**
    * And is reduced the same way, so the state handling And never sees the raw parentheses.
    */
   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitAnd(symbol);
   }

   /**
    * The arithmetic lookaheads also close the group here: in "(a) + 1" the Plus is replayed only
    * after (a) has been reduced.
    */
   @Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitPlus(symbol);
   }

   @Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitMinus(symbol);
   }

   @Override
   public State visitStar(Star symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitStar(symbol);
   }

   @Override
   public State visitSl(Sl symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitSl(symbol);
   }

   /**
    * The Named annotation tags this Token parameter with "%"; the token gets the same
    * reduce-then-replay treatment as the operator symbols.
    */
   @Override
   public State visitToken(@Named(value="%") Token symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitToken(symbol);
   }

   /**
    * A Dot after the group also reduces first, so "(a).b" continues from an atomic expression
    * rather than from the parentheses.
    */
   @Override
   public State visitDot(Dot symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      State s3 = s2.getPrev();
      return s3.visitAtomicExpressionOfAny(this.getFactory().is(s2.getNode(), s1.getNode(), this.getNode())).visitDot(symbol);
   }

   /**
    * Lists the three symbols this state holds, from the bottom of the stack up.
    */
   public List<Object> stack()
   {
      // Stops at s2: the state under the LPar does not belong to this rule and is left out of the
      // list.
      StackState<Expression<?>, StackState<LPar, ? extends State>> s1 = this.getPrev();
      StackState<LPar, ? extends State> s2 = s1.getPrev();
      return Arrays.asList(s2.getNode(), s1.getNode(), this.getNode());
   }
}
