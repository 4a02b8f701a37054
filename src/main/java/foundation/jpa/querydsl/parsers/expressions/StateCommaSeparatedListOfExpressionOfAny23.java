/*
 * Parser state for an expression, a dot, an identifier, a left parenthesis and a list of
 * expressions on the parse stack, the shape of e.f(x, y) before its closing parenthesis. Each link
 * holds one node and its predecessor; a right parenthesis becomes StateRPar84 stacked on this
 * state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny23 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny23(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Passing this as prev keeps the whole chain below the parenthesis reachable.
        return new StateRPar84(getFactory(), symbol, this);
    }

    /**
     * Reads four predecessors.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $3 = getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $2 = $3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $1 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $0 = $1.getPrev();
        // Result is bottom-first in a fixed-size list: expression, dot, identifier, parenthesis,
        // list.
        return Arrays.asList($0.getNode(), $1.getNode(), $2.getNode(), $3.getNode(), getNode());
    }
}
