/*
 * Reduces a six-symbol negated membership phrase: an expression, Not, In, a left parenthesis, a
 * list of expressions and a right parenthesis. The frame chain below this RPar state is typed to
 * exactly that shape. On When, Or or And it pops all six frames and passes the nodes to the
 * factory's is method. It gives the result to the state under the first expression as a relational
 * expression, then re-sends the same symbol to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after reading "Expression NOT IN ( list )"; any follow symbol reduces it to a relational expression.
public class StateRPar61
 extends StackState<RPar,
                    StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>>>{

  /**
   * prev must already hold the expression list, and below it LPar, In, Not and the left operand;
   * the generic type rejects any other stacking order at compile time.
   */
  public StateRPar61(SelectRules factory, 
                     RPar node,
                     StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>> prev){
    super(factory, node, prev);
  }

   @Override
   public  State visitWhen( When symbol ) throws UnexpectedInputException{
     // The five getPrev() calls step down one frame each, from the list to the left operand
     // expression.
     StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>> frame1 = getPrev();
     StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>> frame2 = frame1.getPrev();
     StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>> frame3 = frame2.getPrev();
     StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >> frame4 = frame3.getPrev();
     StackState<Expression<?>,
                    ? extends State > frame5 = frame4.getPrev();
     // frame6 is the state that was current before the left operand was shifted; it gets the
     // reduced relational expression, and the six frames above it are dropped.
     State frame6 = frame5.getPrev();
     // is receives six nodes in source order: left operand, Not, In, LPar, list, RPar. For a NOT
     // IN (b, c) that is a, NOT, IN, (, [b, c], ). The list arrives as one node, built before this
     // RPar was shifted.
     State frame7 = frame6.visitRelationalExpressionOfAny(getFactory().is(frame5.getNode(), frame4.getNode(), frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     // When is not consumed here; it is forwarded so the state that follows the relational
     // expression decides what it starts.
     return frame7.visitWhen( symbol);
  }

   /**
    * Same reduction as visitWhen; Or is forwarded afterwards, so the whole NOT IN test becomes its
    * left operand.
    */
   @Override
   public  State visitOr( Or symbol ) throws UnexpectedInputException{
     StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>> frame1 = getPrev();
     StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>> frame2 = frame1.getPrev();
     StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>> frame3 = frame2.getPrev();
     StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >> frame4 = frame3.getPrev();
     StackState<Expression<?>,
                    ? extends State > frame5 = frame4.getPrev();
     State frame6 = frame5.getPrev();
     State frame7 = frame6.visitRelationalExpressionOfAny(getFactory().is(frame5.getNode(), frame4.getNode(), frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame7.visitOr( symbol);
  }

   /**
    * Only When, Or and And are overridden here, against nine lookaheads in StateRPar60; any other
    * symbol goes to the inherited State method.
    */
   @Override
   public  State visitAnd( And symbol ) throws UnexpectedInputException{
     StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>> frame1 = getPrev();
     StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>> frame2 = frame1.getPrev();
     StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>> frame3 = frame2.getPrev();
     StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >> frame4 = frame3.getPrev();
     StackState<Expression<?>,
                    ? extends State > frame5 = frame4.getPrev();
     State frame6 = frame5.getPrev();
     State frame7 = frame6.visitRelationalExpressionOfAny(getFactory().is(frame5.getNode(), frame4.getNode(), frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame7.visitAnd( symbol);
  }

  /**
   * Lists the six nodes of the NOT IN phrase in source order.
   */
  public List<Object> stack() {
      // Uses the same five-frame walk as the visit methods without calling the factory; the list
      // has six entries, from the left operand up to RPar, and the state under the operand is left
      // out.
      StackState<List<Expression<?>>,
                    StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>>> frame1 = getPrev();
     StackState<LPar,
                    StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>>> frame2 = frame1.getPrev();
     StackState<In,
                    StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >>> frame3 = frame2.getPrev();
     StackState<Not,
                    StackState<Expression<?>,
                    ? extends State >> frame4 = frame3.getPrev();
     StackState<Expression<?>,
                    ? extends State > frame5 = frame4.getPrev();
     
    return Arrays.asList(frame5.getNode(), frame4.getNode(), frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode() );
  }

}
