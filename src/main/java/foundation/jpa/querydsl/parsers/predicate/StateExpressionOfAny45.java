/*
 * Parser state for an expression on top of `(`, which itself sits on a token, in the linked parse
 * stack. The one transition shifts `)` into a new state linked back here, so the token, both
 * parentheses and the expression can be reduced as a group.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * State with an expression on top of the stack following a token and `(`. Symbol `)` is shifted.
 */
public class StateExpressionOfAny45 extends StackState<Expression<?>, StackState<LPar, StackState<Token,
        ? extends State>>> {
    public StateExpressionOfAny45(QueryRules factory, Expression<?> node, StackState<LPar, StackState<
            Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar36(getFactory(), symbol, this);
    }

    /**
     * Steps down through `(` to the token and lists the node values bottom first: [token, (,
     * expression].
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> left = getPrev();
        final StackState<Token, ? extends State> token = left.getPrev();
        return Arrays.asList(token.getNode(), left.getNode(), getNode());
    }
}
