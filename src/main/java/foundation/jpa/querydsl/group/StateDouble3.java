/*
 * Parser state for a Double on top of the stack in a position where a wider set of symbols may
 * follow. These are the comparison symbols =, !=, is, not, in, ~, >, <, >= and <=, plus ')', or,
 * and, the arithmetic operators, % and '.'. All nineteen overrides do the same thing. Each reduces
 * the Double to an Object through the factory's is method, passes it to the state below via
 * visitObject, and re-dispatches the original symbol to the state that comes back. This state
 * never shifts a symbol itself; the choice of what the operator means is left to the states
 * reached after the reduction.
 */
package foundation.jpa.querydsl.group;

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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble3 extends StackState<Double, State> {

    /**
     * prev is the state under the Double. Every reduction here pops exactly this one entry and
     * resumes there.
     */
    public StateDouble3(GroupFactory factory, Double node, State
            prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Reducing before '=' is consumed turns the literal into the left operand. The state
        // returned by prev.visitObject, not this one, then receives the '=' and decides how the
        // comparison continues.
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // Same one-entry reduction as for '='. The '!=' symbol is passed on unchanged after the
        // Double has become an Object.
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // The keyword symbols Is, Not and In are handled just like the punctuation operators. The
        // Double is reduced first, and the keyword is replayed afterwards.
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitDot(symbol);
    }

    /**
     * The list holds one element, the Double held by this state, because no other entries belong
     * to it.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
