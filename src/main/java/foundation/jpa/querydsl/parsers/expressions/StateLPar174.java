/*
 * Parser state for a '(' that comes after an In token, which itself comes after an expression, as
 * in "x in (". The type parameters fix that chain, so this state can reach both earlier symbols
 * through its predecessors. Besides the usual expression starts, it accepts the list values a
 * parenthesised in-list can reduce to, as well as a ')' that comes straight after the '('. Each
 * visit method wraps the incoming symbol in a new state linked back to this one and shares the
 * factory. stack() walks two predecessors to report all three symbols in input order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Because of the nested generics, getPrev() yields the In state, and that state's getPrev() yields
 * the state that holds the expression before "in".
 */
public class StateLPar174 extends StackState<LPar, StackState<In, StackState<Expression<?>,? extends State>>>
{
   public StateLPar174(SelectRules factory, LPar node, StackState<In, StackState<Expression<?>,? extends State>> prev)
   {
     super(factory, node, prev);
   }
   /**
    * A ')' arriving here means nothing was parsed since the '('. The method supplies the list
    * value from CommaSeparated.Rules.is() itself, without reading input, and passes the ')' on to
    * the list state that results. So "x in ()" reaches StateCommaSeparatedListOfExpressionOfAny18
    * just like a written list would. Any UnexpectedInputException thrown by that state reaches the
    * caller.
    */
   public State visitRPar(RPar symbol) throws UnexpectedInputException
   {
    return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
   }
   /**
    * This is the same successor that visitRPar goes through, so an empty list and a list that was
    * actually written continue from one state.
    */
   public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol)
   {
     return new StateCommaSeparatedListOfExpressionOfAny18(getFactory(), symbol, this);
   }
   /**
    * A list known to hold at least one element gets a successor of its own, kept apart from the
    * general list state used above.
    */
   public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol)
   {
     return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
   }
   /**
    * Single expressions and every lower precedence level go to successors that belong to this
    * context, such as StateExpressionOfAny10, not to the ones the plain parenthesis states use.
    * After a reduction, the parser therefore still knows it is inside an in-list.
    */
   public State visitExpressionOfAny(Expression<?> symbol)
   {
     return new StateExpressionOfAny10(getFactory(), symbol, this);
   }
   public State visitCase(Case symbol)
   {
     return new StateCase10(getFactory(), symbol, this);
   }
   public State visitLogicalOrExpressionOfAny(Expression<?> symbol)
   {
     return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
   }
   public State visitLogicalAndExpressionOfAny(Expression<?> symbol)
   {
     return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
   }
   public State visitNot(Not symbol)
   {
     return new StateNot14(getFactory(), symbol, this);
   }
   public State visitRelationalExpressionOfAny(Expression<?> symbol)
   {
     return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
   }
   public State visitAdditiveExpressionOfAny(Expression<?> symbol)
   {
     return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
   }
   public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
   {
     return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
   }
   public State visitUnaryExpressionOfAny(Expression<?> symbol)
   {
     return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
   }
   public State visitMinus(Minus symbol)
   {
     return new StateMinus30(getFactory(), symbol, this);
   }
   public State visitAtomicExpressionOfAny(Expression<?> symbol)
   {
     return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
   }
   /**
    * A nested '(' inside the list goes to StateLPar49, which is a different state from this one
    * and from the plain parenthesis states.
    */
   public State visitLPar(LPar symbol)
   {
     return new StateLPar49(getFactory(), symbol, this);
   }
   public State visitIdentifier(Identifier symbol)
   {
     return new StateIdentifier29(getFactory(), symbol, this);
   }
   public State visitToken$$(@Named("count") Token symbol)
   {
     return new StateToken$$27(getFactory(), symbol, this);
   }
   public State visitToken$$$(@Named("sum") Token symbol)
   {
     return new StateToken$$$27(getFactory(), symbol, this);
   }
   public State visitToken$$$$(@Named("avg") Token symbol)
   {
     return new StateToken$$$$27(getFactory(), symbol, this);
   }
   public State visitToken$$$$$(@Named("min") Token symbol)
   {
     return new StateToken$$$$$27(getFactory(), symbol, this);
   }
   public State visitToken$$$$$$(@Named("max") Token symbol)
   {
     return new StateToken$$$$$$27(getFactory(), symbol, this);
   }
   public State visitObject(Object symbol)
   {
     return new StateObject27(getFactory(), symbol, this);
   }
   public State visitDouble(Double symbol)
   {
     return new StateDouble27(getFactory(), symbol, this);
   }
   public State visitLong(Long symbol)
   {
     return new StateLong27(getFactory(), symbol, this);
   }
   public State visitString(String symbol)
   {
     return new StateString27(getFactory(), symbol, this);
   }
   public State visitTrue(True symbol)
   {
     return new StateTrue27(getFactory(), symbol, this);
   }
   public State visitFalse(False symbol)
   {
     return new StateFalse27(getFactory(), symbol, this);
   }
   public List<Object> stack()
   {
    // The constructor's parameter type makes the predecessor an In state, so this cast of the
    // predecessor always holds.
    StackState<In, StackState<Expression<?>,? extends State>> inState = (StackState)getPrev();
    StackState<Expression<?>,? extends State> exprState = inState.getPrev();
    // Outermost first: for "x in (" the result is [the expression for x, the In token, this LPar],
    // three entries.
    return Arrays.asList(exprState.getNode(), inState.getNode(), getNode());
   }
}
