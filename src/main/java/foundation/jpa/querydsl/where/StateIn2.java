/*
 * Same stack shape as StateIn1, an In above a StackState holding an Expression, but here '('
 * shifts to StateLPar15. Its stack lists the expression below and then the In symbol.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn2 extends StackState<In, StackState<Expression, ? extends State>> {
    public StateIn2(QueryFactory factory, In node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
