/*
 * Parser state holding one String that is reduced when Then or one of the logical, arithmetic, "%"
 * or dot symbols follows it. Each visit method wraps the string with the factory's is method,
 * passes the result to the previous state's visitObject, and replays the symbol on the state that
 * call returns. The lookahead is not consumed here; it is left to the state reached after the
 * reduction.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateString132 extends StackState<String, State> {

    public StateString132(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with node s and Then arriving, r = getFactory().is(s), N =
     * getPrev().visitObject(r), and N.visitThen(symbol) supplies the result, so Then is handled
     * only after s has become r.
     */
    public State visitThen(  Then  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitThen(symbol);
    }

    public State visitOr(  Or  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitOr(symbol);
    }

    public State visitAnd(  And  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitAnd(symbol);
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
     * Returns a fixed-size list containing only this state's string.
     */
    public List<Object> stack(){
        getPrev();
        return Arrays.asList(getNode());
    }

}
