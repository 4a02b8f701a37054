/*
 * Parser state reached once a closing parenthesis completes the sequence Token, LPar, Expression,
 * RPar on the parse stack. Each StackState frame holds one node and a link to the frame below it,
 * so the methods follow three getPrev() links from this frame to reach all four nodes and the
 * state beneath them. Every handled lookahead builds one Expression from those nodes through
 * OrderRules.is and hands it to that underlying state as an atomic expression. It then feeds the
 * same lookahead to whatever state comes back. stack() exposes the four nodes without building
 * anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

/**
 * The nested type parameters fix the stack shape at compile time: this frame's node is an RPar,
 * below it an Expression, then an LPar, then a Token, and below that any State.
 */
public class StateRPar78 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
   

   /**
    * prev must be the Expression frame already sitting on LPar and Token; the RPar node becomes
    * the new top of the stack.
    */
   public StateRPar78 (OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
      super(factory, node, prev);
   }

   // Each lookahead reduces Token LPar Expression RPar via is(...) to an atomic expression, then re-dispatches the lookahead.
   
   @Override
   public State visitRPar(RPar token)
      throws UnexpectedInputException {

            // Walking down from the top: this frame holds the RPar, getPrev() yields the
            // Expression frame, its prev the LPar frame, and that one's prev the Token frame.
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            // Parsing resumes in the state under the Token once the four frames are replaced by a
            // single result.
            State state = pAtomTerm.getPrev();
            // Arguments go in stack order, bottom to top: the Token, the LPar, the inner
            // Expression, then the RPar held by this frame.
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // The lookahead is not consumed here. With t, (, e, ) on the stack and another RPar
            // next, is(t, (, e, )) goes to the state under t, and the state it returns then
            // receives that RPar, which may close an enclosing group.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitRPar(token);
      
   }


   @Override
   public State visitOr(Or token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // An Or is likewise left for the state returned by the goto step, which decides
            // whether to shift it or reduce further.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitOr(token);
      
   }


   @Override
   public State visitAnd(And token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // And takes the same path as Or; this state never consumes it.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitAnd(token);
      
   }


   @Override
   public State visitComma(Comma token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // A Comma is forwarded unchanged once the expression is built.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitComma(token);
      
   }


   @Override
   public State visitPlus(Plus token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // Plus, Minus, Star and Sl all go through the same steps, and only the final visit
            // call differs, so the next state alone decides how each operator applies to the built
            // expression.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitPlus(token);
      
   }


   @Override
   public State visitMinus(Minus token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            return state.visitAtomicExpressionOfAny(atomicExpression).visitMinus(token);
      
   }


   @Override
   public State visitStar(Star token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            return state.visitAtomicExpressionOfAny(atomicExpression).visitStar(token);
      
   }


   @Override
   public State visitSl(Sl token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            return state.visitAtomicExpressionOfAny(atomicExpression).visitSl(token);
      
   }


   @Override
   public State visitToken$$$$$(@Named("%") Token token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // The lookahead named "%" arrives through visitToken$$$$$, and the same method name
            // passes it on.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitToken$$$$$(token);
      
   }


   @Override
   public State visitDot(Dot token)
      throws UnexpectedInputException {

            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
            StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
            State state = pAtomTerm.getPrev();
            Expression<?> atomicExpression = getFactory().is(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
            // A Dot is forwarded too, so the expression built here is what the next state sees to
            // its left.
            return state.visitAtomicExpressionOfAny(atomicExpression).visitDot(token);
      
   }


   /**
    * Returns the four nodes this state would combine, bottom to top, without calling the factory
    * or reading the state under the Token.
    */
   public List<Object> stack() {
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expr = getPrev();
      StackState<LPar, StackState<Token, ? extends State>> lPar = expr.getPrev();
      StackState<Token, ? extends State> pAtomTerm = lPar.getPrev();
      // Arrays.asList gives a fixed-size list: elements can be read or replaced, but not added or
      // removed.
      return Arrays.asList(pAtomTerm.getNode(), lPar.getNode(), expr.getNode(), getNode());
   }
}
