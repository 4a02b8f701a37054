/*
 * Parser state for a closing parenthesis that completes an Identifier, LPar, expression list, RPar
 * sequence. Each visit method performs the same reduction: it walks three links back from this
 * state to collect the four symbols, passes them to the factory's is method, hands the result to
 * the state below the Identifier as an Object, and then re-sends the lookahead symbol to whatever
 * state that returns. The lookahead is never consumed here, so the state left after the reduction
 * decides whether to shift it or reduce again.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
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
 * The nested type parameters record the exact stack shape, top first: RPar, the expression list,
 * LPar and Identifier, above any earlier state.
 */
public class StateRPar10 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
  
  public StateRPar10(GroupFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  
@Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException{
     // The raw cast, with its warning suppressed, gives the predecessor its full nested type so
     // the next two getPrev calls are typed without further casts.
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     // s1 is the state that was current before the Identifier was shifted; it receives the reduced
     // value as if the four symbols had been one Object.
     State s1 = n4.getPrev();
     // Arguments go oldest first, matching stack(). For example, with lookahead RPar the four
     // states are dropped, s1.visitObject shifts the factory result, and the same RPar is then
     // passed to that new state, which may close an outer parenthesis.
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitRPar(symbol);
  }
  
@Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitPlus(symbol);
  }
  
@Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitMinus(symbol);
  }
  
@Override
   public State visitStar(Star symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitStar(symbol);
  }
  
@Override
   public State visitSl(Sl symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitSl(symbol);
  }
  
@Override
   public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitToken(symbol);
  }
  
@Override
   public State visitDot(Dot symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitDot(symbol);
  }
  
@Override
   public State visitComma(Comma symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitComma(symbol);
  }
  
   /**
    * Lists the four symbols bottom-up without changing the stack; the variables are numbered one
    * higher than in the visit methods but name the same states.
    */
   public List<Object> stack() {
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n3 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n4 = n3.getPrev();
	 StackState<Identifier, ? extends State> n5 = n4.getPrev();
     return Arrays.<Object>asList(n5.getNode(), n4.getNode(), n3.getNode(), getNode());
  }
}
