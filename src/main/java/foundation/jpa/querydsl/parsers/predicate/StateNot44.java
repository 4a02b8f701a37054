/*
 * Parser state for a Not token that follows an expression, so the stack reads expression, then
 * Not. A Null token shifts into StateNull10 and an In token shifts into StateIn10. Each new state
 * keeps this one as its predecessor, so a later reduction can walk back to the expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot44 extends StackState<Not, StackState<Expression<?>, ? extends State>> {

    public StateNot44(QueryRules factory, Not node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull10(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn10(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes bottom-up: the expression from the predecessor state, then the Not token.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> exprState = getPrev();

        return Arrays.asList(
            exprState.getNode(),
            getNode()
        );
    }
    }
