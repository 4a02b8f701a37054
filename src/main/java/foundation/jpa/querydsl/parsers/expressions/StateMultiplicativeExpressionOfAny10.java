/*
 * Parser state for a multiplicative expression on top of the stack, in a context where input may
 * end or be followed by the token named "as", a comma, Or, And, Plus or Minus. Each of those
 * lookaheads reduces the node to an additive expression at the previous state and replays the same
 * symbol to the state that returns. Star, Sl and the token named "%" shift a new operator state on
 * top of this one instead.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny10 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny10(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Reduce, then replay: prev is the state beneath this node, and
        // visitAdditiveExpressionOfAny on it yields the state after the reduction. That returned
        // state, not this one, receives the end symbol, so the lookahead is dispatched exactly
        // once.
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // Shift: the new operator state keeps this state as its predecessor, so the left operand
        // stays on the stack beneath the Star.
        return new StateStar4(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$4(getFactory(), symbol, this);
    }

    /**
     * This state's slice of the stack is just its one expression node.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
