/*
 * Parser state holding a Plus shifted on top of an Expression, with a chain of earlier states
 * below. Every visit method only shifts: it wraps the incoming symbol in a new state whose
 * predecessor is this one, so the states form a linked stack that later reductions walk back
 * through. No method here reduces, and stack() reads the two held symbols back without changing
 * anything.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus4 extends StackState<Plus, StackState<Expression, ? extends State>> {
  
  public StatePlus4(GroupFactory factory, Plus node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }
  
@Override
   public State visitMultiplicativeExpression(Expression symbol) {
     // Passing this as the predecessor keeps the Plus and the Expression under it reachable for
     // whichever state later reduces them; every visit method below follows the same pattern with
     // a different target state.
     return new StateMultiplicativeExpression28(getFactory(), symbol, this);
  }
  
@Override
   public State visitUnaryExpression(Expression symbol) {
     return new StateUnaryExpression16(getFactory(), symbol, this);
  }
  
@Override
   public State visitMinus(Minus symbol) {
     return new StateMinus18(getFactory(), symbol, this);
  }
  
@Override
   public State visitAtomicExpression(Expression symbol) {
     return new StateAtomicExpression16(getFactory(), symbol, this);
  }
  
@Override
   public State visitObject(Object symbol) {
     return new StateObject16(getFactory(), symbol, this);
  }
  
@Override
   public State visitLPar(LPar symbol) {
     return new StateLPar20(getFactory(), symbol, this);
  }
  
@Override
   public State visitDouble(Double symbol) {
     return new StateDouble16(getFactory(), symbol, this);
  }
  
@Override
   public State visitLong(Long symbol) {
     return new StateLong16(getFactory(), symbol, this);
  }
  
@Override
   public State visitString(String symbol) {
     return new StateString16(getFactory(), symbol, this);
  }
  
@Override
   public State visitIdentifier(Identifier symbol) {
     return new StateIdentifier17(getFactory(), symbol, this);
  }
  
   /**
    * Returns the two stacked symbols bottom-up, the Expression before the Plus.
    */
   public List<Object> stack() {
     // getPrev() is typed only as the wildcard state, so a raw cast recovers the
     // Expression-holding state, and the unchecked warning it raises is suppressed.
     @SuppressWarnings("rawtypes")
	 StackState<Expression, ? extends State> s2 = (StackState)getPrev();
     return Arrays.<Object>asList(s2.getNode(), getNode());
  }
}
