/*
 * Completes a pending prefix Minus by combining the Minus node in the previous frame with this
 * frame's expression through the QueryRules method is. The result goes to the state beneath the
 * Minus through visitUnaryExpressionOfAny, and the lookahead that triggered the reduction is then
 * replayed on the returned state. Only When, Or, And, Plus, Minus, Star, Sl and the percent token
 * are handled here; all other symbols go to the inherited handler.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each accepted lookahead, reduces "Minus operand" to a unary expression and replays the lookahead.
public class StateUnaryExpressionOfAny86 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * Keeps the factory, the operand and the Minus frame that precedes it on the stack.
     */
    public StateUnaryExpressionOfAny86(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A When lookahead ends the operand, so the unary node is finished and the When is then passed
     * on unchanged.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // p1 is the Minus frame and p2 the state below it, so taking p2 pops both frames of the
        // reduction.
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        // The replay has to target the returned goto state rather than p2, since only that state
        // holds the reduced expression.
        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitPlus(symbol);
    }

    /**
     * A trailing Minus is treated as the next operator: - a - b reduces - a before the second
     * Minus is processed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitToken(symbol);
    }



    /**
     * Returns the Minus node and the operand in stack order, bottom first, as a fixed-size list.
     */
    public List<Object> stack() {

        StackState<Minus, ? extends State> p1 = getPrev();

        return Arrays.asList(p1.getNode(), getNode());
    }
}
