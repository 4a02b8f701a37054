/*
 * Parser state for a parenthesised BooleanExpression whose RPar has just been shifted. With RPar,
 * Dot or Comma as lookahead it reduces LPar, BooleanExpression and RPar through the factory's is
 * method, gives the result to the state below the LPar as an Object, and re-sends the lookahead to
 * the state that returns. stack() lists the same three symbols bottom-up.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar13 extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, ? extends State>>> {
  
  public StateRPar13(GroupFactory factory, RPar node, StackState<BooleanExpression, StackState<LPar, ? extends State>> prev) {
    super(factory, node, prev);
  }
  
@Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<BooleanExpression, StackState<LPar, ? extends State>> n2 = (StackState)getPrev();
	 StackState<LPar, ? extends State> n3 = n2.getPrev();
     // s1 sits below the LPar; walking two links back from this state reaches it, and the reduced
     // value is shifted there.
     State s1 = n3.getPrev();
     // The lookahead is not consumed; the Dot and Comma methods below repeat this reduction and
     // differ only in the symbol passed on.
     return s1.visitObject(getFactory().is(n3.getNode(), n2.getNode(), getNode()))
	 	.visitRPar(symbol);
  }
  
@Override
   public State visitDot(Dot symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<BooleanExpression, StackState<LPar, ? extends State>> n2 = (StackState)getPrev();
	 StackState<LPar, ? extends State> n3 = n2.getPrev();
     State s1 = n3.getPrev();
     return s1.visitObject(getFactory().is(n3.getNode(), n2.getNode(), getNode()))
	 	.visitDot(symbol);
  }
  
@Override
   public State visitComma(Comma symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<BooleanExpression, StackState<LPar, ? extends State>> n2 = (StackState)getPrev();
	 StackState<LPar, ? extends State> n3 = n2.getPrev();
     State s1 = n3.getPrev();
     return s1.visitObject(getFactory().is(n3.getNode(), n2.getNode(), getNode()))
	 	.visitComma(symbol);
  }
  
   public List<Object> stack() {
     @SuppressWarnings("rawtypes")
	 StackState<BooleanExpression, StackState<LPar, ? extends State>> n3 = (StackState)getPrev();
	 StackState<LPar, ? extends State> n4 = n3.getPrev();
     return Arrays.<Object>asList(n4.getNode(), n3.getNode(), getNode());
  }
}
