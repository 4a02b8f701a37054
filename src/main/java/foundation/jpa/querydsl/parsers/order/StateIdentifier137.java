/*
 * Handles a single identifier on top of the stack by reducing it, through the factory's
 * one-argument is, into an atomic expression. This happens when the lookahead is then, or, and, an
 * arithmetic operator, the "%" token or a dot. The expression goes to the state below, and the
 * token is then replayed on the state that returns. This class has no override for comparison
 * operators, else or when. '(' shifts to StateLPar267.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class StateIdentifier137 extends StackState<Identifier, State> {

    /**
     * Keeps the identifier as this entry's node above prev, typed only as State because nothing
     * below is read.
     */
    public StateIdentifier137(OrderRules factory, Identifier identifier, State prev) {
        super(factory, identifier, prev);
    }

    /**
     * then ends the identifier. It becomes an atomic expression, and then is replayed on the state
     * the lower one returns.
     */
    @Override
    public State visitThen(Then then) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitThen(then);
    }

    /**
     * or and and reduce the identifier so it becomes an operand of the connective.
     */
    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitAnd(and);
    }

    /**
     * Arithmetic operators and the "%" token below follow the same reduce-then-replay step.
     */
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitPlus(plus);
    }

    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitMinus(minus);
    }

    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitStar(star);
    }

    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitSl(sl);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitToken$$$$$(token);
    }

    /**
     * A dot reduces first, so a member access starts from the finished expression.
     */
    @Override
    public State visitDot(Dot dot) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(getNode())
        ).visitDot(dot);
    }

    /**
     * '(' is shifted onto StateLPar267 with this state beneath it.
     */
    @Override
    public State visitLPar(LPar lPar) {
        return new StateLPar267(getFactory(), lPar, this);
    }

    /**
     * Single-element fixed-size list holding the identifier node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
