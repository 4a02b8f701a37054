/*
 * Parser state holding a single String that is reduced on comparison symbols, Is, Not, In, Tilda
 * and When, as well as the logical, arithmetic, "%" and dot symbols. For each of them the string
 * is wrapped by getFactory().is, the wrapped value is handed to the previous state's visitObject,
 * and the same symbol is then sent through the matching visit method of the state that call
 * returns. This state never shifts a symbol itself; it only performs the reduction and forwards
 * the lookahead. Its set has no Else, so an Else following the string is not handled by any visit
 * method in this class.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString2 extends StackState<String, State> {

    /**
     * Node is the string just shifted; prev is the state below it, which receives the wrapped
     * value when a reduction happens.
     */
    public StateString2(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for node s and Equal, r = getFactory().is(s), N = getPrev().visitObject(r), result
     * N.visitEqual(symbol). The reduction must come first because the state below expects a value,
     * not a string, before it can act on Equal.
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
     * When is reduced like every other accepted symbol, so the state below sees the wrapped value
     * before When is replayed on it.
     */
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
     * The "%" token is taken through visitToken$ and forwarded through visitToken$ after the
     * reduction, keeping the same handler on both sides.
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
