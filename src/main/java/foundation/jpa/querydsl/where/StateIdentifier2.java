/*
 * Parser state reached after an Identifier has been pushed, holding that identifier as its node
 * and the state below it as prev, so the chain of prev links forms the parse stack. When the next
 * symbol is a comparison, 'is', 'in', 'not', '~', a logical or arithmetic operator, '%', '.' or
 * ')', the state reduces. It passes the identifier through the factory's is method, feeds the
 * result to prev.visitObject, and replays the same symbol on whichever state that returns. An LPar
 * instead shifts onto a new StateLPar10.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier2 extends StackState<Identifier, State> {
    /**
     * prev must be the state that shifted this identifier, since every reduce method in this class
     * returns to it.
     */
    public StateIdentifier2(QueryFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The order of steps matters: prev.visitObject first acts as a goto for the converted
     * identifier and yields the next state, and only then is the Equal replayed on that state. For
     * input '(name =' with StateLPar1 below, prev.visitObject creates a StateObject2 and the Equal
     * is handed to it. Sending the Equal straight to prev would skip the operand.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * A closing bracket also reduces first. For '(name)' the RPar is offered to the state that
     * prev.visitObject returns, not to this identifier state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitToken(symbol);
    }

    /**
     * A Dot triggers the same reduce, so in 'a.b' the dot is handled by the state reached after
     * 'a' has become an Object.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitDot(symbol);
    }

    /**
     * This is a shift rather than a reduce: the identifier stays on the stack as prev of the new
     * StateLPar10. No UnexpectedInputException is declared since the method only constructs a
     * state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar10(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes this state owns on the parse stack, which is just its one identifier.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
