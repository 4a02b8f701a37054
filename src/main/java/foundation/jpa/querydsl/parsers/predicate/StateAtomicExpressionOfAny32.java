/*
 * Parser state reached after an atomic expression, holding it as its node with a link to the state
 * beneath. Its reducing lookaheads are the comparison symbols (Equal, ExclEqual, Gt, Lt, GtEqual,
 * LtEqual), Is, Not, In, Tilda and Then, together with Or, And, Plus, Minus, Star, Sl and the "%"
 * token. For each of them it wraps the node with the factory's is3 rule and gives the result to
 * the previous state's visitUnaryExpressionOfAny. It then replays the same symbol on the state
 * returned. A Dot shifts onto a new StateDot6 instead, and symbols without an override here use
 * the inherited StackState handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny32 extends StackState<Expression<?>, State> {
    
    /**
     * node is the expression already recognised and prev the state it was pushed onto; both are
     * held by StackState.
     */
    public StateAtomicExpressionOfAny32(final QueryRules factory, final Expression<?> node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // up is read before is3 runs, and the reduced value goes to up rather than to this state,
        // since this state is what the reduction removes. The returned state, not up, then
        // receives the Equal, and it may reduce further before anything shifts it.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        // Tilda reduces like the comparison symbols; this state never consumes it.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitLtEqual(symbol);
    }

    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        // Then reduces the node like every other non-dot symbol here; the goto state reached
        // through prev is what eventually takes the Then.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        // Or and And force the reduction first, so the goto state sees a finished unary expression
        // before the logical symbol.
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
        // The @Named("%") marks this override as the handler for the "%" token; it reduces as the
        // other arithmetic symbols do.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) {
        // Dot is the one shift: the new StateDot6 takes this state as prev, leaving the node on
        // the stack under it.
        return new StateDot6(getFactory(), symbol, this);
    }
    
    /**
     * Reports this state's stack contribution: just its node.
     */
    public List<Object> stack() {
        // Arrays.asList yields a fixed-size list over a fresh array, so callers cannot add or
        // remove entries, and a set on it does not alter the node.
        return Arrays.asList(
            getNode()
        );
    }

}
