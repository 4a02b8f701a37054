/*
 * An LR parser state for the order-expression grammar, reached once a Token, a left parenthesis,
 * an expression and a right parenthesis sit on the parse stack in that order. Each state is a
 * linked node holding one symbol and a pointer to the state below it. On any of the listed
 * lookahead symbols, the state reduces. It walks four links down, builds one node from the four
 * stacked values through the factory's is4 rule, and hands that node to the state underneath as an
 * atomic expression. It then replays the same lookahead on whatever state that goto returns.
 * stack() exposes the four pending values in shift order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack shape below this state: RPar on top, then
 * Expression, then LPar, then Token, then any state. That lets each getPrev() call in the
 * reductions return a correctly typed state without casts.
 */
public class StateRPar26 extends StackState<RPar,  StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{

  /**
   * node is the right parenthesis just shifted, and prev is the state holding the expression it
   * closes. The super call links this state on top of prev.
   */
  public StateRPar26 (OrderRules factory, RPar node,  StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
  {
    super(factory, node, prev);
  }



  @Override
  public State visitEqual( Equal symbol) throws UnexpectedInputException
  {
    // Lombok's val infers each local's type from the chain, so exprState, lParState and tokenState
    // keep their typed nodes.
    val exprState = getPrev();
    val lParState = exprState.getPrev();
    val tokenState = lParState.getPrev();
    // This is the state that was current before the Token was shifted. Returning through it drops
    // the four upper states from the live stack, which is how the reduction pops them.
    val state = tokenState.getPrev();
     // is4 receives the nodes in shift order: token, '(', expression, ')'. Example: with stack [S,
     // t, (, e, )] and lookahead '=', S.visitAtomicExpressionOfAny(is4(t, (, e, )) yields a state
     // S2. Then S2.visitEqual(symbol) consumes '='; the '=' itself is never shifted here.
     return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Equal> visitEqual ( symbol);
  }

   /**
    * The same reduction runs for every operator lookahead below. Only the final re-dispatch
    * differs, so each symbol reaches the post-goto state unchanged.
    */
   @Override public State visitExclEqual( ExclEqual symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<ExclEqual> visitExclEqual ( symbol);  } 
  

   @Override public State visitIs( Is symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Is> visitIs ( symbol);  } 
  

   /**
    * A following Not, as in a negated comparison, is replayed after the reduction just like the
    * comparison operators.
    */
   @Override public State visitNot( Not symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Not> visitNot( symbol);  } 
  

   @Override public State visitIn( In symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<In> visitIn( symbol);  } 
  

   @Override public State visitTilda( Tilda symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Tilda> visitTilda( symbol);  } 
  

   @Override public State visitGt( Gt symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Gt> visitGt( symbol);  } 
  

   @Override public State visitLt( Lt symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Lt> visitLt( symbol);  } 
  

   @Override public State visitGtEqual( GtEqual symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<GtEqual> visitGtEqual ( symbol);  } 
  

   @Override public State visitLtEqual( LtEqual symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<LtEqual> visitLtEqual ( symbol);  } 
  

   /**
    * A second right parenthesis reduces this inner group first, so the outer group can close when
    * the RPar is replayed on the returned state.
    */
   @Override public State visitRPar( RPar symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<RPar> visitRPar( symbol);  } 
  

   /**
    * Or and And also trigger the reduction. The completed atomic expression can then become an
    * operand of a logical operator in the state below.
    */
   @Override public State visitOr( Or symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Or> visitOr( symbol);  } 
  

   @Override public State visitAnd( And symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<And> visitAnd( symbol);  } 
  

   /**
    * Arithmetic operators Plus, Minus, Star and Sl follow the same path, so the reduced group can
    * serve as an operand on their left.
    */
   @Override public State visitPlus( Plus symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Plus> visitPlus( symbol);  } 
  

   @Override public State visitMinus( Minus symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Minus> visitMinus( symbol);  } 
  

   @Override public State visitStar( Star symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Star> visitStar( symbol);  } 
  

   @Override public State visitSl( Sl symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Sl> visitSl( symbol);  } 
  

   /**
    * The token registered under the name "%" is dispatched through its own visit method. Its
    * symbol is passed on as the same Token object.
    */
   @Override public State visitToken$$$$$(@Named( "%") Token symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Token> visitToken$$$$$(symbol);  } 
  

   /**
    * A Dot after the closing parenthesis also reduces first. The dot is then handled by the state
    * that accepts the atomic expression.
    */
   @Override public State visitDot( Dot symbol) throws UnexpectedInputException { 
  val exprState = getPrev();
  val lParState = exprState.getPrev();
  val tokenState = lParState.getPrev();
  val state = tokenState.getPrev();
   return state.visitAtomicExpressionOfAny( getFactory().is4(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() ) ).<Dot> visitDot( symbol);  } 
  

  
  
  
  /**
   * This returns the four values this state would reduce, bottom of the group first and the right
   * parenthesis last. The state below the Token is left out.
   */
  public List<Object> stack()
  {
    val exprState = getPrev();
    val lParState = exprState.getPrev();
    val tokenState = lParState.getPrev();
     // Arrays.asList gives a fixed-size list over these four references. Adding or removing
     // elements throws, although entries can be replaced.
     return Arrays.asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode() );
  }
  
  
}
