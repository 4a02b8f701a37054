/*
 * Parser state with the same Identifier ( list of expressions shape as
 * StateCommaSeparatedListOfExpression1, waiting for the closing parenthesis. The only difference
 * is that visitRPar shifts it into StateRPar6 rather than StateRPar4.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression2 extends StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> {
    public StateCommaSeparatedListOfExpression2(QueryFactory factory, List<Expression> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar6(getFactory(), symbol, this);
    }

    /**
     * Walks two prev links to collect the identifier, the parenthesis and the list, returned
     * bottom of the stack first.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, ? extends State>> prev_1 = (StackState)getPrev();
        StackState<Identifier, ? extends State> prev_2 = prev_1.getPrev();
        prev_2.getPrev();
        return Arrays.asList(
            prev_2.getNode(), 
            prev_1.getNode(), (Object)
            getNode()
        );
    }
}
