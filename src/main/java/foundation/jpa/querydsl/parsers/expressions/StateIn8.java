/*
 * Parser state for a stack ending in an expression and In, shaped like StateIn4 and StateIn7 but
 * shifting a left parenthesis into StateLPar197.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn8 extends StackState<In, StackState<Expression<?>, ? extends State>> {
    public StateIn8(SelectRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar197(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // The single getPrev step reaches the expression, so the list has two entries: the
        // expression, then In.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
