package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * State <i>after</i> <code>RPar</code> closing the argument list of a method call expression.
 * <br><br>
 * <b>Item:</b>
 * <pre><code>
 *  AtomicExpression ::= Expression Dot Identifier LPar Expressions RPar *
 * </code></pre>
 */
public class StateRPar104 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {


  /**
   * Constructor.
   * @param factory input factory
   * @param node symbol or state node
   * @param prev previous stack element or machine root
   */
  public StateRPar104(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
    // The previous element must hold the argument list, then LPar, the method Identifier, Dot and
    // the target Expression, as the type of prev requires; each reduction walks these five links
    // back.
    super(factory, node, prev);
  }

    /**
     * Reduces the item on <code>RPar</code> symbol.
     * <br><br>
     * Overrides <code>visitRPar</code> of <code>State</code> class.
     *
     * @param symbol symbol event the parser machine is shifting
     * @return goto-state
     * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Unlike the parenthesized and In states, this one also reduces on RPar, since a method
        // call may close inside an enclosing parenthesis or argument list.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        // The Identifier is the method name and the Dot before it separates it from the target.
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        // Five links back is the Expression the method is called on.
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        // The state below the target owns the goto for AtomicExpression, so the reduction resumes
        // there.
        State $6 = $5.getPrev();
        // Arguments follow the item order: target, Dot, Identifier, LPar, argument list, RPar; the
        // RPar lookahead is then replayed on the goto-state, not consumed here.
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
           .visitRPar(symbol);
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
        // Same six-element reduction as for RPar; Or is replayed on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction; And is replayed on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
           .visitAnd(symbol);
    }

    /**
     * Reduces the item on <code>Comma</code> symbol.
     * <br><br>
     * Overrides <code>visitComma</code> of <code>State</code> class.
     *
     * @param symbol symbol event the parser machine is shifting
     * @return goto-state
     * @throws foundation.rpg.parser.UnexpectedInputException if input symbol is invalid
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Same reduction; Comma is replayed so the call can end one element of an enclosing
        // expression list.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
           .visitComma(symbol);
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
        // Same reduction; Plus is replayed on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction; Star is replayed on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction for the token named "%"; it is replayed unchanged on the goto-state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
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
        // Same reduction; Dot is replayed so calls can chain, the result of one call becoming the
        // target of the next.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
        State $6 = $5.getPrev();
        return $6.visitAtomicExpressionOfAny(getFactory().is($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode()))
           .visitDot(symbol);
    }

  /**
   * Returns the nodes of the stack elements covered by this state's item.
   *
   * @return list of elements
   */
  public List<Object> stack() {
    // Walks the same five links as the reductions.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> $1 = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $2 = $1.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $3 = $2.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> $4 = $3.getPrev();
    StackState<Expression<?>, ? extends State> $5 = $4.getPrev();
    // Six nodes in item order, target first and RPar last.
    return Arrays.asList($5.getNode(), $4.getNode(), $3.getNode(), $2.getNode(), $1.getNode(), this.getNode());
  }
}
