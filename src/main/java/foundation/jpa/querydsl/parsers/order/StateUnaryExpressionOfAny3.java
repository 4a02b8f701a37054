/*
 * Acts as the parser stack frame for an Expression that sits directly on top of a frame holding a
 * Minus symbol. On each overridden lookahead, the visit method pops both frames and passes the
 * Minus and the expression to the factory's is method. It feeds that result to the state below the
 * Minus through visitUnaryExpressionOfAny, then replays the lookahead on the state that call
 * returns. The result re-enters as a unary expression, so the replayed lookahead may trigger
 * further reductions below. The accepted lookaheads include End, Comma and the asc, desc and nulls
 * tokens, but not RPar or Then.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces a minus followed by a unary expression before handling the next symbol.
public class StateUnaryExpressionOfAny3 extends StackState<Expression<?>,StackState<Minus,? extends State>> {

    /**
     * The prev type is fixed to a StackState holding a Minus. That lets every visit method read
     * the minus symbol with prev.getNode() without a cast, and only a frame of that shape can be
     * passed in.
     */
    public StateUnaryExpressionOfAny3(OrderRules factory,Expression<?> node,StackState<Minus,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace for input "- x" followed by Equal: prev holds the Minus, and prev.getPrev() is the
     * state under it. The factory's is method receives (Minus, x), the state under the Minus takes
     * that value through visitUnaryExpressionOfAny, and Equal is then dispatched on the returned
     * state. Calling the goto on prev instead of prev.getPrev() would leave the Minus frame on the
     * stack.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitLtEqual(symbol);
    }

    /**
     * End is accepted here, so input that stops right after a negated expression still reduces the
     * Minus pair before the end marker reaches the state below.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitPlus(symbol);
    }

    /**
     * A second Minus as lookahead does not attach to this frame. The existing Minus pair is
     * reduced first, and the new Minus is then offered to the state returned by the goto.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitToken$$$$$(symbol);
    }

    /**
     * The nulls token, like asc and desc, is replayed after the reduction instead of being
     * consumed, so the state below decides whether it is valid there.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitToken(symbol);
    }

    /**
     * Comma follows the same order as every other override: build the combined value, take the
     * goto on the state under the Minus, then replay. No check is made in this class, so any
     * UnexpectedInputException comes from those calls.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus,? extends State> prev = getPrev();
        State state=prev.getPrev();
        State s1=state.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(),getNode()));
        return s1.visitComma(symbol);
    }


    /**
     * Returns the two values covered by this pair of frames, the Minus first and then the
     * expression, in stack order from bottom to top. The list is fixed-size.
     */
    public List<Object> stack() {
        StackState<Minus,? extends State> prev=getPrev();
        return Arrays.asList(prev.getNode(),getNode());
    }

}
