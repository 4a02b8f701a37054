/*
 * Part of a table-driven shift-reduce parser for query expressions built from Querydsl Expression
 * objects, in which each state is a StackState that holds the symbol just shifted and links back
 * to the state beneath it. This state sits on top after the closing parenthesis of a call-like
 * form, with an argument list, a left parenthesis and an identifier below it. When one of the
 * operator, keyword or dot symbols handled here arrives, it pops those four entries, asks the
 * SelectRules factory to build one expression from them, and hands that to the state under the
 * identifier. It then replays the same symbol on the state that comes back, so the lookahead is
 * never consumed by the reduction itself.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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

// On any lookahead, reduces "Identifier ( arguments )" to an atomic expression and passes the symbol on.
public class StateRPar12 extends StackState<
   RPar
  ,StackState<
      List<Expression<?>>
     ,StackState<
         LPar
        ,StackState<
            Identifier
           ,? extends State
         >
       >
    >
> {
 /**
  * The parameter's nested generic type fixes the stack shape as argument list over left
  * parenthesis over identifier, so every pop in the methods below is checked by the compiler and
  * needs no cast.
  */
 public StateRPar12(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
  super(factory, node, prev);
 }

 /**
  * Reaching the bottom takes three getPrev steps: this state's previous is the argument-list
  * entry, its previous is the left-parenthesis entry, its previous is the identifier entry, and
  * the identifier's previous is the state that existed before the call began. For "len(name) = 3",
  * '=' arrives here, the factory receives len, '(', the list holding name, and ')', and the
  * parent's goto state then sees '='.
  */
 public State visitEqual(Equal symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  // The nodes go to the factory in source order: identifier, left parenthesis, argument list,
  // right parenthesis. visitAtomicExpressionOfAny on the parent gives the state that follows the
  // reduced expression, and only that state receives the lookahead.
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitEqual(symbol);
 }

 /**
  * Same reduction as for '=', with a '!=' lookahead replayed afterwards.
  */
 public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitExclEqual(symbol);
 }

 /**
  * The argument list and parentheses are passed through unchanged. Whatever the factory does with
  * them decides the resulting expression, while this state only chooses when to reduce.
  */
 public State visitIs(Is symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitIs(symbol);
 }

 /**
  * The reduction happens before 'not' is looked at, so a form such as "f(x) not in (...)" sees the
  * finished call expression as the operand to its left.
  */
 public State visitNot(Not symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitNot(symbol);
 }

 /**
  * Reduces the call, then lets the next state handle 'in'.
  */
 public State visitIn(In symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitIn(symbol);
 }

 /**
  * Reduces the call, then lets the next state handle the tilde operator.
  */
 public State visitTilda(Tilda symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitTilda(symbol);
 }

 /**
  * Comparison lookaheads such as '>' all reduce the same way. Which operator binds tighter is
  * decided by the states reached after the reduction, not here.
  */
 public State visitGt(Gt symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitGt(symbol);
 }

 /**
  * Reduces the call and replays '<'.
  */
 public State visitLt(Lt symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitLt(symbol);
 }

 /**
  * Reduces the call and replays '>='.
  */
 public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitGtEqual(symbol);
 }

 /**
  * Reduces the call and replays '<='.
  */
 public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitLtEqual(symbol);
 }

 /**
  * A When symbol from the query grammar is handled like the operators: the call is finished first,
  * then the state above the parent reacts to When.
  */
 public State visitWhen(When symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitWhen(symbol);
 }

 /**
  * For "f(a) or g(b)", 'or' arrives after the first ')', f(a) is reduced to one expression, and
  * the following state decides how to go on with 'or'.
  */
 public State visitOr(Or symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitOr(symbol);
 }

 /**
  * Reduces the call and replays 'and'.
  */
 public State visitAnd(And symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitAnd(symbol);
 }

 /**
  * For "count(x) + 1", '+' triggers the reduction of count(x), and the new state then takes '+' as
  * a binary operator on that operand.
  */
 public State visitPlus(Plus symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitPlus(symbol);
 }

 /**
  * Reduces the call and replays '-'.
  */
 public State visitMinus(Minus symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitMinus(symbol);
 }

 /**
  * Reduces the call and replays '*'.
  */
 public State visitStar(Star symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitStar(symbol);
 }

 /**
  * Reduces the call and replays the Sl symbol.
  */
 public State visitSl(Sl symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitSl(symbol);
 }

 /**
  * The '%' operator reaches this state as a plain Token marked with the Named annotation instead
  * of a dedicated symbol class. It is reduced and replayed like the others.
  */
 public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitToken$(symbol);
 }

 /**
  * A dot after the closing parenthesis also reduces first, so the finished call expression becomes
  * the left side of whatever the dot introduces in the following state.
  */
 public State visitDot(Dot symbol) throws UnexpectedInputException {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  State parent = stackState6.getPrev();
  return parent.visitAtomicExpressionOfAny(getFactory().is(stackState6.getNode(), stackState9.getNode(), stackState12.getNode(), this.getNode())).visitDot(symbol);
 }


 /**
  * Lists the four symbols of this state's stack segment from deepest to top (identifier, left
  * parenthesis, argument list, right parenthesis) without popping anything. The parent below the
  * identifier is not included.
  */
 public List<Object> stack() {
  StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stackState12 = this.getPrev();
  StackState<LPar, StackState<Identifier, ? extends State>> stackState9 = stackState12.getPrev();
  StackState<Identifier, ? extends State> stackState6 = stackState9.getPrev();
  return Arrays.asList((Object) stackState6.getNode(), (Object) stackState9.getNode(), (Object) stackState12.getNode(), (Object) this.getNode());
 }

}
