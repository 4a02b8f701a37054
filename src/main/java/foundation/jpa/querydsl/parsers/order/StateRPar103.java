package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State <i>after</i> <code>RPar</code> closing the value list of an <code>In</code> expression.
 * <br><br>
 * <b>Item:</b>
 * <pre><code>
 *  RelationalExpression ::= Expression In LPar Expressions RPar *
 * </code></pre>
 */
public class StateRPar103 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {


  /**
   * Constructor.
   * @param factory input factory
   * @param node symbol or state node
   * @param prev previous stack element or machine root
   */
  public StateRPar103(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
    // The previous element must hold the value list, then LPar, In and the tested Expression, as
    // the type of prev requires; each reduction walks these four links back.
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
        // The list node is the already reduced Expressions, not separate elements, so the whole
        // value list occupies one stack element.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> $1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = $1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> $3 = $2.getPrev();
        // Four links back is the Expression on the left of In.
        StackState<Expression<?>, ? extends State> $4 = $3.getPrev();
        // The state below that left operand owns the goto for RelationalExpression, so the
        // reduction resumes there.
        State $5 = $4.getPrev();
        // Arguments follow the item order: left Expression, In, LPar, value list, RPar; the
        // lookahead is then replayed because a reduction consumes no input.
        return $5.visitRelationalExpressionOfAny(getFactory().is($4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same five-element reduction as for Else; When is replayed on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> $1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = $1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> $3 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $4 = $3.getPrev();
        State $5 = $4.getPrev();
        return $5.visitRelationalExpressionOfAny(getFactory().is($4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction; Or is replayed on the goto-state, where the relational result can join a
        // disjunction.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> $1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = $1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> $3 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $4 = $3.getPrev();
        State $5 = $4.getPrev();
        return $5.visitRelationalExpressionOfAny(getFactory().is($4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction; And is replayed on the goto-state. Only Else, When, Or and And are
        // handled here, so arithmetic operators and Dot after the closing parenthesis fall through
        // to the State behaviour.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> $1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = $1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> $3 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $4 = $3.getPrev();
        State $5 = $4.getPrev();
        return $5.visitRelationalExpressionOfAny(getFactory().is($4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
           .visitAnd(symbol);
    }

  /**
   * Returns the nodes of the stack elements covered by this state's item.
   *
   * @return list of elements
   */
  public List<Object> stack() {
    // Walks the same four links as the reductions.
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> $1 = this.getPrev();
    StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = $1.getPrev();
    StackState<In, StackState<Expression<?>, ? extends State>> $3 = $2.getPrev();
    StackState<Expression<?>, ? extends State> $4 = $3.getPrev();
    // Five nodes in item order, left operand first and RPar last.
    return Arrays.asList($4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode());
  }
}
