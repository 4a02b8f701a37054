/*
 * Parser state reached after a False symbol has been pushed, where the next symbol decides what
 * happens. For each symbol it overrides, it reduces: it turns the held False into an operand with
 * QueryRules.is, passes that operand to the state below through visitObject, and resends the same
 * symbol to the state that call returns. Here the overrides cover the comparison symbols, Not, In,
 * Is, Tilda, End, Or, And, Plus, Minus, Star, Sl, Dot and a Token. Symbols without an override go
 * to the inherited visit method.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateFalse1 extends StackState<False, State> {
   /**
    * node is the False symbol just read and prev is the state it was pushed on; StackState keeps
    * both, and getNode and getPrev read them back.
    */
   public StateFalse1(QueryRules factory, False node, State prev) {
      super(factory, node, prev);
   }

   @Override
   public State visitEqual(Equal symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
   }

   @Override
   public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
   }

   @Override
   public State visitIs(Is symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
   }

   @Override
   public State visitNot(Not symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
   }

   @Override
   public State visitIn(In symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
   }

   @Override
   public State visitTilda(Tilda symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
   }

   @Override
   public State visitGt(Gt symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
   }

   @Override
   public State visitLt(Lt symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
   }

   @Override
   public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
   }

   @Override
   public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
   }

   @Override
   public State visitEnd(End symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
   }

   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
   }

   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
   }

   @Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
   }

   @Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
   }

   @Override
   public State visitStar(Star symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
   }

   @Override
   public State visitSl(Sl symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
   }

   @Override
   public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
   }

   @Override
   public State visitDot(Dot symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
   }

   /**
    * Returns the one stack slot this state holds, the False node. Arrays.asList over a one-element
    * array gives a fixed-size list, so callers can read it but cannot add or remove items.
    */
   public List<Object> stack() {
      return Arrays.asList(new Object[]{getNode()});
   }

}
