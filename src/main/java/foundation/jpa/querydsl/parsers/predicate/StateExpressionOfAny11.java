/*
 * Parser state for an expression inside parentheses that follow a token, so token, "(" and
 * expression are stacked oldest first. The one symbol this class handles, ")", is shifted into a
 * successor state linked back to this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny11 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny11(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Only the push of ")" happens here; the form is reduced by the successor, which reaches
        // the other symbols through this link.
        return new StateRPar7(getFactory(), symbol, this);
    }

    /**
     * Returns three entries, oldest first: the token, then "(", then the expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> lpar = getPrev();
        // The token lies two states down, reached via the "(" state's predecessor.
        final StackState<Token, ? extends State> function = lpar.getPrev();
        return Arrays.asList(function.getNode(), lpar.getNode(), getNode());
    }
}
