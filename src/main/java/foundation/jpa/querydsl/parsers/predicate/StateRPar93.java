/*
 * Models the parser state in which a right parenthesis sits on top of an Expression, a left
 * parenthesis and a Token, with each frame linked to the one below through getPrev. For each of
 * the nine lookahead symbols it handles, it walks three links down to reach the state beneath the
 * Token. It then hands all four nodes to the factory's is method and feeds the result to that
 * lower state through visitAtomicExpressionOfAny. Finally it replays the same lookahead on
 * whichever state comes back, so the symbol is never consumed here. stack() reports the same four
 * nodes, deepest first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the four-frame shape (RPar, Expression<?>, LPar, Token, then any
 * State), so every getPrev step below is typed without a cast.
 */
public class StateRPar93 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
/**
 * Wraps the RPar node as a new top frame over prev; prev must already end in the Expression, LPar
 * and Token frames the type demands, and factory supplies the is reduction.
 */
public StateRPar93(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
super(factory, node, prev);
}
public State visitThen(Then symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// With frames t, (, e, ) and a Then lookahead, the call is is(t, (, e, )) giving x, then
// p4.visitAtomicExpressionOfAny(x) gives a state s, and s.visitThen(symbol) decides the next step;
// leaving out that last call would drop the lookahead.
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
}
public State visitOr(Or symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// Arguments go in stack order from bottom to top, so any change to the is signature has to keep
// the Token, LPar, Expression, RPar sequence.
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
}
public State visitAnd(And symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// An UnexpectedInputException thrown while the returned state handles And passes straight to the
// caller, because nothing here catches it.
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
}
public State visitPlus(Plus symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
}
public State visitMinus(Minus symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// Plus, Minus, Star and Sl reduce in exactly the same way; the operator itself is not inspected
// and only selects which visit method receives the replay.
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
}
public State visitStar(Star symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
}
public State visitSl(Sl symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
}
public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken(symbol);
}
public State visitDot(Dot symbol) throws UnexpectedInputException {
// Reduce Token ( Expression ) to an atomic expression via is
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
}
/**
 * Follows getPrev from this frame to list the four nodes bottom to top, in the same order the
 * reduction passes them to is.
 */
public List<Object> stack() {return Arrays.asList(getPrev().getPrev().getPrev().getNode(), getPrev().getPrev().getNode(), getPrev().getNode(), getNode());}
}
