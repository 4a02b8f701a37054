/*
 * Parser state for a stack whose top three entries are an expression, a Not and an In, in that
 * order. It defines one shift, for a left parenthesis, and stack() lists those three nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn3 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateIn3(SelectRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // The new state keeps this one as its predecessor, so the expression, Not and In stay
        // reachable below the parenthesis through getPrev links.
        return new StateLPar86(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        // Order is bottom to top: expression, Not, In.
        return Arrays.asList(new Object[]{exprState.getNode(), notState.getNode(), getNode()});
    }
}
