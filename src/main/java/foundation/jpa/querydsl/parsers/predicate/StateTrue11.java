/*
 * Reduces a True symbol when End, Or, And, Plus, Minus, Star, Sl, the @Named("%") Token or Dot
 * follows. Each override hands getFactory().is(getNode()) to the previous state's visitObject and
 * re-sends the same symbol to the state that returns, so the True state drops off the stack.
 * Unlike StateTrue109 it overrides End and has no RPar or Comma case.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class StateTrue11 extends StackState<True, State> {

    /**
     * prev can be any State; only its visitObject is used.
     */
    public StateTrue11(QueryRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    /**
     * At End the literal is still reduced before End is passed on, so a True ending the input
     * reaches the state below as a reduced value.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Captured first because visitObject's result links to previous, not to this state.
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%")Token symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    /**
     * Dot is reduced too, so the state that handles Dot holds the reduced value rather than the
     * raw True.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * One-element fixed-size list with only the True node.
     */
    public List<Object> stack(){
        return Arrays.asList(getNode());
    }

}
