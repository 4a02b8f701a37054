/*
 * Parser state reached after an opening parenthesis whose predecessor is any State, where an
 * expression may begin. The LPar is the node, and each visit method returns a new state that wraps
 * the incoming symbol and links back here, so the chain of states forms the parse stack.
 * Successors share the factory from getFactory(). A completed expression goes to
 * StateExpressionOfAny89. Every other symbol leads to the same states the other plain parenthesis
 * states use. stack() reports what this state adds to the current rule.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * With State as the predecessor type, nothing below the parenthesis can be read without a cast,
 * and stack() does not read it.
 */
public class StateLPar191 extends StackState<LPar, State>
{
   /**
    * The factory is passed to every successor, and prev is the state that was on top when the '('
    * was shifted.
    */
   public StateLPar191(SelectRules factory, LPar node, State prev)
   {
     super(factory, node, prev);
   }
   /**
    * StateExpressionOfAny89 is the only successor specific to this state. The precedence levels
    * below it, Case and the literals are routed just as after any other plain '('.
    */
   public State visitExpressionOfAny(Expression<?> symbol)
   {
     return new StateExpressionOfAny89(getFactory(), symbol, this);
   }
   public State visitCase(Case symbol)
   {
     return new StateCase3(getFactory(), symbol, this);
   }
   public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
   {
     return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
   }
   public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
   {
     return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
   }
   public State visitNot(Not symbol)
   {
     return new StateNot4(getFactory(), symbol, this);
   }
   public State visitRelationalExpressionOfAny(Expression<?> symbol)
   {
     return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
   }
   public State visitAdditiveExpressionOfAny(Expression<?> symbol)
   {
     return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
   }
   public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
   {
     return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
   }
   public State visitUnaryExpressionOfAny(Expression<?> symbol)
   {
     return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
   }
   /**
    * A Not or Minus straight after the '(' has no left operand, so it starts the expression; for
    * "(-" the Minus goes to StateMinus5 first.
    */
   public State visitMinus(Minus symbol)
   {
     return new StateMinus5(getFactory(), symbol, this);
   }
   public State visitAtomicExpressionOfAny(Expression<?> symbol)
   {
     return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
   }
   /**
    * A nested '(' pushes StateLPar5 on top of this state, so "((" leaves two parenthesis states
    * linked in order.
    */
   public State visitLPar(LPar symbol)
   {
     return new StateLPar5(getFactory(), symbol, this);
   }
   public State visitIdentifier(Identifier symbol)
   {
     return new StateIdentifier4(getFactory(), symbol, this);
   }
   /**
    * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
    */
   public State visitToken$$(@Named("count") Token symbol)
   {
     return new StateToken$$4(getFactory(), symbol, this);
   }
   public State visitToken$$$(@Named("sum") Token symbol)
   {
     return new StateToken$$$4(getFactory(), symbol, this);
   }
   public State visitToken$$$$(@Named("avg") Token symbol)
   {
     return new StateToken$$$$4(getFactory(), symbol, this);
   }
   public State visitToken$$$$$(@Named("min") Token symbol)
   {
     return new StateToken$$$$$4(getFactory(), symbol, this);
   }
   public State visitToken$$$$$$(@Named("max") Token symbol)
   {
     return new StateToken$$$$$$4(getFactory(), symbol, this);
   }
   /**
    * Literal kinds each get their own successor; True right after the '(' is wrapped in StateTrue4
    * with this state as predecessor.
    */
   public State visitObject(Object symbol)
   {
     return new StateObject4(getFactory(), symbol, this);
   }
   public State visitDouble(Double symbol)
   {
     return new StateDouble4(getFactory(), symbol, this);
   }
   public State visitLong(Long symbol)
   {
     return new StateLong4(getFactory(), symbol, this);
   }
   public State visitString(String symbol)
   {
     return new StateString4(getFactory(), symbol, this);
   }
   public State visitTrue(True symbol)
   {
     return new StateTrue4(getFactory(), symbol, this);
   }
   public State visitFalse(False symbol)
   {
     return new StateFalse4(getFactory(), symbol, this);
   }
   /**
    * Only this parenthesis belongs to the current rule.
    */
   public List<Object> stack()
   {
    // For input "(" the result is [that LPar], a single entry.
    return Arrays.asList(getNode());
   }
}
