package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * State <i>after</i> <code>RPar</code> closing a parenthesized expression.
 * <br><br>
 * <b>Item:</b>
 * <pre><code>
 *  AtomicExpression ::= LPar Expression RPar *
 * </code></pre>
 */
public class StateRPar102 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

  /**
   * Constructor.
   *
   * @param factory input factory
   * @param node    symbol or state node
   * @param prev    previous stack element or machine root
   */
  public StateRPar102(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
    // The previous element must hold the enclosed Expression and its own previous the LPar, as the
    // type of prev requires; every reduction below walks exactly these two links back.
    super(factory, node, prev);
  }

  /**
   * Reduces the item on <code>Else</code> symbol.
   * <br><br>
   * Overrides <code>visitElse</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    // Walking back from the expression reaches the LPar that opened the parentheses.
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    // The state below the LPar is where the parser stood before the parenthesized expression
    // began, so it decides the goto for the reduced AtomicExpression.
    State $3 = $2.getPrev();
    // Arguments are passed in source order, LPar then Expression then RPar, matching the item; the
    // lookahead is then replayed on the goto-state because a reduction consumes no input.
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitElse(symbol);
  }

  /**
   * Reduces the item on <code>When</code> symbol.
   * <br><br>
   * Overrides <code>visitWhen</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // Same three-element reduction as for Else; only the replayed lookahead differs.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitWhen(symbol);
  }

  /**
   * Reduces the item on <code>Or</code> symbol.
   * <br><br>
   * Overrides <code>visitOr</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    // Same reduction; Or is replayed on the goto-state so the lower-precedence operator is handled
    // after the atom is complete.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitOr(symbol);
  }

  /**
   * Reduces the item on <code>And</code> symbol.
   * <br><br>
   * Overrides <code>visitAnd</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    // Same reduction; And is replayed on the goto-state after the atom is built.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitAnd(symbol);
  }

  /**
   * Reduces the item on <code>Plus</code> symbol.
   * <br><br>
   * Overrides <code>visitPlus</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    // Same reduction; Plus is replayed on the goto-state, where it can continue an additive
    // expression.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitPlus(symbol);
  }

  /**
   * Reduces the item on <code>Minus</code> symbol.
   * <br><br>
   * Overrides <code>visitMinus</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    // Same reduction; Minus is replayed on the goto-state.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitMinus(symbol);
  }

  /**
   * Reduces the item on <code>Star</code> symbol.
   * <br><br>
   * Overrides <code>visitStar</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    // Same reduction; Star is replayed on the goto-state, where it can continue a multiplicative
    // expression.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitStar(symbol);
  }

  /**
   * Reduces the item on <code>Sl</code> symbol.
   * <br><br>
   * Overrides <code>visitSl</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    // Same reduction; Sl is replayed on the goto-state.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitSl(symbol);
  }

  /**
   * Reduces the item on <code>%</code> token.
   * <br><br>
   * Overrides <code>visitToken$$$$$</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    // Same reduction for the token named "%"; the token is replayed unchanged on the goto-state.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitToken$$$$$(symbol);
  }

  /**
   * Reduces the item on <code>Dot</code> symbol.
   * <br><br>
   * Overrides <code>visitDot</code> of <code>State</code> class.
   *
   * @param symbol symbol event the parser machine is shifting
   * @return goto-state
   * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    // Same reduction; Dot is replayed so the parenthesized atom can itself be the target of a
    // member or method access.
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    State $3 = $2.getPrev();
    return $3.visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), this.getNode()))
        .visitDot(symbol);
  }

  /**
   * Returns the nodes of the stack elements covered by this state's item.
   *
   * @return list of elements
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, ? extends State>> $1 = this.getPrev();
    StackState<LPar, ? extends State> $2 = $1.getPrev();
    // Nodes are listed bottom to top, the order in which they appear in the item and in the input.
    return Arrays.asList($2.getNode(), $1.getNode(), this.getNode());
  }
}
