/*
 * Implements the parser state sitting on a closing parenthesis pushed over a list of expressions,
 * an opening parenthesis and an Identifier. On each handled lookahead it reduces these four nodes
 * through the factory's is rule into one atomic expression, passes that to the state beneath the
 * Identifier, and replays the lookahead on the state it gets back. Its handled lookaheads are
 * fewer than in the parenthesised-expression state: Then, Or, And, Plus, Minus, Star, Sl, Token
 * and Dot.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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

// Reduces "identifier ( expressions )" to an atomic expression, then passes the lookahead on.
public class StateRPar92 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
/**
 * The prev argument must be the list layer whose chain continues to an LPar and then an
 * Identifier; the generic type enforces this shape.
 */
public StateRPar92(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
	super(factory, node, prev);
}
 /**
  * p1 holds the argument list as one node, so the factory receives the whole list as a single
  * argument rather than individual expressions.
  */
 public State visitThen(Then symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
// p4 is the state below the Identifier and receives the reduced result.
final State p4 = p3.getPrev();
// Worked trace: with stack S, id, (, [a, b], ) and a Then lookahead, is(id, (, [a, b], )) builds
// atomic expression A; S.visitAtomicExpressionOfAny(A) returns goto state G; G.visitThen(symbol)
// handles the Then. The list is passed as it stands; its size is not checked here, so an empty
// list reaches the factory unchanged.
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
 }
 /**
  * The remaining visit methods repeat this walk and differ only in the visit method called on the
  * goto state; edits to the reduction must be copied to each.
  */
 public State visitOr(Or symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
 }
 public State visitAnd(And symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
 }
 public State visitPlus(Plus symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
 }
 public State visitMinus(Minus symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
 }
 public State visitStar(Star symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
 }
 public State visitSl(Sl symbol) throws UnexpectedInputException {	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
 }
 @Override
 public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken(symbol);
 }
 @Override
 public State visitDot(Dot symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
final StackState<Identifier, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
 }
 /**
  * Reads the three lower layers without touching p4 or changing the chain, returning the four
  * production nodes deepest first in a fixed-size list, in the same order they are passed to is.
  */
 public List<Object> stack() {
	final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
	final StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
	final StackState<Identifier, ? extends State> p3 = p2.getPrev();

	return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
}

 }
