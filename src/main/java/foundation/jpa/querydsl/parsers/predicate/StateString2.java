/*
 * Holds a single String node and reduces it when one of its accepted lookaheads arrives. The
 * accepted lookaheads are the comparison operators, Is, Not, In, Tilda, When, Or, And, the
 * arithmetic symbols, the % token and Dot. In each case the factory's is rule is applied to the
 * string, and the result is passed to the previous state's visitObject. The same symbol is then
 * re-sent to the state that call returns. Else has no override here and uses the inherited
 * handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString2 extends StackState<String, State> {
    /**
     * Passes the factory, the pending string and the state that resumes after reduction up to
     * StackState.
     */
    public StateString2(QueryRules factory, String node, State prev) {super(factory, node, prev);}

    /**
     * Example: node "age" followed by =. The value of is("age") goes to prev.visitObject, and the
     * Equal then goes to the resulting state. Calling prev.visitEqual directly would leave the
     * string unreduced on the stack.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * Is, like the comparison symbols, is forwarded only after the string has been turned into an
     * object.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitNot(symbol);
    }

    /**
     * In and Tilda both reduce first. The state that takes the In or the Tilda sees the is(...)
     * result, not the raw String.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    /**
     * Each ordering comparison repeats the inline reduce-then-forward step. There is no shared
     * helper, so changes must be made in every override.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * When is reduced and forwarded like the operators. What happens to it next is decided by the
     * state that prev.visitObject returns.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitWhen(symbol);
    }

    /**
     * For Or, the reduced object goes to prev first, so the logical operator is handled after the
     * string has been reduced.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl all take this same two-step path.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitSl(symbol);
    }

    /**
     * The % token arrives as a plain Token but is handled exactly like the symbol classes above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * Returns a fixed-size list containing only this state's node. The list cannot grow or shrink.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
