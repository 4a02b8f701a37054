/*
 * Drives one step of a table-free LR parser. The stack is a chain of StackState frames, each
 * holding one parsed node and a link to the frame below it. This class sits on top of a Token, a
 * left parenthesis, an expression and a right parenthesis. Each visit method handles a lookahead
 * symbol by popping those four frames and asking the SelectRules factory to build one node from
 * them. It hands that node to the state found under the Token, then passes the same lookahead on
 * to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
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

// Parser state after reading "Token ( Expression )"; any follow symbol reduces it to an atomic expression.
public class StateRPar60 
 extends StackState<RPar,
                    StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>>>{

  /**
   * The nested generic type of prev fixes the frames below this one at compile time: an
   * expression, then LPar, then Token. A state of any other shape cannot be wired under this one;
   * super keeps the factory, this RPar node and the link down.
   */
  public StateRPar60(SelectRules factory, 
                     RPar node,
                     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> prev){
    super(factory, node, prev);
  }

   @Override
   public  State visitWhen( When symbol ) throws UnexpectedInputException{
     // frame1 to frame3 walk down from the RPar frame through the expression, the left parenthesis
     // and the Token; each getPrev() is typed, so no casts are needed.
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     // frame4 is the state that was on top before the Token was shifted; the reduced node goes
     // back to it, just as an LR goto does.
     State frame4 = frame3.getPrev();
     // is4 gets the four nodes in source order, Token, LPar, Expression, RPar. For input like f(x)
     // followed by +, that is f, (, x, ). The frames above frame4 are dropped, because the
     // returned state links only to what frame4 decides.
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     // The lookahead is not consumed by the reduction; re-dispatching it lets the new state shift
     // it or reduce further.
     return frame5.visitWhen( symbol);
  }

   /**
    * Or gets the same reduce-then-forward sequence; only the final visit differs, so a change to
    * the reduction must be copied into all nine visit methods.
    */
   @Override
   public  State visitOr( Or symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitOr( symbol);
  }

   @Override
   public  State visitAnd( And symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitAnd( symbol);
  }

   /**
    * With Plus as lookahead the parenthesised phrase is finished before the addition is parsed, so
    * it becomes the left operand.
    */
   @Override
   public  State visitPlus( Plus symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitPlus( symbol);
  }

   @Override
   public  State visitMinus( Minus symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitMinus( symbol);
  }

   /**
    * Star and Sl reduce in the same way, so a multiplicative operator also takes the finished
    * atomic expression as its left side.
    */
   @Override
   public  State visitStar( Star symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitStar( symbol);
  }

   @Override
   public  State visitSl( Sl symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitSl( symbol);
  }

   @Override
   public  State visitToken$( @Named("%") Token symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitToken$( symbol);
  }

   /**
    * Dot is forwarded only after the reduction, so the state that receives it sits on top of the
    * new atomic expression rather than on this RPar.
    */
   @Override
   public  State visitDot( Dot symbol ) throws UnexpectedInputException{
     StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     State frame4 = frame3.getPrev();
     State frame5 = frame4.visitAtomicExpressionOfAny(getFactory().is4(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())); 
     return frame5.visitDot( symbol);
  }

  /**
   * Returns the nodes of this phrase from bottom to top for diagnostics.
   */
  public List<Object> stack() {
      // Walks the same three frames as the visit methods but builds nothing. The list has four
      // entries, from Token up to RPar, and leaves out frame4.
      StackState< Expression<?>,
                    StackState< LPar,
                    StackState< Token,
                    ? extends State >>> frame1 = getPrev();
     StackState< LPar,
                    StackState< Token,
                    ? extends State >> frame2 = frame1.getPrev();
     StackState< Token,
                    ? extends State > frame3 = frame2.getPrev();
     
    return Arrays.asList(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode() );
  }

}
