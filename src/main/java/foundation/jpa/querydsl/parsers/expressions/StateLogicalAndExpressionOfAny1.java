/*
 * Parser state holding a finished AND-level expression in a context where End, the "as" token, Or
 * or Comma may follow. Each of those lookaheads causes a unit reduction. The node is passed
 * unchanged to the previous state as a logical-OR expression, and the same lookahead is then
 * replayed on the state that goto returns. An And token shifts instead, so a run of ANDs is
 * collected before any OR is formed.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny1 extends StackState<Expression<?>, State> {

    public StateLogicalAndExpressionOfAny1(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * No new expression is built here. The AND-level node moves up one grammar level by identity,
     * and the replay goes to the state returned by prev's goto, not to prev itself.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named(value = "as") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitComma(symbol);
    }

    /**
     * Shifting on And rather than reducing is what makes And bind tighter than Or. In a and b or
     * c, a and b stay together until the Or arrives.
     */
    @Override
    public State visitAnd(And symbol) {

        return new StateAnd1(getFactory(), symbol, this);
    }

    /**
     * Only this node is reported, because prev is a plain State with no node exposed.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
