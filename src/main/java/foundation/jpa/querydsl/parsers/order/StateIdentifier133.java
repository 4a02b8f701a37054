/*
 * Handles the parser position with a single identifier on top of the stack, over any state. On
 * comparison operators, is, not, in, '~', else, when, the logical and arithmetic operators, the
 * "%" token and a dot, it reduces the identifier. The one-argument factory call turns it into an
 * atomic expression, which goes to the state below through visitAtomicExpressionOfAny, and the
 * token is then replayed on the state that returns. An opening parenthesis is shifted instead,
 * pushing StateLPar259 over this state.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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
 * The previous state is typed only as State, because the handle is the identifier alone and
 * nothing beneath it is read.
 */
@SuppressWarnings("unused")
public class StateIdentifier133 extends StackState<Identifier, State> {

    /**
     * Stores the identifier as this entry's node above prev; getFactory later supplies the same
     * factory for reductions and the shift.
     */
    public StateIdentifier133(OrderRules factory, Identifier identifier, State prev) {
        super(factory, identifier, prev);
    }

    /**
     * Reduces on '=': an identifier followed by '=' becomes an atomic expression, and '=' is then
     * handled by the state returned from below.
     */
    @Override
    public State visitEqual(Equal equal) throws UnexpectedInputException {
        // Only one entry is removed, so the state directly under the identifier gets the reduced
        // expression.
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitEqual(equal);
    }

    @Override
    public State visitExclEqual(ExclEqual exclEqual) throws UnexpectedInputException {
        State state = getPrev();
        // The factory's one-argument is is used here, unlike the three-argument form for member
        // access, since there is no expression or dot to combine.
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitExclEqual(exclEqual);
    }

    @Override
    public State visitIs(Is is) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitIs(is);
    }

    @Override
    public State visitNot(Not not) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitNot(not);
    }

    @Override
    public State visitIn(In in) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitIn(in);
    }

    @Override
    public State visitTilda(Tilda tilda) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitTilda(tilda);
    }

    @Override
    public State visitGt(Gt gt) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitGt(gt);
    }

    @Override
    public State visitLt(Lt lt) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitLt(lt);
    }

    @Override
    public State visitGtEqual(GtEqual gtEqual) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitGtEqual(gtEqual);
    }

    @Override
    public State visitLtEqual(LtEqual ltEqual) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitLtEqual(ltEqual);
    }

    /**
     * else ends the identifier, so an identifier written just before else is a complete expression
     * when else is processed.
     */
    @Override
    public State visitElse(Else anElse) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitElse(anElse);
    }

    /**
     * when also reduces first; the returned state then decides what when means in its position.
     */
    @Override
    public State visitWhen(When when) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitWhen(when);
    }

    /**
     * Logical and arithmetic operators below reduce the identifier so it can serve as an operand.
     */
    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitAnd(and);
    }

    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitPlus(plus);
    }

    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitMinus(minus);
    }

    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitStar(star);
    }

    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitSl(sl);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitToken$$$$$(token);
    }

    /**
     * A dot reduces the identifier first, so a following member access is built on an expression
     * rather than on the raw identifier.
     */
    @Override
    public State visitDot(Dot dot) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitDot(dot);
    }

    /**
     * '(' is shifted without reducing, keeping the identifier on the stack beneath StateLPar259.
     */
    @Override
    public State visitLPar(LPar lPar) {
        return new StateLPar259(getFactory(), lPar, this);
    }

    /**
     * Returns a one-element fixed-size list holding the identifier node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
