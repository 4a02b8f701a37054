/*
 * Holds a parsed list of expressions above a left parenthesis and an identifier in a linked chain
 * of states. A right parenthesis leads to StateRPar92, which keeps this state as its predecessor,
 * and stack() exposes the three nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny25 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

    public StateCommaSeparatedListOfExpressionOfAny25(OrderRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }
  
    public State visitRPar(RPar symbol) {
        return new StateRPar92(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = (StackState)getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        // Oldest node first, so the result is [identifier, parenthesis, list]; add or remove on it
        // throws, because Arrays.asList is fixed-size.
        return Arrays.asList(identifier.getNode(), lPar.getNode(), getNode());
    }
}
