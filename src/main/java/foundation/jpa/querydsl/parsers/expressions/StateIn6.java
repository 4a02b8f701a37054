/*
 * Parser state for a stack ending in an expression, a Not and an In. A left parenthesis here leads
 * to StateLPar165, which keeps this context apart from the other expression-Not-In states.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn6 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateIn6(SelectRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar165(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The predecessor holds the Not; one more getPrev reaches the expression, and the list is
        // returned bottom to top.
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), notState.getNode(), getNode()});
    }
}
