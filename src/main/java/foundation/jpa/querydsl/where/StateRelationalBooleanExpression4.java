/*
 * Parser state on top of a BooleanExpression, And, BooleanExpression sequence, used where End can
 * follow, since it takes End but not RPar. On End, Or or And it joins the three entries into one
 * logical-and expression through the factory's is method. It gives that expression to the state
 * below the left operand and offers the lookahead again to the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalBooleanExpression4 extends StackState<BooleanExpression, StackState<And, StackState<BooleanExpression, ? extends State>>> {

  public StateRelationalBooleanExpression4(QueryFactory factory, BooleanExpression node, StackState<And, StackState<BooleanExpression, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // _s0 is the And frame, _s1 holds the left operand, and _s2 lies beneath the whole conjunction
    // and receives the result.
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    final State _s2 = _s1.getPrev();
    // Reducing before the second And makes the chain left-associative: for a And b And c, a And b
    // is joined when the second And arrives, and that result is joined with c at End.
    return _s2.visitLogicalAndBooleanExpression(getFactory().is(_s1.getNode(), _s0.getNode(), this.getNode())).visitAnd(symbol);
  }

  public List<Object> stack() {
    final StackState<And, StackState<BooleanExpression, ? extends State>> _s0 = this.getPrev();
    final StackState<BooleanExpression, ? extends State> _s1 = _s0.getPrev();
    // Entries run left operand, And, right operand, the same order passed to is.
    return Arrays.asList(_s1.getNode(), _s0.getNode(), this.getNode());
  }

}
