/*
 * Parser state reached after an atomic expression, holding it as its node with a link to the state
 * beneath. It reduces on the comparison symbols Equal, ExclEqual, Gt, Lt, GtEqual and LtEqual, on
 * Is, Not, In and Tilda, on the closing RPar and on Comma, and also on Or, And, Plus, Minus, Star,
 * Sl and the "%" token. Each of these wraps the node with the factory's is3 rule and hands the
 * result to the previous state's visitUnaryExpressionOfAny. It then replays the symbol on the
 * state that returns. A Dot is shifted onto a new StateDot5 instead, and other symbols fall to the
 * inherited StackState handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny26 extends StackState<Expression<?>, State> {
    
    /**
     * node is the expression just recognised and prev the state it was pushed onto; the visit
     * methods read them back through getNode and getPrev.
     */
    public StateAtomicExpressionOfAny26(final QueryRules factory, final Expression<?> node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Example: with node a and lookahead =, this computes is3(a) and gives it to
        // prev.visitUnaryExpressionOfAny to get some state S. It then calls S.visitEqual with the
        // same Equal object, so the = is handled exactly once, after the reduction. Calling
        // prev.visitEqual directly would hand = to prev with a dropped from the parse.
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
        // Is, Not and In reduce like the comparison symbols; none of them is consumed by this
        // state itself.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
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
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis also forces the reduction first, so the node reaches the enclosing
        // state as a unary expression before the RPar is handled there.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitRPar(symbol);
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
        // The @Named("%") marks this override as the handler for the "%" token; it reduces the
        // same way as Plus, Minus, Star and Sl.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitToken(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        // Comma takes the same path, so the node is fully reduced before the goto state ever sees
        // the comma.
        final State up = getPrev();
        return (up.visitUnaryExpressionOfAny(
            getFactory().is3((Expression) getNode())))
                .visitComma(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) {
        // Only Dot shifts without reducing; the new StateDot5 takes this state as prev, which
        // keeps the node on the stack beneath it.
        return new StateDot5(getFactory(), symbol, this);
    }
    
    /**
     * Returns the one value this state contributes to the parse stack, its node.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list over a fresh array, so callers cannot add or
        // remove entries, and a set on it leaves the node unchanged.
        return Arrays.asList(
            getNode()
        );
    }

}
