/*
 * Parser state for the point where an atomic expression has just been read; it keeps that
 * expression as its node and the state below it as prev. On Else, When, Or, And, Plus, Minus,
 * Star, Sl or the "%" token it reduces. It wraps the node with the factory's is3 rule, asks the
 * previous state's visitUnaryExpressionOfAny for the goto state, and replays the same symbol
 * there. On Dot it shifts instead, pushing a StateDot12 on top of itself. Any other symbol gets
 * the handling inherited through StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

public class StateAtomicExpressionOfAny205 extends StackState<Expression<?>, State> {
    
    /**
     * node is the expression already recognised, and prev is the state that was on top when it was
     * pushed; StackState keeps both and hands them back through getNode and getPrev.
     */
    public StateAtomicExpressionOfAny205(final QueryRules factory, final Expression<?> node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        // The goto is taken from prev, not from this state, because the reduction removes this
        // state from the stack. The Else is not consumed here; it is passed unchanged to whatever
        // state the goto returns, which may reduce again or shift it.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitElse(symbol);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
        // The @Named("%") marks this override as the handler for the "%" token; it reduces exactly
        // as Plus, Minus, Star and Sl do.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) {
        // A dot is shifted without reducing: this state becomes the prev of the new StateDot12, so
        // the node stays on the stack beneath it.
        return new StateDot12(getFactory(), symbol, this);
    }
    
    /**
     * Exposes the single stack entry this state holds, its node, for callers that inspect the
     * parse stack.
     */
    public List<Object> stack() {
        // Arrays.asList returns a fixed-size list over a fresh array, so callers cannot add or
        // remove entries, and a set on it does not change this state's node.
        return Arrays.asList(
            getNode()
        );
    }

}
