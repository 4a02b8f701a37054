/*
 * Completes the membership form: an expression, the In keyword, a parenthesised list and its
 * closing parenthesis. On Else, When, Or or And it follows the prev chain four links down and
 * passes the five nodes, bottom to top, to factory.is. The result goes to the state under the
 * tested expression through visitRelationalExpressionOfAny, and the lookahead is then replayed
 * there. Unlike the grouping and call states in this package, the value is handed over as a
 * relational expression, and only these four lookaheads are overridden.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression in ( list )" to a relational expression on each accepted lookahead.
public class StateRPar103 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar,
   StackState<In, StackState<Expression<?>, ? extends State>>>>>
{
   /**
    * Built only above a list, a left parenthesis, an In keyword and the tested expression, in that
    * order down the stack.
    */
   public StateRPar103(QueryRules factory, RPar node, StackState<List<Expression<?>>,
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev)
   {
      // The generic prev type ensures the five frames the reductions read are already on the stack
      // in the right order.
      super(factory, node, prev);
   }

   /**
    * For "x in (1, 2) else", s4 holds x, s3 the In, s2 the LPar and s1 the list built from the
    * items. factory.is receives them in that shift order with the RPar last, and Else is replayed
    * only afterwards.
    */
   @Override
   public State visitElse(Else symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> s1 = this.getPrev();
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> s2 = s1.getPrev();
      StackState<In, StackState<Expression<?>, ? extends State>> s3 = s2.getPrev();
      StackState<Expression<?>, ? extends State> s4 = s3.getPrev();
      // s5 is the state below the tested expression; from its point of view the five frames have
      // been replaced by one relational value.
      State s5 = s4.getPrev();
      return s5.visitRelationalExpressionOfAny(this.getFactory().is(s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitElse(symbol);
   }

   /**
    * When follows the same path as Else: reduce all five frames, then replay on the returned
    * state.
    */
   @Override
   public State visitWhen(When symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> s1 = this.getPrev();
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> s2 = s1.getPrev();
      StackState<In, StackState<Expression<?>, ? extends State>> s3 = s2.getPrev();
      StackState<Expression<?>, ? extends State> s4 = s3.getPrev();
      State s5 = s4.getPrev();
      return s5.visitRelationalExpressionOfAny(this.getFactory().is(s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitWhen(symbol);
   }

   /**
    * With "x in (a) or y", the whole membership test is reduced before Or is replayed, so the next
    * state receives it as one relational expression.
    */
   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> s1 = this.getPrev();
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> s2 = s1.getPrev();
      StackState<In, StackState<Expression<?>, ? extends State>> s3 = s2.getPrev();
      StackState<Expression<?>, ? extends State> s4 = s3.getPrev();
      State s5 = s4.getPrev();
      return s5.visitRelationalExpressionOfAny(this.getFactory().is(s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitOr(symbol);
   }

   /**
    * And gets the identical reduction, with the same five nodes in the same order.
    */
   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> s1 = this.getPrev();
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> s2 = s1.getPrev();
      StackState<In, StackState<Expression<?>, ? extends State>> s3 = s2.getPrev();
      StackState<Expression<?>, ? extends State> s4 = s3.getPrev();
      State s5 = s4.getPrev();
      return s5.visitRelationalExpressionOfAny(this.getFactory().is(s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode())).visitAnd(symbol);
   }

   /**
    * Returns the five rule nodes from the tested expression up to the RPar in shift order, leaving
    * out the state below the expression.
    */
   public List<Object> stack()
   {
      // The walk stops at s4 because only the five rule frames are listed, unlike the reductions,
      // which also need s5 as the goto target.
      StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> s1 = this.getPrev();
      StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> s2 = s1.getPrev();
      StackState<In, StackState<Expression<?>, ? extends State>> s3 = s2.getPrev();
      StackState<Expression<?>, ? extends State> s4 = s3.getPrev();
      return Arrays.asList(s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
   }
}
