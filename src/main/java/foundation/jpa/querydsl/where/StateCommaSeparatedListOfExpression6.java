/*
 * Parser state for an identifier, '(' and an expression list that still needs its ')'. visitRPar
 * is the only override: it shifts ')' into StateRPar13 and keeps this state as the predecessor.
 * stack() walks two typed links down and lists the identifier, the parenthesis and the list.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: identifier, '(' and a list of expressions, before ')'.
 */
public class StateCommaSeparatedListOfExpression6 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, ? extends State>>> {

  public StateCommaSeparatedListOfExpression6(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The factory is handed on unchanged, so later states build with the same QueryFactory.
    return new StateRPar13(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The declared generic types make this two-step walk compile without casts. They also fix
    // which symbol each level holds.
    StackState<LPar, StackState<Identifier, ? extends State>> p1 = getPrev();

    StackState<Identifier, ? extends State> p2 = p1.getPrev();

    // Three entries, deepest first: identifier, '(', list.
    return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
  }
}
