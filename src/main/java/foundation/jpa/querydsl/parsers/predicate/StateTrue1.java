/*
 * Parse-stack state holding a True symbol, which it reduces when any of the overridden symbols
 * arrives next. Each override steps back to the previous state, gives it
 * getFactory().is(getNode()) through visitObject, and then replays the same lookahead on the state
 * that call returns. The True state is not linked into the result, so after the reduction it is
 * off the stack, and only the state reached after the reduction consumes the lookahead. Comparison
 * operators, Is, Not, In, Tilda, Or, And, arithmetic, Dot and End all trigger the same reduction
 * here.
 */
package foundation.jpa.querydsl.parsers.predicate;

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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class StateTrue1 extends StackState<True, State> {

    /**
     * prev is a plain State, since reducing only needs to call visitObject on it.
     */
    public StateTrue1(QueryRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with True on top and Equal next, the factory's is() turns the True node into the
     * value passed to visitObject. Equal is then offered to the state that visitObject returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The predecessor is captured because the result of visitObject links to it, not to this
        // state.
        State previous = getPrev();
        // The order is required: the Equal must go to the state holding the reduced value, so
        // calling visitEqual on previous directly would skip that value.
        return previous.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * End is reduced like the operators, so a True at the end of input is reduced before End is
     * handled.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%")Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    /**
     * Dot also triggers the reduction, so the state that handles Dot holds the reduced value
     * rather than the raw True.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Only the True node: the reduction here consumes a single stack entry.
     */
    public List<Object> stack(){
        return Arrays.asList(getNode());
    }

}
