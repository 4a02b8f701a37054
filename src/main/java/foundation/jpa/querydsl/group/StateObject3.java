/*
 * Parser stack entry for an Object node that starts or follows an operand, pushed by StateOr1 and
 * StatePlus2 when they receive an object. Its lookahead set is the widest in this group. It holds
 * the comparison symbols (Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual), ')',
 * Or, And, the additive and multiplicative operators and the token named "%". Each of them reduces
 * the node to an atomic expression through GroupFactory.is and hands it to the state below, then
 * forwards the symbol to the state returned. A Dot is shifted to StateDot2 instead, and Comma is
 * not handled here.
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

public class StateObject3 extends StackState<Object, State> {

    public StateObject3(GroupFactory factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Trace for an object O followed by '=': prev.visitAtomicExpression(getFactory().is(O)) yields
     * some state S, and S.visitEqual receives the '='. The comparison itself is built by the
     * states after S, not here.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitExclEqual(symbol);
    }

    /**
     * Is, Not and In are reduced the same way as the single-symbol comparisons. The object becomes
     * the left side, and the states reached through prev read the rest of the phrase.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitIs(symbol);
    }

    /**
     * Not here is a lookahead after an object, which is a different case from StateOr1.visitNot,
     * where Not is shifted as a prefix.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitIn(symbol);
    }

    /**
     * Tilda takes the same reduce-then-forward step, so after an object it is treated like the
     * other comparison symbols.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual follow one by one below. Each differs only in the visit method
     * it forwards to.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitLtEqual(symbol);
    }


    /**
     * The operators from here on are the ones StateObject16 also accepts: ')', Or, And, the
     * arithmetic operators and "%".
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitRPar(symbol);
    }

    /**
     * Or after an object inside an Or operand closes that operand. The new Or is then seen by a
     * state below this entry.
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

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpression(getFactory().is(getNode()))
          .visitToken(symbol);
    }

    /**
     * A Dot keeps the object on the stack, and StateDot2 is pushed with this entry as its
     * predecessor.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot2(getFactory(), symbol, this);
    }

    /**
     * One-element view of this frame, holding the object node.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
    
}
