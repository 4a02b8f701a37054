/*
 * Implements one state of a shift-reduce parser for query predicates, kept as a linked stack where
 * each state holds one parsed node and a typed link to the state below it. This state is on top
 * once a Token, a left parenthesis, an expression and a right parenthesis have been pushed in that
 * order. Every lookahead override does the same reduction: it walks three links down, combines the
 * four nodes with QueryRules.is, hands the result to the state under the Token, and replays the
 * lookahead on the state that call returns. The lookahead is therefore not consumed here; the
 * state reached after the reduction handles it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State after "Token ( Expression )": on any lookahead, the four stacked nodes are reduced
// through QueryRules.is into an atomic expression, and the lookahead is passed on.
public class StateRPar22 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>>> {

   /**
    * node is the right parenthesis just shifted, and prev must be the state holding the enclosed
    * expression, whose chain continues with LPar and then Token. The nested generic type enforces
    * that shape at compile time, so the getPrev walks below need no casts.
    */
   public StateRPar22 ( final QueryRules factory, final RPar node, final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev ) {
      super(factory, node, prev);
   }

   @Override
   public State visitEqual(final Equal symbol) throws UnexpectedInputException {
      // Walking down the stack, prev holds the Expression, prev2 the LPar and prev3 the Token,
      // while prev4 is whatever state lay under the Token, which the ? extends State bound leaves
      // open.
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // The order of steps matters: is builds the reduced node, visitAtomicExpressionOfAny lets
      // prev4 choose the state that follows an atomic expression, and only then is Equal
      // dispatched to that state. For input shaped Token ( Expression ) = ..., the four nodes
      // collapse into one operand first, and the = is seen by the new state, not this one.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
   }

   /**
    * Same reduction as visitEqual, and only the symbol replayed at the end differs, so a change to
    * the reduction has to be made in every override of this class.
    */
   @Override
   public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // An UnexpectedInputException thrown here comes from the state after the reduction rejecting
      // ExclEqual, and the reduction has already happened by the time it is raised.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
   }

   @Override
   public State visitIs(final Is symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // The nodes go to is in source order, Token first and RPar last, which is the same order
      // stack reports them in.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitIs(symbol);
   }

   @Override
   public State visitNot(final Not symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Not is replayed, not shifted, so a Not after the group is handled with the whole group
      // already reduced to one operand.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitNot(symbol);
   }

   @Override
   public State visitIn(final In symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // In after the group reaches the new state with the grouped expression as its left operand.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitIn(symbol);
   }

   @Override
   public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Tilda follows the same reduce-then-replay path as the comparison operators.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
   }

   @Override
   public State visitGt(final Gt symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Gt, Lt, GtEqual and LtEqual all reduce before the comparison, so the comparison's left
      // side is the single node produced by is, never the bare inner Expression.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitGt(symbol);
   }

   @Override
   public State visitLt(final Lt symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitLt(symbol);
   }

   @Override
   public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
   }

   @Override
   public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
   }

   @Override
   public State visitRPar(final RPar symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // A second right parenthesis closes nothing in this state; it is replayed after the
      // reduction, so for Token ( Token ( Expression ) ) the inner group is reduced first, and the
      // state reached afterwards decides what the outer parenthesis closes.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
   }

   @Override
   public State visitOr(final Or symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Reducing before Or means the grouped expression is already a single operand before any
      // binary operator sees it.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
   }

   @Override
   public State visitAnd(final And symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // And is handled the same way as Or, so this state sets no precedence between the two; that
      // is left to the states reached after the reduction.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
   }

   @Override
   public State visitPlus(final Plus symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // The arithmetic operators Plus, Minus, Star and Sl reduce the group the same way before the
      // operator is processed.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
   }

   @Override
   public State visitMinus(final Minus symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Minus is replayed on the new state, which decides whether it acts as a binary operator
      // after the group.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
   }

   @Override
   public State visitStar(final Star symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Star reaches the new state with the group already reduced to an atomic expression.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitStar(symbol);
   }

   @Override
   public State visitSl(final Sl symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // Sl follows the same reduce-then-replay path as Star.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitSl(symbol);
   }

   @Override
   public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitToken(symbol);
   }

   @Override
   public State visitDot(final Dot symbol) throws UnexpectedInputException {
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      final State prev4 = prev3.getPrev();
      // A Dot after the group is also replayed, so whether a dot may follow the reduced group
      // depends only on the state returned by visitAtomicExpressionOfAny.
      return prev4.visitAtomicExpressionOfAny(getFactory().is(prev3.getNode(), prev2.getNode(), prev.getNode(), getNode())).visitDot(symbol);
   }

   /**
    * Returns the four symbols of the pending reduction in source order (Token, LPar, Expression,
    * RPar), without the states beneath them.
    */
   public List<Object> stack ( ) {
      // It walks the same three links as the visit methods but stops before prev4 and builds
      // nothing, so it can be called without triggering the reduction.
      final StackState<Expression<?>,StackState<LPar,StackState<Token, ? extends State>>> prev = getPrev();
      final StackState<LPar,StackState<Token, ? extends State>> prev2 = prev.getPrev();
      final StackState<Token, ? extends State> prev3 = prev2.getPrev();
      // Arrays.asList wraps the array in a list of fixed size four: set works, but add and remove
      // throw UnsupportedOperationException.
      return Arrays.asList(new Object[]{ prev3.getNode(), prev2.getNode(), prev.getNode(), getNode() });
   }

}
