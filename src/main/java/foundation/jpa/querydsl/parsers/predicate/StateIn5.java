/*
 * Parser state for an expression, then Not, then In, held as three linked StackState links with
 * this one on top. The nested generic type on prev records that order, which is what lets stack()
 * walk down two getPrev calls. LPar is the only symbol handled here, and it moves to StateLPar140.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn5
        extends StackState<In, StackState<Not, StackState<Expression<?>,? extends State>>> {

    public StateIn5(QueryRules factory, In node, StackState<Not, StackState<Expression<?>,? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        return new StateLPar140(getFactory(), symbol, this);
    }

    /**
     * Walks two links down to collect nodes oldest first: expression, Not, In.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> first = getPrev();
        StackState<Expression<?>, ? extends State> second = first.getPrev();
        return Arrays.asList(second.getNode(), first.getNode(), getNode());
    }
}
