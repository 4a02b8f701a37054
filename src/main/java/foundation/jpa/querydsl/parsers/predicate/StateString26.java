/*
 * Holds one pending String node and reduces it when one of its accepted lookaheads arrives. The
 * accepted lookaheads are the comparison operators, Is, Not, In, Tilda, RPar, Or, And, the
 * arithmetic symbols, the % token, Dot and Comma. Each triggers the factory's is rule on the
 * string, a call to the previous state's visitObject with the result, and a re-send of the same
 * symbol to the state returned. Other lookaheads use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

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

public class StateString26 extends StackState<String, State> {
    /**
     * Passes the factory, the pending string and the state that resumes after reduction up to
     * StackState.
     */
    public StateString26(QueryRules factory, String node, State prev) {super(factory, node, prev);}

    /**
     * Example: node "name" followed by =. First is("name") goes to prev.visitObject, and then the
     * Equal goes to the state it returns. Reversing the order would hand the Equal to a state that
     * has not yet seen the reduced value.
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
     * Is, like the comparisons, is forwarded only after the reduction.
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
     * The ordering comparisons each repeat the reduction inline. Any change to it must be made in
     * every override.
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
     * A closing parenthesis also reduces the string first. The state reached through visitObject,
     * not this one, then handles the RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitRPar(symbol);
    }

    /**
     * Or and And follow the same order: reduce, then forward the operator.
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
     * Plus, Minus, Star and Sl take the identical two-step path.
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
     * The % Token comes in as a plain Token but is reduced and forwarded like the symbol classes.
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
     * A Comma after the string likewise reduces it. The Comma is then handled by the state
     * returned from prev.visitObject.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev
            .visitObject(getFactory().is(getNode()))
            .visitComma(symbol);
    }

    /**
     * Returns only this state's node, in a fixed-size list backed by a one-element array.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
