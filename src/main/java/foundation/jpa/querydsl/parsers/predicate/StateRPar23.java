/*
 * An LR parser state reached after a right parenthesis has been pushed onto a typed stack holding
 * a Token, a left parenthesis and an expression. It never shifts the incoming symbol. For each
 * overridden lookahead it first reduces: it reads the four stacked nodes from bottom to top,
 * builds one value with the factory's is1, and passes that value to the state below the Token
 * through visitAtomicExpressionOfAny. It then hands the same lookahead on to the state that call
 * returns. All nineteen handlers share this one path and differ only in the final visit call.
 * Lookaheads without an override here get the inherited behaviour.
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

/**
 * State 23: reduces Token LPar ExpressionOfAny RPar to an atomic expression on any of the accepted lookahead symbols.
 */
public
class StateRPar23
  extends 
    StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>>
{
  /**
   * The generic type of prev fixes the stack layout below this node as expression, then LPar, then
   * Token, then some State. Because of that layout the reductions can walk getPrev() exactly four
   * times without any casts or checks.
   */
  public StateRPar23(QueryRules factory,RPar node,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev){super (factory,node,prev);}
  /**
   * Each getPrev() steps one entry down: one step reaches the expression, two the LPar, three the
   * Token, four the state under the Token. The arguments to is1 therefore run bottom to top:
   * Token, LPar, expression, RPar. Those four entries are all popped at once, since the goto call
   * is made on the fourth predecessor, not on this state. The Equal symbol is passed on only after
   * that call returns, so the receiving state already has the reduced expression on its stack.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitEqual(symbol);}
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitExclEqual(symbol);}
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitIs(symbol);}
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitNot(symbol);}
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitIn(symbol);}
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitTilda(symbol);}
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitGt(symbol);}
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitLt(symbol);}
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitGtEqual(symbol);}
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitLtEqual(symbol);}
  /**
   * For nested parentheses, the inner group is reduced here first. The outer RPar is then
   * delivered to the state the reduction produced, and that state may shift it as the closing
   * parenthesis of an enclosing group.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitRPar(symbol);}
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitOr(symbol);}
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitAnd(symbol);}
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitPlus(symbol);}
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitMinus(symbol);}
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitStar(symbol);}
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitSl(symbol);}
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitToken(symbol);}
  /**
   * This is the last of the reducing lookaheads. It has the same shape as the others, so a new
   * lookahead for this reduction needs one more override that copies this body and changes only
   * the final visit call.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException
   {return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is1(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())).visitDot(symbol);}

  /**
   * The list has the same bottom-to-top order as the is1 arguments, so stack().get(0) is the Token
   * and stack().get(3) is this RPar. The state below the Token is not included.
   */
  public
  List<Object> stack()
   {
     // The whole expression yields four elements and never goes deeper than the Token entry.
     return
        Arrays.<Object>asList(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
      ;
   }
}
