/*
 * Parser state reached after an atomic expression, keeping it as its node with a link to the state
 * beneath. On When, Or, And, Plus, Minus, Star, Sl or the "%" token it reduces the node through
 * the factory's is3 rule. It passes the result to the previous state's visitUnaryExpressionOfAny
 * and replays the symbol on the returned state. A Dot shifts onto a new StateDot7, and other
 * symbols get the inherited StackState handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateAtomicExpressionOfAny36 extends StackState<Expression<?>, State> {
    
    public StateAtomicExpressionOfAny36(final QueryRules factory, final Expression<?> node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        // The goto comes from prev because the reduction removes this state; the When is passed on
        // unconsumed, so the returned state decides whether to shift it or reduce again.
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
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) {
        // No reduction on a dot: this state becomes the prev of the new StateDot7, so the node
        // stays on the stack beneath it.
        return new StateDot7(getFactory(), symbol, this);
    }
    
    /**
     * Gives the node as this state's only stack entry.
     */
    public List<Object> stack() {
        // Arrays.asList returns a fixed-size list over a fresh array, so callers cannot add or
        // remove entries, and a set on it leaves the node unchanged.
        return Arrays.asList(
            getNode()
        );
    }

}
