/*
 * Parser state holding a False symbol where RPar, Comma, Or, And, Plus, Minus, Star, Sl, Dot or a
 * Token may follow. Unlike the state that also accepts End, it has no override for End or the
 * comparison symbols. On each listed symbol it reduces the False with QueryRules.is and hands the
 * result to the state below through visitObject. It then sends the same symbol to the state that
 * call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateFalse109 extends StackState<False, State> {
   public StateFalse109(QueryRules factory, False node, State prev) {
      super(factory, node, prev);
   }

   @Override
   public State visitRPar(RPar symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
   public State visitComma(Comma symbol) throws UnexpectedInputException {
      State prev = getPrev();
      return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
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
    * Returns the held False as a fixed-size list with one element.
    */
   public List<Object> stack() {
      return Arrays.asList(new Object[]{getNode()});
   }

}
