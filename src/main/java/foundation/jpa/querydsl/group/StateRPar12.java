/*
 * Parser state for the RPar that ends an Expression, Not, In, LPar, argument list, RPar sequence.
 * Each of its three visit methods, for RPar, Or and And lookaheads, walks five links back, passes
 * all six symbols to the factory's is method in stack order, and gives the result to the state
 * below the Expression through visitRelationalBooleanExpression. The lookahead is then re-sent to
 * the state that call returns instead of being consumed here.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// (foundation.jpa.querydsl.group.RelationalBooleanExpression=[foundation.jpa.querydsl.group.Expression, NOT, IN, LPAR, _args, RPAR])
public class StateRPar12 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>>> {
  
  public StateRPar12(GroupFactory factory, RPar node, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }
  
@Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException{
     // The raw cast gives the predecessor its full nested type; each following getPrev goes one
     // symbol deeper, ending at the Expression state n6.
     @SuppressWarnings("rawtypes")
	 StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> n3 = n2.getPrev();
	 StackState<In, StackState<Not, StackState<Expression, ? extends State>>> n4 = n3.getPrev();
	 StackState<Not, StackState<Expression, ? extends State>> n5 = n4.getPrev();
	 StackState<Expression, ? extends State> n6 = n5.getPrev();
     // s1 is the state that was current before the leading Expression was shifted, so the whole
     // six-symbol group is replaced by one value there.
     State s1 = n6.getPrev();
     // Example: with lookahead RPar the six states are dropped, s1 receives the relational result,
     // and the RPar is passed on, where it may close an outer group.
     return s1.visitRelationalBooleanExpression(getFactory().is(n6.getNode(), n5.getNode(), n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitRPar(symbol);
  }
  
@Override
   public State visitOr(Or symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> n3 = n2.getPrev();
	 StackState<In, StackState<Not, StackState<Expression, ? extends State>>> n4 = n3.getPrev();
	 StackState<Not, StackState<Expression, ? extends State>> n5 = n4.getPrev();
	 StackState<Expression, ? extends State> n6 = n5.getPrev();
     State s1 = n6.getPrev();
     return s1.visitRelationalBooleanExpression(getFactory().is(n6.getNode(), n5.getNode(), n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitOr(symbol);
  }
  
@Override
   public State visitAnd(And symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> n3 = n2.getPrev();
	 StackState<In, StackState<Not, StackState<Expression, ? extends State>>> n4 = n3.getPrev();
	 StackState<Not, StackState<Expression, ? extends State>> n5 = n4.getPrev();
	 StackState<Expression, ? extends State> n6 = n5.getPrev();
     State s1 = n6.getPrev();
     return s1.visitRelationalBooleanExpression(getFactory().is(n6.getNode(), n5.getNode(), n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitAnd(symbol);
  }
  
   /**
    * Returns the six symbols bottom-up, Expression first, without changing the stack; n3 to n7
    * name the states called n2 to n6 in the visit methods.
    */
   public List<Object> stack() {
     @SuppressWarnings("rawtypes")
	 StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> n3 = (StackState)getPrev();
	 StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> n4 = n3.getPrev();
	 StackState<In, StackState<Not, StackState<Expression, ? extends State>>> n5 = n4.getPrev();
	 StackState<Not, StackState<Expression, ? extends State>> n6 = n5.getPrev();
	 StackState<Expression, ? extends State> n7 = n6.getPrev();
     return Arrays.<Object>asList(n7.getNode(), n6.getNode(), n5.getNode(), n4.getNode(), n3.getNode(), getNode());
  }
}
