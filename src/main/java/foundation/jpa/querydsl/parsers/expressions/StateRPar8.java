/*
 * Reduces the four-entry parse stack Token, LPar, Expression, RPar into one atomic expression once
 * a closing parenthesis has been shifted on top of that sequence. Each overridden visit method
 * handles one lookahead symbol in the same way. It walks back three links from this state and
 * passes the four stored nodes, in stack order, to the factory's is2 rule. It then hands the built
 * expression to the state beneath the Token and replays the same lookahead on whatever state that
 * returns. The lookahead is only forwarded here, never consumed, and symbols with no override fall
 * through to the inherited State handling; stack() exposes the four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters record the exact stack shape beneath this state: its own node is the
 * RPar, and the chain below holds an Expression, then an LPar, then a Token on top of some earlier
 * State. The reduction code relies on that shape when it unwinds three getPrev links.
 */
public class StateRPar8 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

   /**
    * Stores the factory that supplies the is2 rule, the shifted RPar and the previous stack state.
    * The caller must pass a prev whose chain really has the Expression, LPar, Token shape, since
    * the visit methods read it back through casts.
    */
   public StateRPar8(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
      super(factory, node, prev);
   }

   /**
    * An Equal lookahead means the parenthesised sequence is complete, so the reduction runs before
    * the Equal is processed. Example: with stack [p4, Token t, LPar, Expression e, RPar] and
    * lookahead Equal, is2(t, (, e, )) yields one expression x. Then
    * p4.visitAtomicExpressionOfAny(x) returns the goto state s, and s.visitEqual receives the same
    * Equal.
    */
   @Override
   public State visitEqual(Equal symbol) throws UnexpectedInputException {
      // getPrev is cast through the raw StackState type so it can be assigned to the fully typed
      // chain; p1 holds the Expression.
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      // p3 holds the Token at the bottom of the reduced sequence. p4 is the state that was on top
      // before that Token was shifted, so it is the one that continues once the four entries are
      // popped.
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      // Arguments go to is2 in stack order, deepest first: Token, LPar, Expression, then this
      // state's RPar.
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      // Replaying the lookahead on s is required because the reduction did not consume it;
      // returning s alone would drop the Equal from the input.
      return s.visitEqual(symbol);
   }
   @Override
   public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitExclEqual(symbol);
   }
   /**
    * Is, Not and In follow the same reduce-then-replay path as Equal. Only the final visit call
    * differs, so the completed atomic expression already sits on the stack of s when that keyword
    * is handled.
    */
   @Override
   public State visitIs(Is symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitIs(symbol);
   }
   @Override
   public State visitNot(Not symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitNot(symbol);
   }
   @Override
   public State visitIn(In symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitIn(symbol);
   }
   /**
    * Tilda and the ordering comparisons below reduce identically; nothing here treats them
    * differently from Equal.
    */
   @Override
   public State visitTilda(Tilda symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitTilda(symbol);
   }
   @Override
   public State visitGt(Gt symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitGt(symbol);
   }
   @Override
   public State visitLt(Lt symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitLt(symbol);
   }
   @Override
   public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitGtEqual(symbol);
   }
   @Override
   public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitLtEqual(symbol);
   }
   /**
    * On End the reduction still runs first, so the expression built by is2 reaches the enclosing
    * state before end of input is reported to it.
    */
   @Override
   public State visitEnd(End symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitEnd(symbol);
   }
   @Override
   public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitToken(symbol);
   }
   /**
    * Or, And and the arithmetic symbols that follow likewise reduce before being forwarded, so the
    * goto state sees a finished atomic expression before it sees the operator.
    */
   @Override
   public State visitOr(Or symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitOr(symbol);
   }
   @Override
   public State visitAnd(And symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitAnd(symbol);
   }
   @Override
   public State visitPlus(Plus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitPlus(symbol);
   }
   @Override
   public State visitMinus(Minus symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitMinus(symbol);
   }
   @Override
   public State visitStar(Star symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitStar(symbol);
   }
   @Override
   public State visitSl(Sl symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitSl(symbol);
   }
   @Override
   public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitToken$(symbol);
   }
   /**
    * A Dot after the closing parenthesis is forwarded to s as well, so the Dot is processed with
    * the reduced expression already on the stack instead of the RPar.
    */
   @Override
   public State visitDot(Dot symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitDot(symbol);
   }
   /**
    * Comma reduces the same way; the built expression is left on the stack of s before the comma
    * is handled.
    */
   @Override
   public State visitComma(Comma symbol) throws UnexpectedInputException {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      State p4 = p3.getPrev();
      State s = p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode()));
      return s.visitComma(symbol);
   }
   /**
    * Returns the four nodes of the pending sequence, deepest first, without changing the stack or
    * calling is2; the order matches the is2 arguments.
    */
   public List<Object> stack() {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = (StackState)getPrev();
      StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
      StackState<Token, ? extends State> p3 = p2.getPrev();
      return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
   }
}
