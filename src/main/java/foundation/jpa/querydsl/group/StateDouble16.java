/*
 * Parser state for a Double literal on top of the parse stack, pushed by StateEqual1 and
 * StateExclEqual1 when a Double starts the right-hand operand. Each lookahead overridden here
 * triggers the same reduction. The state steps back to the state beneath it and hands that state
 * the Double, turned into an Object by the factory's is method. It then replays the lookahead on
 * whatever state that call returns. Lookaheads not overridden here fall through to the handlers
 * inherited from StackState.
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

public class StateDouble16 extends StackState<Double, State> {

    /**
     * prev is the state the Double was shifted onto; every reduction below resumes from it, so
     * this state itself drops off the stack.
     */
    public StateDouble16(GroupFactory factory, Double node, State
            prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Only one entry is popped. The converted Object is pushed onto prev, and the ')' is
        // dispatched to the state that push returns, not to this one, so the closing parenthesis
        // is judged against the reduced value.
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
     * Lists the stack values this state spans, bottom first. Here that is only the Double, in the
     * fixed-size list that Arrays.asList returns.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
