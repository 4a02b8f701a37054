/*
 * Reduces a prefix minus applied to an operand that has already been parsed. The state holds the
 * operand, and its previous stack entry holds the Minus symbol. On each overridden lookahead it
 * steps back past the Minus entry and asks the factory's is method to combine the Minus symbol
 * with the operand. It gives the result to the state beneath as a unary expression and replays the
 * same lookahead there; a comma is among the lookaheads that reduce.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

/**
 * Parser state holding "- unary-expression"; every lookahead reduces it to a unary expression
 * and passes the symbol on.
 */
public class StateUnaryExpressionOfAny80 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {


    /**
     * prev must be the entry that holds the Minus symbol, and its own prev is the state beneath
     * the minus; node is the operand that followed the minus.
     */
    public StateUnaryExpressionOfAny80(OrderRules factory, Expression<?> node,
            StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * All nineteen visit methods share one body apart from the replayed call: two getPrev steps,
     * one is call with the Minus symbol and operand, a move on unary expression, then the replay.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Minus entry is read, not just skipped, because its node is an argument of the is
        // call.
        final StackState<Minus, ? extends State> minusStack = getPrev();
        // Parsing continues from the state under the Minus entry.
        final State state = minusStack.getPrev();
        // The negated node is delivered before the lookahead, so the lookahead is judged against a
        // finished unary expression. Example: for - x followed by >, this builds is(-, x), moves
        // to the state after a unary expression, and then handles >.
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * A second minus as lookahead still reduces first: in - x - y the prefix form - x is closed
     * before the following minus is handled, so the negation covers x only.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * For - x * y the negation is reduced before * is handled, so * is then processed with - x
     * already a single node.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Comma also reduces here, so in a comma-separated list an entry such as - x is finished
     * before the comma is passed on.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        final State state = minusStack.getPrev();
        return state.visitUnaryExpressionOfAny(getFactory().is(minusStack.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the stack contents bottom first, the Minus symbol and then the operand, for example
     * [-, x]; the list is fixed-size.
     */
    public List<Object> stack() {
        final StackState<Minus, ? extends State> minusStack = getPrev();
        return Arrays.asList(minusStack.getNode(), getNode());
    }

}
