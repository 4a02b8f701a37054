/*
 * Parser state holding a Double that was just pushed. It shifts nothing itself: every handled
 * lookahead triggers the same reduction. The reduction passes the Double through the factory's is
 * rule and hands the result to the previous state via visitObject. The untouched lookahead is then
 * re-dispatched on the state that call returns. The lookaheads handled are comparisons, Is, Not,
 * In, Tilda, And, Or, arithmetic operators, the "%" token, Dot and End; any other symbol gets no
 * handler in this class.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble1 extends StackState<Double, State> {
    public StateDouble1(QueryRules factory, Double node,  State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce-then-replay pattern shared by every visitor below. For a node of 2.5 followed by
     * Equal, is(2.5) is built, previous.visitObject(...) returns the state after the reduction,
     * and visitEqual(symbol) is called on that state. If the replay were dropped, the Equal token
     * would be lost.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }
    /**
     * Not is a lookahead here, so the Double is reduced before a following Not, In or similar
     * keyword is acted on by the lower state.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }
    public State visitIn(In symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }
    /**
     * End of input also reduces first, so a lone number can complete the enclosing rule; any
     * UnexpectedInputException comes from the states the replay reaches.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }
    /**
     * Overrides the generic token handler for the token named "%", giving it the same reduction as
     * the named operators above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }
    /**
     * A Dot after the number is also reduced first; the state reached through visitObject decides
     * whether a member access may follow.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The predecessor is an untyped State, so only this Double node can be reported, one entry.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
        
    }
}
