/*
 * Parser state for a stack ending in an expression followed directly by In, with no Not between
 * them. A left parenthesis is shifted into StateLPar94, and stack() reports the two nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn4 extends StackState<In, StackState<Expression<?>, ? extends State>> {
    public StateIn4(SelectRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // Passing this as predecessor chains the parenthesis onto the expression and In.
        return new StateLPar94(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();
        // Bottom-to-top order: the expression first, then In.
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }
}
