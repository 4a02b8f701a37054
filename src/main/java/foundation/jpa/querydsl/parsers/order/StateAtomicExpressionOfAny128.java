/*
 * Parser state after an atomic expression, where comparison operators (=, !=, >, <, >=, <=), is,
 * not, in, ~, else, when, a logical or arithmetic operator or "%" may follow. For every one of
 * these the state reduces: it passes getFactory().is3(getNode()) to the previous state's
 * visitUnaryExpressionOfAny and then forwards the original symbol to the state returned. Only a
 * dot is shifted, by creating a StateDot10 whose prev is this state. The accepted set differs from
 * StateAtomicExpressionOfAny2 only by else, so the two states share handlers apart from that
 * keyword and the StateDot they push.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the recognised Expression and a link to the state below. The class changes nothing of its
 * own, and each reduce builds its result from getPrev() and the factory.
 */
public class StateAtomicExpressionOfAny128 extends StackState<Expression<?>, State> {

    /**
     * factory supplies the rule methods used in reductions, node is the atomic expression just
     * recognised, and prev is the state to resume from once the node is reduced.
     */
    public StateAtomicExpressionOfAny128(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The comparison operators reduce before they are examined, so the left operand reaches the
     * previous state as a unary expression rather than a bare atomic one. The replayed operator is
     * then handled by the state that this goto returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not and In take the same reduce-then-replay path. is3 is called anew on each reduce, and
     * nothing is cached between calls.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIn(symbol);
    }

    /**
     * Tilda reduces like the comparisons do. Whether it is accepted after the goto is decided by
     * the returned state's own visitTilda, not here.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLtEqual(symbol);
    }

    /**
     * Else is accepted in this state but not in StateAtomicExpressionOfAny2. When it arrives, the
     * node is reduced and the keyword is replayed on the state returned by the goto.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitElse(symbol);
    }

    /**
     * When also ends the expression here and takes the same route as Else.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitWhen(symbol);
    }

    /**
     * The logical and arithmetic operators reduce too. The grouping of the operands is left to the
     * states reached after the goto.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$$$(symbol);
    }

    /**
     * The dot is the only shift in this state. StateDot10 keeps this state as its prev, so the
     * node survives until the dotted path is reduced.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot10(getFactory(), symbol, this);
    }

    /**
     * A fixed-size, one-element list holding this state's node.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
