/*
 * Completes a division rule, left expression, Sl symbol, right operand, once the next symbol shows
 * the right operand is finished. Every overridden visit method walks three frames down the typed
 * stack, builds one node with OrderRules.is, passes it to the uncovered state through
 * visitMultiplicativeExpressionOfAny, and replays the same lookahead on the state returned. The
 * accepted lookaheads include End, Comma and the tokens named asc, desc and nulls, which the
 * token-operator reduce state does not override, while When and Else are not overridden here.
 * stack() lists the three frames bottom to top.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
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

// Reduces "expression / unary-expression" to a multiplicative expression on any accepted lookahead.
public class StateUnaryExpressionOfAny22 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
  
  /**
   * The type parameters encode the stack below this state: an Sl frame, then an Expression frame,
   * then any State, so the getPrev chain needs no casts.
   */
  public StateUnaryExpressionOfAny22(
    OrderRules factory, 
    Expression<?> node, 
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev
  ) {
    // The node is the right operand and prev is the frame holding the Sl symbol; the superclass
    // also keeps the factory used when the rule is reduced.
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Top down, the stack holds this right operand, the Sl symbol, the left expression, and then
    // the state below the handle.
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    // The left operand sits one frame below the Sl frame; the frame beneath it is the state that
    // receives the reduced node.
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Since prev_1.getNode() is statically an Sl, the overload of is taking an Sl is selected at
    // compile time; Equal is then replayed to the state the goto returns.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitEqual(symbol);
  }
  
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // ExclEqual, like Equal and the ordering comparisons, only finishes the quotient here; the
    // comparison is handled by the state that receives the replayed symbol.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitExclEqual(symbol);
  }
  
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Is takes the same path, so the quotient is a complete node before the state handling Is sees
    // it.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitIs(symbol);
  }
  
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitNot(symbol);
  }
  
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // In also finishes the quotient first, so the whole of "a / b" is the left side seen after the
    // replay.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitIn(symbol);
  }
  
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitTilda(symbol);
  }
  
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitGt(symbol);
  }
  
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitLt(symbol);
  }
  
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitGtEqual(symbol);
  }
  
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitLtEqual(symbol);
  }
  
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // On End the quotient is reduced before the end symbol is replayed, so the state returned
    // after the goto can keep reducing the rest of the stack with End still pending.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitEnd(symbol);
  }
  
  @Override
  public State visitToken$$$(@Named("asc")Token symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // For the token named asc, "a / b asc" reduces to is(a, /, b) first, so that token applies to
    // the whole quotient rather than to b alone.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitToken$$$(symbol);
  }
  
  @Override
  public State visitToken$$$$(@Named("desc")Token symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // The token named desc is handled like asc: the whole quotient is built before the token is
    // replayed.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitToken$$$$(symbol);
  }
  
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Or closes the quotient; because the node is built before Or is replayed, division binds
    // tighter than Or.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitOr(symbol);
  }
  
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // And behaves like Or, so "a / b and c" has a / b as one complete operand.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
  }
  
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Plus reduces the quotient before the additive operator is replayed, so "a / b + c" groups as
    // (a / b) + c.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitPlus(symbol);
  }
  
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Minus takes the same path, so "a / b - c" groups as (a / b) - c.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitMinus(symbol);
  }
  
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Worked example: with a, Sl, b on the stack and Star arriving, this builds is(a, /, b) and
    // replays Star after the goto, so "a / b * c" groups as (a / b) * c.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitStar(symbol);
  }
  
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // For "a / b / c" the second Sl arrives with a, Sl, b on the stack, so the first quotient is
    // reduced before that Sl is shifted, giving is(is(a, /, b), /, c), left associative.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitSl(symbol);
  }
  
  @Override
  public State visitToken$$$$$(@Named("%")Token symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // The token named "%" follows the same rule, so "a / b % c" groups as (a / b) % c.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitToken$$$$$(symbol);
  }
  
  @Override
  public State visitToken(@Named("nulls")Token symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // For the token named nulls, the quotient is completed before the token is replayed, so it
    // follows the whole of "a / b".
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitToken(symbol);
  }
  
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Comma ends one item: in "a / b, c" the first item becomes is(a, /, b) before the comma is
    // replayed to the state that collects items.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitComma(symbol);
  }
  
  /**
   * Returns the handle's frames bottom to top, for "a / b" the list [a, Sl symbol, b]; the list
   * from Arrays.asList is fixed size.
   */
  public List<Object> stack() {
    StackState<Sl, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    // The Sl frame's node is the symbol object itself, so the list mixes expression nodes with
    // that symbol.
    return Arrays.asList(prev_2.getNode(), prev_1.getNode(), getNode());
  }
  
}
