/*
 * Reduces a Minus followed by an operand into one unary expression while a predicate is parsed.
 * This state is the top of a linked stack: its own node is the operand, its prev holds the Minus,
 * and that entry's prev is the state that was current before the Minus was shifted. On each
 * lookahead it accepts, it asks the QueryRules factory to build the unary node. It then passes
 * that node to the earlier state as a unary expression and replays the same symbol on the state
 * that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the stack shape every method relies on, so getPrev() is typed as the
 * Minus entry without a check or cast.
 */
public class StateUnaryExpressionOfAny184 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    public StateUnaryExpressionOfAny184(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * Reduction happens before the lookahead is consumed: with "- x" on the stack and Then
     * arriving, is(Minus, x) is built, the state below the Minus moves on with it, and only then
     * is Then visited on the result, so the two calls cannot be swapped.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    /**
     * A second Minus after the operand does not nest into this one; the pending unary minus is
     * reduced first and the new Minus reaches the state left after that reduction.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * The token parameter named "%" is routed here and reduces exactly like the operator symbols
     * above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> minusState = getPrev();
        State beforeState = minusState.getPrev();
        return beforeState.visitUnaryExpressionOfAny(getFactory().is(minusState.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    /**
     * Lists the covered nodes from bottom to top, for example [Minus, x] after "- x".
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> minusState = getPrev();
        return Arrays.asList(minusState.getNode(), getNode());
    }
}
