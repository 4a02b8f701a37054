/*
 * Parser stack entry for one Object node, the entry StatePlus3 pushes when it receives an object.
 * If the next symbol is ')', Plus, Minus, Star, Sl, the token named "%" or Comma, the entry
 * reduces its node to an atomic expression with GroupFactory.is. The state below takes that result
 * and the same symbol is then passed to whatever state comes back. A Dot is shifted instead, and
 * StateDot3 is pushed on top of this entry.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject12 extends StackState<Object, State> {

    public StateObject12(GroupFactory factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The order matters: the state below first turns the reduced expression into its successor,
     * and only that successor sees the ')'. Calling visitRPar on prev directly would drop the
     * object from the parse.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitSl(symbol);
    }

    /**
     * Same reduce-then-forward step for the token named "%".
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitToken(symbol);
    }

    /**
     * Comma is in this state's lookahead set, unlike StateObject16 and StateObject3, so an object
     * after StatePlus3 can close just before a comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitComma(symbol);
    }


    /**
     * Dot is the only symbol here that does not reduce: the node stays on the stack, and StateDot3
     * keeps this entry as its predecessor so a later reduction can still reach it.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot3(getFactory(), symbol, this);
    }

    /**
     * The stack holds only this state's node.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size one-element list, so callers cannot add to or remove
        // from it.
        return Arrays.asList(getNode());
    }
    
}
