/*
 * Holds a parsed list of expressions directly above a left parenthesis and an identifier in a
 * linked chain of states. A right parenthesis pushes StateRPar105 on top, and stack() returns the
 * three nodes in push order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny32 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

    public StateCommaSeparatedListOfExpressionOfAny32(OrderRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }
  
    public State visitRPar(RPar symbol) {
        return new StateRPar105(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = (StackState)getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        // Result is [identifier, parenthesis, list]; Arrays.asList makes it fixed-size, so add or
        // remove throws.
        return Arrays.asList(identifier.getNode(), lPar.getNode(), getNode());
    }
}
