/*
 * Parser state holding one String that is reduced on a wide set of lookahead symbols: comparisons
 * (=, !=, <, >, <=, >=), Is, Not, In, Tilda, Else and When, plus the logical, arithmetic, "%" and
 * dot symbols. Every visit method follows one pattern: getFactory().is(getNode()) builds a value
 * from the string, getPrev().visitObject takes that value and returns the next state, and the
 * original symbol is then dispatched to that state through the same visit method. The symbol is
 * therefore looked at twice, once here to trigger the reduction and once by the state reached
 * afterwards, which is where it is actually shifted or reduced further.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString128 extends StackState<String, State> {

    /**
     * Node is the string just shifted; prev is the state below it, which is the one that later
     * receives the wrapped value.
     */
    public StateString128(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for node s followed by Equal, r = getFactory().is(s), N = getPrev().visitObject(r),
     * and the result is N.visitEqual(symbol). This state drops out of the chain at that point
     * because only N is returned.
     */
    public State visitEqual(  Equal  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitEqual(symbol);
    }

    public State visitExclEqual(  ExclEqual  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitExclEqual(symbol);
    }

    public State visitIs(  Is  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitIs(symbol);
    }

    public State visitNot(  Not  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitNot(symbol);
    }

    public State visitIn(  In  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitIn(symbol);
    }

    public State visitTilda(  Tilda  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitTilda(symbol);
    }

    public State visitGt(  Gt  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitGt(symbol);
    }

    public State visitLt(  Lt  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitLt(symbol);
    }

    public State visitGtEqual(  GtEqual  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitGtEqual(symbol);
    }

    public State visitLtEqual(  LtEqual  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitLtEqual(symbol);
    }

    /**
     * Else and When are reduced the same way, so a string ending a branch value becomes a wrapped
     * value before either keyword is handed on to the state below.
     */
    public State visitElse(  Else  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitElse(symbol);
    }

    public State visitWhen(  When  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitWhen(symbol);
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

    /**
     * The token named "%" arrives through visitToken$, not visitToken, and is replayed through
     * visitToken$ on the new state so the same handler is used after the reduction.
     */
    public State visitToken$(  @Named("%") Token  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitToken$(symbol);
    }

    public State visitDot(  Dot  symbol)    throws UnexpectedInputException{
        State newState = getPrev().visitObject(getFactory().is(getNode()));
        return newState.visitDot(symbol);
    }

    /**
     * Returns a fixed-size one-element list with only this state's string.
     */
    public List<Object> stack(){
        getPrev();
        return Arrays.asList(getNode());
    }

}
