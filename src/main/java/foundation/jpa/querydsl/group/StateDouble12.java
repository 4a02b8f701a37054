/*
 * Holds a Double value on top of any state and reduces it before every lookahead it accepts: a
 * closing parenthesis, plus, minus, star, Sl, a token named %, dot or comma.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble12 extends StackState<Double,State> {
public StateDouble12(final GroupFactory factory,final Double node,final State prev) {
super(factory,node,prev);
}
/**
 * A closing parenthesis is a valid lookahead here, while end of input is not; the value goes
 * through getFactory().is into visitObject on the previous state, and the state that call returns
 * then receives the parenthesis.
 */
@Override public State visitRPar(final RPar symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol); }
@Override public State visitPlus(final Plus symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol); }
@Override public State visitMinus(final Minus symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol); }
@Override public State visitStar(final Star symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol); }
@Override public State visitSl(final Sl symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol); }
@Override public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol); }
@Override public State visitDot(final Dot symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol); }
@Override public State visitComma(final Comma symbol) throws UnexpectedInputException { return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol); }
/**
 * Reports only the Double node; nothing beneath it is included.
 */
public List<Object> stack() { final var prev = getPrev(); return Arrays.asList(new Object[]{getNode()}); }
}
