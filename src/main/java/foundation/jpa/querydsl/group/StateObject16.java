/*
 * Parser stack entry for one Object node, reached through states outside this group. Its lookahead
 * set is ')', Or, And, Plus, Minus, Star, Sl and the token named "%". For any of these it builds
 * an atomic expression from the node with GroupFactory.is. It gives that expression to the
 * previous state and forwards the unchanged symbol to the state that call returns. A Dot is
 * shifted instead, and StateDot4 is pushed with this entry as its predecessor.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateObject16 extends StackState<Object, State> {

    public StateObject16(GroupFactory factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The state below is asked first, so the reduced expression takes its place on the stack
     * before the ')' is matched. The ')' then goes to the new top state, not to prev.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitRPar(symbol);
    }

    /**
     * Or and And are in this state's lookahead, unlike StateObject12, so a boolean operator right
     * after the object first closes the atomic expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitAnd(symbol);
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
     * Same reduction, for the token named "%".
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitToken(symbol);
    }

    /**
     * A Dot keeps the object on the stack, and StateDot4 builds on top of this entry.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot4(getFactory(), symbol, this);
    }

    /**
     * One node only, because nothing shown sits under the object in this state's frame.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
    
}
