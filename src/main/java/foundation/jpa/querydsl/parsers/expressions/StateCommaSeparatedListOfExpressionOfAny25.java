/*
 * Parser state for an identifier, a left parenthesis and a list of expressions on the parse stack,
 * as in f(x, y) just before its closing parenthesis; reading a right parenthesis pushes
 * StateRPar92 above it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny25 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {
    /**
     * The generic type of prev guarantees the left parenthesis and identifier lie beneath.
     */
    public StateCommaSeparatedListOfExpressionOfAny25(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar92(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, ? extends State>> $1 = getPrev();
        StackState<Identifier, ? extends State> $0 = $1.getPrev();
        return Arrays.asList($0.getNode(), $1.getNode(), getNode());
    }
}
