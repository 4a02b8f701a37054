/*
 * Implements one state of a bottom-up parser whose stack is a chain of StackState objects, each
 * holding one node and a link to the state beneath it. This state sits on a closing parenthesis
 * pushed over an expression, an opening parenthesis and a token, so the four topmost nodes form
 * one complete production. Every visit method here handles its lookahead by reducing: it walks
 * three links down, builds an atomic expression with the factory's is4 rule, hands that to the
 * state found below the production, and then replays the same lookahead on the state that call
 * returns. Nothing is shifted in this class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "token ( expression )" to an atomic expression, then passes the lookahead on.
public class StateRPar91 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
/**
 * The prev argument must be the expression layer whose chain continues to an LPar layer and then a
 * Token layer; the generic type fixes this shape at compile time, so the downward walk in each
 * visit method needs no casts.
 */
public StateRPar91(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
	super(factory, node, prev);
}
 /**
  * An Equal lookahead means the production is complete, so it is reduced before the Equal is
  * handled; p1 is the expression layer directly below this RPar.
  */
 public State visitEqual(Equal symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
// p2 is the opening-parenthesis layer, two below the top.
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
// p3 holds the leading Token, the deepest node of the production.
final StackState<Token, ? extends State> p3 = p2.getPrev();
// p4 is the state that was current before the Token was shifted; it receives the reduced result,
// and the four production layers are dropped simply because nothing references them afterwards.
final State p4 = p3.getPrev();
// Worked trace: with stack S, t, (, e, ) and an Equal lookahead, is4(t, (, e, )) builds atomic
// expression A; S.visitAtomicExpressionOfAny(A) returns goto state G; G.visitEqual(symbol) then
// handles the same Equal. Without the trailing call the lookahead would be lost. Arguments go
// deepest first, matching the order of the production.
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitEqual(symbol);
 }
 /**
  * Each following visit method repeats the same four-step walk and differs only in which visit
  * method it calls on the goto state at the end; a change to the reduction has to be made in every
  * copy, and in stack() if the stack shape changes.
  */
 public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitExclEqual(symbol);
 }
 public State visitIs(Is symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIs(symbol);
 }
 public State visitNot(Not symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitNot(symbol);
 }
 public State visitIn(In symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIn(symbol);
 }
 public State visitTilda(Tilda symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitTilda(symbol);
 }
 public State visitGt(Gt symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGt(symbol);
 }
 public State visitLt(Lt symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLt(symbol);
 }
 public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGtEqual(symbol);
 }
 public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLtEqual(symbol);
 }
 public State visitElse(Else symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// Else ends the production just like the operators, so a parenthesised atomic expression is
// finished before the Else is processed; the reduction is identical.
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitElse(symbol);
 }
 public State visitWhen(When symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// When is handled the same way, replaying the When on the goto state.
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitWhen(symbol);
 }
 public State visitOr(Or symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
 }
 public State visitAnd(And symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
 }
 public State visitPlus(Plus symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
 }
 public State visitMinus(Minus symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
 }
 public State visitStar(Star symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
 }
 public State visitSl(Sl symbol) throws UnexpectedInputException {	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
 }
 @Override
 public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// The Token passed on here is the lookahead, distinct from the Token node in p3 that became part
// of the reduced expression.
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken(symbol);
 }
 @Override
 public State visitDot(Dot symbol) throws UnexpectedInputException {
final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
final StackState<Token, ? extends State> p3 = p2.getPrev();
final State p4 = p3.getPrev();
// The Dot is replayed only after the reduction, so the goto state sees the finished atomic
// expression before it sees the Dot.
return p4.visitAtomicExpressionOfAny(getFactory().is4(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
 }
 /**
  * Returns the four nodes of the pending production, deepest first.
  */
 public List<Object> stack() {
	// Reads the same three links as the visit methods but never touches p4, builds nothing and
	// leaves the chain unchanged, so it can be called for inspection at any point without
	// affecting parsing.
	final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
	final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
	final StackState<Token, ? extends State> p3 = p2.getPrev();

	// Arrays.asList gives a fixed-size list; its order matches the argument order given to is4.
	return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
}

 }
