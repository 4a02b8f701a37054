package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after an expression that follows an opening parenthesis. Only a closing
 * parenthesis is accepted here; it is shifted onto the stack rather than reducing.
 */
public class StateExpressionOfAny8 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
  public StateExpressionOfAny8(QueryRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar4(getFactory(), s, this);
  }

  /**
   * Lists the symbol values on the stack for this state, oldest first: the parenthesis, then the
   * expression.
   */
  public List<Object> stack() {
    StackState<LPar, ? extends State> node1 = getPrev();
    return Arrays.asList(
        node1.getNode(),
        getNode()
    );
  }
}
