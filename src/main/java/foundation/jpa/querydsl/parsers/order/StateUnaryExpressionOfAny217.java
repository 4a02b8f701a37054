/*
 * Finishes a binary multiplicative rule once its right operand is on the parser stack and the next
 * symbol shows that operand is complete. Each overridden visit method walks three links down the
 * typed stack and builds one node through OrderRules.is from the left expression, the operator
 * token and the right operand. It hands that node to the uncovered state through
 * visitMultiplicativeExpressionOfAny, then replays the same lookahead to the state that call
 * returns. The lookahead is not consumed here, so the returned state decides whether to shift it
 * or reduce again; stack() exposes the three frames.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression token unary-expression" to a multiplicative expression on any accepted lookahead.
public class StateUnaryExpressionOfAny217 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
  
  /**
   * The generic parameters fix the stack shape below this state: a Token frame, then an Expression
   * frame, then any State, so every getPrev chain in the visit methods is type-checked without
   * casts.
   */
  public StateUnaryExpressionOfAny217(
    OrderRules factory, 
    Expression<?> node, 
    StackState<Token, StackState<Expression<?>, ? extends State>> prev
  ) {
    // The node is the right operand and prev is the frame holding the operator token; the
    // superclass keeps both together with the factory later used for the reduction.
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Top down, the stack is this right operand, then the operator token, then the left
    // expression, then the state current before the left expression was pushed.
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    // Two getPrev steps reach the left operand's frame; one more uncovers the state that was
    // current before the left operand, which is where the reduced node goes next.
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Because prev_1.getNode() has static type Token, Java picks the is overload taking a Token at
    // compile time; Equal is then passed unchanged to the state returned after the goto.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitEqual(symbol);
  }
  
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // ExclEqual, like Equal and the four ordering comparisons, only closes the operand here; any
    // comparison node is built later by whichever state receives the replayed symbol.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitExclEqual(symbol);
  }
  
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Is takes the same path, so the pending product is a finished node before the state that
    // handles Is sees the symbol.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitIs(symbol);
  }
  
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitNot(symbol);
  }
  
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // In also closes the operand first, so the left side seen after the replay is the whole
    // reduced product, not just its right operand.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitIn(symbol);
  }
  
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitTilda(symbol);
  }
  
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitGt(symbol);
  }
  
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitLt(symbol);
  }
  
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitGtEqual(symbol);
  }
  
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitLtEqual(symbol);
  }
  
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Else is accepted as a lookahead here, as is When below, while the slash reduce state does
    // not override either, so this handle can end inside constructs that use those keywords.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitElse(symbol);
  }
  
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitWhen(symbol);
  }
  
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Or closes the operand too; since the multiplicative node is built before Or is replayed, it
    // binds tighter than Or.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitOr(symbol);
  }
  
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // And behaves like Or: the product is finished first, so "a % b and c" has a % b as one
    // complete operand.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
  }
  
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Plus reduces the product before the additive operator is replayed, so "a % b + c" groups as
    // (a % b) + c.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitPlus(symbol);
  }
  
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitMinus(symbol);
  }
  
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Worked example: with a, %, b on the stack and Star arriving, this builds is(a, %, b), moves
    // through the goto, and replays Star there, so "a % b * c" groups as (a % b) * c, left
    // associative.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitStar(symbol);
  }
  
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // Sl follows the same rule: the reduced node becomes the left operand of the slash that is
    // shifted after the replay.
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitSl(symbol);
  }
  
  @Override
  public State visitToken$$$$$(@Named("%")Token symbol) throws UnexpectedInputException {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    State prev_3 = prev_2.getPrev();
    // For the token named "%", "a % b % c" reduces twice in turn, giving is(is(a, %, b), %, c).
    return prev_3.visitMultiplicativeExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(), (Expression<?>) getNode())).visitToken$$$$$(symbol);
  }
  
  /**
   * Returns the handle's frames bottom to top, for "a % b" the list [a, %, b]; Arrays.asList gives
   * a fixed-size list, so callers cannot add or remove entries.
   */
  public List<Object> stack() {
    StackState<Token, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
    StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
    // Only the three frames of this handle are listed; the state below the left operand is left
    // out.
    return Arrays.asList(prev_2.getNode(), prev_1.getNode(), getNode());
  }
  
}
