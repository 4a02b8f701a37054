/*
 * Holds the argument list of a call on an object, as in object '.' identifier '(' list, and waits
 * for ')'. Only visitRPar is overridden here, and it shifts the parenthesis into StateRPar11.
 * stack() rebuilds the five symbols by walking four links down the predecessor chain. Each link's
 * generic type names what that level holds.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object, '.', identifier, '(' and a list of expressions, before ')'.
 */
public class StateCommaSeparatedListOfExpression4 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> {

  public StateCommaSeparatedListOfExpression4(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // This state is passed as the predecessor, so the new state sits on top of all five symbols
    // listed by stack().
    return new StateRPar11(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Each getPrev result has its own generic type, so p1 to p4 need no casts: p1 holds '(', p2
    // the identifier, p3 the '.' and p4 the object.
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> p1 = getPrev();

    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> p2 = p1.getPrev();

    StackState<Dot, StackState<Object, ? extends State>> p3 = p2.getPrev();

    StackState<Object, ? extends State> p4 = p3.getPrev();

    // Five entries, deepest first: object, '.', identifier, '(', list.
    return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
