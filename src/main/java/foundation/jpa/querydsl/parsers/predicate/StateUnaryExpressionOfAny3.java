/*
 * Reduces a Minus followed by an operand expression into one expression once the parser sees a
 * symbol that may follow it. This state sits on top of a StackState holding the Minus, so each
 * visit method reaches two levels down. It asks the QueryRules factory's is method to combine the
 * Minus node with the operand, and hands the result to the state under the Minus as a
 * UnaryExpressionOfAny. It then replays the same lookahead on whatever state that returns. The
 * lookahead is never consumed here; only the state reached after the reduction decides what to do
 * with it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

/**
 * The second type argument ties this state to a predecessor that holds a Minus, which is what lets
 * each method below cast getPrev() and reach the state beneath it.
 */
public class StateUnaryExpressionOfAny3 extends StackState<Expression<?>, StackState<Minus, ? extends State>>{
  public StateUnaryExpressionOfAny3(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * Example: for input - x = 1, once x is an expression on top of the Minus, Equal lands here. The
   * pair (Minus, x) becomes one expression handed to the state beneath the Minus, and that state
   * then receives the Equal, so the negation covers x alone and not x = 1.
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // The cast narrows getPrev() to the Minus-holding state, so its node can go to the factory and
    // its own predecessor can be reached.
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    // $prev is the state that was current before the Minus was shifted; its goto on
    // UnaryExpressionOfAny continues the parse.
    State $prev = ($prev1).getPrev();
    // The factory receives the Minus node first and the operand second. visitEqual is then called
    // on the state returned by the goto, so any further reductions happen there, and the state
    // finally reached is what this method returns.
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitEqual(symbol);
  }

  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitExclEqual(symbol);
  }

  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitIs(symbol);
  }

  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitNot(symbol);
  }

  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitIn(symbol);
  }

  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitTilda(symbol);
  }

  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitGt(symbol);
  }

  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitLt(symbol);
  }

  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitGtEqual(symbol);
  }

  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitLtEqual(symbol);
  }

  /**
   * End is a valid lookahead here, so a negated operand may close the whole input;
   * StateUnaryExpressionOfAny4, 32 and 36 have no End handler and list RPar, Then or When instead.
   */
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitEnd(symbol);
  }

  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitAnd(symbol);
  }

  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitPlus(symbol);
  }

  /**
   * Another Minus closes the current negation first: in - a - b, the pair (Minus, a) is reduced
   * before the second Minus is passed on, so that Minus acts on the reduced result rather than on
   * a.
   */
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitMinus(symbol);
  }

  /**
   * Star and Sl also reduce first, so in - a * b the negation is bound to a before the
   * multiplication is handled.
   */
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitStar(symbol);
  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitSl(symbol);
  }

  /**
   * Only the Token bound by the name % reaches this overload; the reduction is the same as for the
   * named symbols.
   */
  public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    State $prev = ($prev1).getPrev();
    return (($prev.visitUnaryExpressionOfAny(getFactory().is($prev1.getNode(), (Expression<?>)getNode())))).visitToken(symbol);
  }

  /**
   * Reports the two symbols this state covers, bottom first: the Minus node, then the operand
   * expression.
   */
  public java.util.List<Object> stack() {
    // The cast is needed to read the Minus node from the predecessor, because this state's own
    // node is only the operand.
    StackState<Minus, ? extends State> $prev1 = (StackState<Minus, ? extends State>)getPrev();
    return java.util.Arrays.<Object>asList($prev1.getNode(), getNode());
  }
}
