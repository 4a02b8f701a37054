/*
 * Parser state for a closing parenthesis on top of an Identifier, LPar, expression list sequence.
 * Each visit method reduces the four symbols through the factory's is method, hands the result to
 * the state under the Identifier as an Object, and then re-sends the lookahead to the state that
 * call returns. Accepted lookaheads are RPar, Or, And, the arithmetic operators, the named token
 * and Dot; Comma has no override here.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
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

/**
 * Type parameters give the stack top first: RPar, the expression list, LPar, then Identifier above
 * any earlier state.
 */
public class StateRPar11 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
  
  public StateRPar11(GroupFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  
@Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException{
     // The raw cast with its suppressed warning gives the predecessor its full nested type, so the
     // following getPrev calls need no casts.
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     // s1 is the state active before the Identifier was shifted; parsing resumes from it once the
     // group is reduced.
     State s1 = n4.getPrev();
     // The lookahead is not consumed: after visitObject shifts the reduced value onto s1, the RPar
     // goes to the resulting state, which may itself reduce or shift it.
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitRPar(symbol);
  }
  
@Override
   public State visitOr(Or symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitOr(symbol);
  }
  
@Override
   public State visitAnd(And symbol) throws UnexpectedInputException{
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n2 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n3 = n2.getPrev();
	 StackState<Identifier, ? extends State> n4 = n3.getPrev();
     State s1 = n4.getPrev();
     return s1.visitObject(getFactory().is(n4.getNode(), n3.getNode(), n2.getNode(), getNode()))
	 	.visitAnd(symbol);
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
  
   /**
    * Returns the nodes oldest first.
    */
   public List<Object> stack() {
     // Reads the four symbols without popping anything; n3 to n5 here name the same states as n2
     // to n4 in the visit methods.
     @SuppressWarnings("rawtypes")
	 StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> n3 = (StackState)getPrev();
	 StackState<LPar, StackState<Identifier, ? extends State>> n4 = n3.getPrev();
	 StackState<Identifier, ? extends State> n5 = n4.getPrev();
     return Arrays.<Object>asList(n5.getNode(), n4.getNode(), n3.getNode(), getNode());
  }
}
