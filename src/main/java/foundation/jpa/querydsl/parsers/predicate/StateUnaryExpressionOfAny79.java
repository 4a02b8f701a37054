/*
 * Finishes a prefix Minus once its operand is known, for the case where the stack holds a Minus
 * frame with an expression frame on top of it. Each overridden visit method takes the Minus node
 * from the previous frame and this frame's expression, and combines them with the QueryRules
 * method is. It then asks the state below the Minus for its goto state through
 * visitUnaryExpressionOfAny and passes the same lookahead to that state. The handled lookaheads
 * are comparisons, Is, Not, In, Tilda, Or, And, the arithmetic operators, the percent token, RPar
 * and Comma; any other symbol goes to the inherited handler.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

// On each accepted lookahead, reduces "Minus operand" to a unary expression and replays the lookahead.
public class StateUnaryExpressionOfAny79 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * Keeps the factory, this frame's expression and the link to the Minus frame; the chain of
     * prev links is the parser stack that each reduction below walks back through.
     */
    public StateUnaryExpressionOfAny79(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The Equal is not consumed here: it is passed unchanged to the goto state, which may reduce
     * further before it finally deals with the Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p1 is the frame holding the Minus, and its prev, p2, is the state that was active before
        // the Minus was shifted, so popping both frames amounts to taking p2.
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        // The lookahead is replayed on the state returned by visitUnaryExpressionOfAny, not on p2,
        // because only that returned state carries the reduced expression on its stack.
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

    /**
     * Is, Not and In take the same path, so the operand to the left of such a test is already a
     * complete unary node when the keyword arrives.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitIs(symbol);
    }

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
     * RPar triggers the reduction too, so for input ending in - x ) the Minus and x are combined
     * before the RPar is passed down.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitRPar(symbol);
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
     * A Minus seen after the operand is not absorbed into this state: in - a - b the leading - a
     * is reduced first and only then is the second Minus processed.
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
     * Star reduces first as well, so - a * b builds the unary node for - a before the Star reaches
     * the goto state.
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

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitToken(symbol);
    }

    /**
     * Comma reduces too, letting a negated operand end an item in a comma-separated sequence; the
     * Comma itself is forwarded unchanged.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> p1 = getPrev();
        State p2 = p1.getPrev();

        return p2.visitUnaryExpressionOfAny(
                getFactory().is(p1.getNode(), getNode())
        ).visitComma(symbol);
    }



    /**
     * Returns the values of the two frames this state covers, the Minus first and the expression
     * second, in stack order from bottom to top, as a fixed-size list.
     */
    public List<Object> stack() {

        // Only one step back is needed, since this state spans just the Minus frame and the
        // expression frame above it.
        StackState<Minus, ? extends State> p1 = getPrev();

        return Arrays.asList(p1.getNode(), getNode());
    }
}
