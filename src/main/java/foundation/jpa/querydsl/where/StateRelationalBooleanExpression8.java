/*
 * Parser state on top of a BooleanExpression, And, BooleanExpression sequence inside parentheses,
 * since it takes RPar instead of End. On RPar, Or or And it builds one logical-and expression from
 * the three entries through the factory's is method. That expression goes to the state under the
 * left operand, and the lookahead is then offered to the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalBooleanExpression8 extends StackState<BooleanExpression, StackState<And, StackState<BooleanExpression, ? extends State>>> {

  public StateRelationalBooleanExpression8(QueryFactory factory, BooleanExpression node, StackState<And, StackState<BooleanExpression, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    // For ( a And b ), the conjunction is built before the parenthesis closes, so the lower state
    // holds the joined expression when RPar is offered again.
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    // An Or ends the conjunction here, so And binds tighter: a And b Or c groups as (a And b) Or
    // c.
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    // A second And first joins the two operands already present, so a And b And c yields ((a And
    // b) And c).
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitAnd(symbol);
  }

  public List<Object> stack() {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    // Entries run left operand, And, right operand.
    return Arrays.asList(_s1.getNode(), _s0.getNode(), this.getNode());
  }

}
