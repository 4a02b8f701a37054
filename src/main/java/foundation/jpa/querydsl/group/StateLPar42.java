/*
 * Parser state for a left parenthesis that opens a grouped condition, with any state allowed
 * beneath it. Boolean nonterminals (logical or, logical and, relational), a Not token, arithmetic
 * levels from expression down to atomic, a minus, literals, identifiers and another left
 * parenthesis each shift to a dedicated state linked back to this frame. A nested left parenthesis
 * pushes StateLPar3 on top, so each open parenthesis adds one frame to the chain.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;

/**
 * The predecessor is typed only as State, so nothing about the frames below is fixed by this
 * class.
 */
public class StateLPar42 extends StackState<LPar,State> {

  public StateLPar42(GroupFactory factory,LPar node,State prev) {

    super(factory,node,prev);
  }


  /**
   * An or-level condition is the widest boolean form this state accepts; it continues in
   * StateLogicalOrBooleanExpression6 with this LPar beneath it.
   */
  @Override
  public State visitLogicalOrBooleanExpression(BooleanExpression symbol) {

    return new StateLogicalOrBooleanExpression6(getFactory(),symbol,this);
  }

  @Override
  public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {

    return new StateLogicalAndBooleanExpression1(getFactory(),symbol,this);
  }

  @Override
  public State visitRelationalBooleanExpression(BooleanExpression symbol) {

    return new StateRelationalBooleanExpression1(getFactory(),symbol,this);
  }

  /**
   * A Not token is pushed as its own frame above this one, and the symbols after it are handled by
   * StateNot1.
   */
  @Override
  public State visitNot(Not symbol) {

    return new StateNot1(getFactory(),symbol,this);
  }

  @Override
  public State visitExpression(Expression symbol) {

    return new StateExpression2(getFactory(),symbol,this);
  }

  @Override
  public State visitAdditiveExpression(Expression symbol) {

    return new StateAdditiveExpression2(getFactory(),symbol,this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {

    return new StateMultiplicativeExpression2(getFactory(),symbol,this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {

    return new StateUnaryExpression3(getFactory(),symbol,this);
  }

  @Override
  public State visitMinus(Minus symbol) {

    return new StateMinus4(getFactory(),symbol,this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {

    return new StateAtomicExpression3(getFactory(),symbol,this);
  }

  @Override
  public State visitObject(Object symbol) {

    return new StateObject3(getFactory(),symbol,this);
  }

  @Override
  public State visitLPar(LPar symbol) {

    return new StateLPar3(getFactory(),symbol,this);
  }

  @Override
  public State visitDouble(Double symbol) {

    return new StateDouble3(getFactory(),symbol,this);
  }

  @Override
  public State visitLong(Long symbol) {

    return new StateLong3(getFactory(),symbol,this);
  }

  @Override
  public State visitString(String symbol) {

    return new StateString3(getFactory(),symbol,this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {

    return new StateIdentifier3(getFactory(),symbol,this);
  }


  /**
   * Only this frame's node is returned, so the list always has exactly one element, the LPar.
   */
  public java.util.List<Object> stack() {

    return Arrays.asList(new Object[]{getNode()});
  }
}
