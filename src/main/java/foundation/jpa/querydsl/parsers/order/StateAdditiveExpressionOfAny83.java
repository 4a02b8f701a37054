/*
 * Parser state for an additive expression that sits above an ExclEqual token and a left expression
 * on the parse stack. On RPar, Or, And or Comma it pops those three entries and asks the factory's
 * is rule for one relational expression. It hands that expression to the state under the left
 * operand and re-sends the same symbol to the resulting state. On Plus or Minus it shifts a new
 * state, so the right operand keeps growing first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny83 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny83(OrderRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
          
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The operator lies one entry below and the left operand two below. The walk relies on
        // prev having exactly the declared shape, since nothing checks it.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        // Example: with left a, an ExclEqual token and right b, followed by RPar, this builds
        // is(a, token, b) for the state under a. The RPar then goes to the state that call
        // returns, because the reduction does not consume it.
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }
          
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
    }
          
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }
          
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        // Comma reduces just like RPar, Or and And, so the comparison is complete before the Comma
        // moves on.
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitComma(symbol);
    }
          
    /**
     * Shifting binds addition tighter than the comparison: the right operand b + c is finished
     * before is runs. This state stays as prev.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus27(getFactory(), symbol, this);
    }
          
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus204(getFactory(), symbol, this);
    }
        
    /**
     * Returns the node values from bottom to top: left expression, operator token, then this
     * expression.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), operatorState.getNode(), getNode()});
    }
}
