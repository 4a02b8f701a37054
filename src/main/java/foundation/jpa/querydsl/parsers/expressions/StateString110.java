/*
 * Parser state holding a single String on top of the parse stack, which it reduces as soon as one
 * of its accepted symbols arrives. Every visit method here takes the same steps: the string is
 * wrapped by the SelectRules factory's is method, the result goes to the previous state's
 * visitObject, and the same symbol is replayed on the state that call returns. The lookahead is
 * never consumed in this class; the state reached after the reduction decides whether to shift it
 * or reduce further. Besides the logical, arithmetic, "%" and dot symbols, this state's set
 * includes the closing parenthesis and the comma.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateString110 extends StackState<String, State> {

    public StateString110(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with node s and a RPar arriving, r = getFactory().is(s), then N =
     * getPrev().visitObject(r), and the result is N.visitRPar(symbol). The previous state, not
     * this one, receives r because the reduction pops this state.
     */
    public State visitRPar(  RPar  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitRPar(symbol);
    }

    public State visitOr(  Or  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitOr(symbol);
    }

    public State visitAnd(  And  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitAnd(symbol);
    }

    public State visitComma(  Comma  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitComma(symbol);
    }

    public State visitPlus(  Plus  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitPlus(symbol);
    }

    public State visitMinus(  Minus  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitMinus(symbol);
    }

    public State visitStar(  Star  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitStar(symbol);
    }

    public State visitSl(  Sl  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitSl(symbol);
    }

    public State visitToken$(  @Named("%") Token  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitToken$(symbol);
    }

    public State visitDot(  Dot  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitDot(symbol);
    }

    /**
     * Returns a fixed-size one-element list holding only this state's string, so entries of
     * earlier states are not part of it.
     */
    public List<Object> stack(){
        getPrev();
        return Arrays.asList(getNode());
    }

}
