/*
 * Parser state that holds one String and, on any symbol it accepts, reduces it before passing that
 * symbol on. Each visit method wraps the string with the factory's is method, feeds the result to
 * the previous state's visitObject, and calls the same visit method on the state returned. No
 * symbol is consumed here; the reduction always happens first, and the lookahead is then judged by
 * the state beneath. Unlike neighbouring string states, this one accepts End and the token named
 * "as", as well as the logical, arithmetic, comma, "%" and dot symbols.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString12 extends StackState<String, State> {

    public StateString12(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * At end of input the string is still reduced first, so the state returned by
     * getPrev().visitObject(...) is the one that sees End. An UnexpectedInputException from either
     * call propagates unchanged to the caller.
     */
    public State visitEnd(  End  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitEnd(symbol);
    }

    /**
     * For the token named "as", the same order holds: the wrapped value is pushed onto the
     * previous state before "as" is replayed, so "as" is handled by a state that already holds
     * that value instead of the raw string.
     */
    public State visitToken(  @Named("as") Token  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitToken(symbol);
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
     * Returns a fixed-size list with this state's string as its only element; earlier states'
     * entries are not included.
     */
    public List<Object> stack(){
        getPrev();
        return Arrays.asList(getNode());
    }

}
