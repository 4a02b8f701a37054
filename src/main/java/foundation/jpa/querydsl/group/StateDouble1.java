/*
 * Holds a Double value on top of any state and never shifts. For each lookahead it accepts (end of
 * input, plus, minus, star, Sl, a token named %, dot or comma), it reduces the value to an object
 * and forwards the same symbol to the state that results.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble1 extends StackState<Double,State> {
public StateDouble1(final GroupFactory factory,final Double node,final State prev) {
super(factory,node,prev);
}
/**
 * The reduction passes the value through getFactory().is, gives that result to the previous
 * state's visitObject, and then calls the matching visit method on the returned state, so the
 * lookahead is consumed there and not here.
 */
@Override public State visitEnd(final End symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol); }
@Override public State visitPlus(final Plus symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol); }
@Override public State visitMinus(final Minus symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol); }
@Override public State visitStar(final Star symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol); }
@Override public State visitSl(final Sl symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol); }
@Override public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol); }
@Override public State visitDot(final Dot symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol); }
@Override public State visitComma(final Comma symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol); }
/**
 * Only the value itself is reported, since the states below this one are not typed here.
 */
public List<Object> stack() { final var prev = getPrev(); return Arrays.asList(new Object[]{getNode()}); }
}
