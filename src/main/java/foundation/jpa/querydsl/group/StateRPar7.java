/*
 * Reduces a stacked Object, Dot, Identifier, LPar, List of Expression and RPar into a single
 * Object once one of the lookaheads handled here arrives. Each frame links only to the frame
 * beneath it, so every visit method walks down that chain to reach the state below all six frames.
 * It passes the six nodes, bottom to top, to the factory's is method, hands the result to that
 * lower state through visitObject, and then forwards the same lookahead to the state that call
 * returns, so the reduction itself never consumes the lookahead. stack reads the same six nodes
 * and calls neither the factory nor any visit method.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape: this frame's node is the RPar, getPrev yields the
 * List frame, whose prev is the LPar frame, and so on down to the Object frame, whose prev may be
 * any State.
 */
public class StateRPar7 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {
    
    /**
     * prev must be the frame holding the List of Expression that sits directly under this RPar;
     * the constructor only forwards its arguments to the superclass.
     */
    public StateRPar7(GroupFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }
    
    /**
     * End is handled only after the reduction, on the state that received the reduced Object, so
     * whatever that state does with End happens with the finished Object already on the stack.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Six getPrev calls in a row, one per stacked symbol, step from this RPar frame down past
        // the Object frame; each frame only links to the one directly beneath it, so the order of
        // these steps cannot change.
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        // nextState is the state that was active before the Object was pushed, and it is the one
        // whose visitObject receives the reduced value.
        State nextState = objectStack.getPrev();
        // Arguments go bottom to top, matching stack(): for a stacked sequence obj . name ( [a, b]
        // ) the call is is(obj, dot, name, lpar, [a, b], rpar), and only the returned Object is
        // pushed onto nextState.
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitEnd(symbol);
    }
    
    /**
     * Plus takes the same path as End: the six frames are reduced first and the Plus is then
     * forwarded to the new state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitPlus(symbol);
    }
    
    /**
     * Minus follows the same reduce-then-forward path, so it is handled only once the reduced
     * Object is on the stack.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitMinus(symbol);
    }
    
    /**
     * Star is handled the same way: reduce the six frames, then forward the Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitStar(symbol);
    }
    
    /**
     * Sl also triggers the reduction before being forwarded; the body matches the other handlers
     * apart from the final visit call.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitSl(symbol);
    }
    
    /**
     * The lookahead here is a plain Token whose parameter carries the name "%"; it reduces and
     * forwards through visitToken like the other operators.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitToken(symbol);
    }
    
    /**
     * A Dot lookahead also reduces first, so in obj . f ( [] ) . g the first six symbols become
     * one Object before the second Dot is handed to the state holding that Object.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitDot(symbol);
    }
    
    /**
     * Comma reduces and forwards too, so the Comma is handled by the state holding the completed
     * Object.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        State nextState = objectStack.getPrev();
        return nextState.visitObject(
               getFactory().is(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitComma(symbol);
    }
    
    /**
     * Returns the six stacked nodes bottom to top, in the same order they are passed to the
     * factory.
     */
    public List<Object> stack() {
        // Same walk as the visit methods, but it stops at the Object frame and makes no factory or
        // visit call.
        StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lparStack = prevStack.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lparStack.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
        StackState<Object, ? extends State> objectStack = dotStack.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode());
    }
    
}
