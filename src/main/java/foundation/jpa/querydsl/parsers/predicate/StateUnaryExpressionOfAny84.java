/*
 * Builds a unary expression from a Minus frame and the expression frame above it, once a lookahead
 * shows the operand is complete. Every overridden visitor reads the Minus node from the previous
 * frame, pairs it with this frame's expression through the QueryRules method is, and asks the
 * state beneath the Minus for its goto state with visitUnaryExpressionOfAny. It then hands the
 * unconsumed lookahead to that goto state. Unlike the similar state that accepts RPar and Comma,
 * this one accepts Then and neither of those two symbols; any symbol not overridden here is left
 * to the inherited handler.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

// On each accepted lookahead, reduces "Minus operand" to a unary expression and replays the lookahead.
public class StateUnaryExpressionOfAny84 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * Stores the factory, the operand expression and the Minus frame below it; the reductions read
     * both values back through getPrev and getNode.
     */
    public StateUnaryExpressionOfAny84(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The Equal ends the operand, so the pending Minus is reduced first, and the Equal is then
     * replayed on the state that results.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The two frames are taken from the prev chain: p1 holds the Minus and p2 is the state
        // that was current before it was shifted.
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        // Building the node and taking the goto from p2 must come before the replay, because the
        // next state needs the finished unary expression on its stack.
        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitIs(symbol);
    }

    /**
     * Not, Is and In follow the same pattern, completing the unary node before the keyword reaches
     * the goto state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitLtEqual(symbol);
    }

    /**
     * Then is accepted in this state and reduces like the other symbols, so in - a followed by
     * Then the Minus and a are combined before Then is forwarded.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitThen(symbol);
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
     * A Minus after the operand is forwarded, not absorbed: - a - b reduces - a first and then
     * passes the second Minus down.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitMinus(symbol);
    }

    /**
     * With Star as the lookahead the Minus is applied to a alone, since - a * b reduces - a before
     * Star is processed.
     */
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

    /**
     * The Token parameter named "%" selects the percent token, which triggers the same reduction
     * and replay.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitToken(symbol);
    }



    /**
     * Lists the two values covered by this state, Minus node then operand, in bottom-to-top order;
     * Arrays.asList makes the list fixed-size.
     */
    public List<Object> stack() {

        StackState<Minus, ? extends State> p1 = getPrev();

        return Arrays.asList(p1.getNode(), getNode());
    }
}
