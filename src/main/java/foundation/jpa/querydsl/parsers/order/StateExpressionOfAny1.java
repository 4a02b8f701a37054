/*
 * Parser state holding a complete expression, the only entry its stack() lists, where a direction
 * may still follow. On End, the nulls token or a Comma it reduces. It passes the expression
 * through the factory's is4, hands the result to prev.visitOrderSpecifierOfAny, and replays the
 * same symbol on the state that returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny1 extends StackState<Expression<?>, State> {
    public StateExpressionOfAny1(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        // The symbol is replayed after the reduction because it has not been consumed yet;
        // dropping it would lose the end of input.
        return prevState.visitOrderSpecifierOfAny(getFactory().is4((Expression<?>) getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitOrderSpecifierOfAny(getFactory().is4((Expression<?>) getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitOrderSpecifierOfAny(getFactory().is4((Expression<?>) getNode())).visitComma(symbol);
    }

    /**
     * An explicit direction token is pushed instead of reduced; asc and desc each lead to their own
     * state.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
