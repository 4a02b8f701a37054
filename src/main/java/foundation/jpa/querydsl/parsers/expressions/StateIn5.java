/*
 * Parser state for a stack ending in expression, Not, In. It has the same shape as StateIn3,
 * StateIn6 and StateIn9 but leads to its own parenthesis state, StateLPar141.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn5 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateIn5(SelectRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // This state becomes the parenthesis state's predecessor, keeping the In and everything
        // below it on the chain.
        return new StateLPar141(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        // Two getPrev steps reach the expression, and the list runs bottom to top.
        return Arrays.asList(new Object[]{exprState.getNode(), notState.getNode(), getNode()});
    }
}
