/*
 * State for 'in' preceded by 'not' and an expression; the nested generic type requires Not above
 * Expression beneath it. '(' shifts to StateLPar17.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn3 extends StackState<In, StackState<Not, StackState<Expression, ? extends State>>> {
    public StateIn3(QueryFactory factory, In node, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar17(getFactory(), symbol, this);
    }

    /**
     * Walks two prev links to collect the three nodes this state owns, deepest first. For 'a not
     * in' the list is [expression for a, Not, In].
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression, ? extends State>> prev = getPrev();
        StackState<Expression, ? extends State> prev2 = prev.getPrev();
        return Arrays.asList(prev2.getNode(), prev.getNode(), this.getNode());
    }
}
