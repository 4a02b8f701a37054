/*
 * A parser state for an identifier shifted after a dot and an object, for a context whose
 * lookaheads are RPar, Or, And, Plus, Minus, Star, Sl, the "%" Token and Dot; neither End nor
 * Comma is overridden. For each of those nine it pops the object, dot and identifier and passes
 * them in that order to the factory's is method. It then gives the result to the state below
 * through visitObject and replays the lookahead on the state that comes back. LPar instead shifts
 * into StateLPar26 and keeps the three links.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The identifier in "object . identifier", with the lookaheads of StateIdentifier26. "(" makes it
 * a method call; any other lookahead reduces the three entries to the property of that name.
 */
public class StateIdentifier67 extends StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> {

    /**
     * prev must be the dot's state with the object's state under it; the reduces and stack() both
     * read those two links.
     */
    public StateIdentifier67(QueryFactory factory, Identifier node, StackState<Dot, StackState<Object, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        // state is the link below the object; the reduced value is passed to it, so it picks the
        // next state.
        State state = object.getPrev();
        // The object, the dot and the name are popped together, so "a.b.c" reduces as (a.b).c.
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The arithmetic lookaheads also reduce first, so a following operator applies to the whole
     * value built from the object, dot and name rather than to the bare identifier.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State state = object.getPrev();
        return state.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    /**
     * Returns the three owned nodes, object first and identifier last; the state under the object
     * is left out.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        return Arrays.<Object>asList(object.getNode(), dot.getNode(), getNode());
    }
}
