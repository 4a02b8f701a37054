/*
 * Handles the top of the parse stack when it reads object, dot, identifier at the outermost level
 * of the list. Each handler except visitLPar walks down two links to the object entry and the
 * state beneath it. It asks the factory to combine the three nodes, passes the result to that
 * lower state through visitObject, then hands the same symbol to whichever state comes back.
 * Symbols without an override here fall back on what State itself does.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Identifier after an object and a dot, at the outermost level. A following "(" is shifted for a
 * method call; on any symbol that can follow an object, the three reduce to one object through the
 * factory and the symbol is replayed on the state below the object.
 */
public class StateIdentifier10 extends StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> {
    /**
     * prev must be the dot entry whose own prev holds the object; the generic type fixes that
     * shape, so the reductions below unwrap it without casts.
     */
    public StateIdentifier10(GroupFactory factory, Identifier node, StackState<Dot, StackState<Object, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // At end of input a pending member access is reduced first, so the outer state sees one
        // finished object before it decides whether the input may end.
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        // For input a.b followed by end, the factory receives a, the dot and b, and the state
        // below a gets the combined object before it gets End.
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The % token reduces exactly like the arithmetic operators, so a member access binds tighter
     * than any of them.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A comma closes one list entry; reducing here lets the outer state take a.b into the list as
     * a single expression.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * A second dot reduces the first access before the new dot is handled, so in a.b.c the result
     * for a.b becomes the object of the access to c, grouping left to right.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // No reduction happens on "(": this state stays on the stack as prev of the new LPar
        // state, keeping object, dot and name for the call.
        return new StateLPar16(getFactory(), symbol, this);
    }

    /**
     * Returns the three stacked nodes bottom to top: object, dot, identifier.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        return Arrays.asList(object.getNode(), dot.getNode(), getNode());
    }
}
