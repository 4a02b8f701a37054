/*
 * Parser state for an expression, a Not and an In on top of the stack. A following left
 * parenthesis is shifted into StateLPar251, with this state kept as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn9 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateIn9(SelectRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar251(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        // The Not sits one link down and the expression two links down; the list returns them
        // bottom to top, with In last.
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), notState.getNode(), getNode()});
    }
}
