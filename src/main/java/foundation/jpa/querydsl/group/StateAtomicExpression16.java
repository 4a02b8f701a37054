/*
 * Reduce state for an atomic expression whose lookaheads are ')', Or, And, Plus, Minus, Star, Sl
 * and the "%" token. Each handler reads the previous state and wraps this state's node with the
 * factory's is2 method. It passes the result to the previous state's visitUnaryExpression, then
 * forwards the original symbol to whichever state comes back. No handler here shifts a symbol
 * itself.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpression16 extends StackState<Expression, State> {
    public StateAtomicExpression16(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // If the previous state's visitUnaryExpression throws UnexpectedInputException, the symbol
        // is not forwarded and the exception leaves this method unchanged.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And are accepted in this state, unlike in StateAtomicExpression12, while Comma is
        // not. The reduction runs first so the boolean operator is seen by a state that holds a
        // unary expression.
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitToken(symbol);
    }

    /**
     * Builds a one-element list from getNode(). Arrays.asList gives a fixed-size list, so callers
     * cannot add entries to it.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
