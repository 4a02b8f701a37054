/*
 * Parser state for a left parenthesis on top of an Identifier frame, where a comma-separated list
 * of expressions may come next. Every visit method returns a new state object carrying the symbol
 * and linking back to this frame, so predecessors form the parse stack. Arithmetic nonterminals, a
 * minus, numeric and string literals, objects, identifiers and a nested parenthesis each shift to
 * a follow-up state. A right parenthesis reduces the list first and is then replayed.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;

/**
 * The frame below is fixed as an Identifier frame, and anything may lie under that.
 */
public class StateLPar59 extends StackState<LPar,StackState<Identifier,? extends State>> {

  public StateLPar59(GroupFactory factory,LPar node,StackState<Identifier,? extends State> prev) {

    super(factory,node,prev);
  }


  /**
   * Seeing a right parenthesis here means the list has no items, so the list nonterminal is
   * created without reading input. The RPar is then handed to the state reached through
   * visitCommaSeparatedListOfExpression.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {

    return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
  }

  /**
   * The list, including the one built in visitRPar, moves on to
   * StateCommaSeparatedListOfExpression7 with this LPar beneath it.
   */
  @Override
  public State visitCommaSeparatedListOfExpression(java.util.List<Expression> symbol) {

    return new StateCommaSeparatedListOfExpression7(getFactory(),symbol,this);
  }

  @Override
  public State visitCommaSeparatedNonEmptyListOfExpression(java.util.List<Expression> symbol) {

    return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(),symbol,this);
  }

  @Override
  public State visitExpression(Expression symbol) {

    return new StateExpression5(getFactory(),symbol,this);
  }

  @Override
  public State visitAdditiveExpression(Expression symbol) {

    return new StateAdditiveExpression5(getFactory(),symbol,this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {

    return new StateMultiplicativeExpression7(getFactory(),symbol,this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {

    return new StateUnaryExpression12(getFactory(),symbol,this);
  }

  @Override
  public State visitMinus(Minus symbol) {

    return new StateMinus14(getFactory(),symbol,this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {

    return new StateAtomicExpression12(getFactory(),symbol,this);
  }

  @Override
  public State visitObject(Object symbol) {

    return new StateObject12(getFactory(),symbol,this);
  }

  @Override
  public State visitLPar(LPar symbol) {

    return new StateLPar15(getFactory(),symbol,this);
  }

  @Override
  public State visitDouble(Double symbol) {

    return new StateDouble12(getFactory(),symbol,this);
  }

  @Override
  public State visitLong(Long symbol) {

    return new StateLong12(getFactory(),symbol,this);
  }

  @Override
  public State visitString(String symbol) {

    return new StateString12(getFactory(),symbol,this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {

    return new StateIdentifier13(getFactory(),symbol,this);
  }


  /**
   * Reads one predecessor and returns two nodes, bottom to top: the Identifier, then this LPar.
   */
  public java.util.List<Object> stack() {

    StackState<Identifier,? extends State> _state_20 = (StackState<Identifier,? extends State>)getPrev();

    return Arrays.asList(new Object[]{_state_20.getNode(),getNode()});
  }
}
