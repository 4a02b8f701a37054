/*
 * Holds one String above a previous state. When When, Or, And, Plus, Minus, Star, Sl, the "%"
 * token or Dot comes next, it turns the string into an object with the factory's is method, passes
 * that object to the previous state's visitObject, and replays the symbol on the state returned.
 * Equal, Gt and the like have no method here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unused"})
public class StateString37 extends StackState<String, State> {

    // Arguments pass unchanged to StackState.
    public StateString37(SelectRules factory, String node, State prev) {
        super(factory, node, prev);
    }

    // When comes from the query parser package, not the common symbols, yet is converted and
    // forwarded like the rest: with node "a", is("a") gives v, prev.visitObject(v) gives S, and
    // S.visitWhen(symbol) is returned.
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    // The "%" token arrives as a Token marked @Named("%") and is passed on untouched.
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    // Exposes the node as a fixed-size one-element list.
    public List<Object> stack(){
        return Arrays.asList(getNode());
    }
}
