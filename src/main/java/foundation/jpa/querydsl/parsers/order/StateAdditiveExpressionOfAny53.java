/*
 * Parser state for an additive expression that sits above a LtEqual token and a left expression on
 * the parse stack. On RPar, Or or And it reduces those three entries into one relational
 * expression built by the factory. It passes that expression to the state beneath the left operand
 * and then replays the same symbol there. On Plus or Minus it shifts instead, so the right operand
 * grows before any comparison is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny53 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny53(OrderRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
          
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The operator is one entry below this state and the left operand is one below that.
        // Nothing checks this shape, so the constructor's prev must really match its declared
        // type.
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        // For "a <= b)" this builds is(a, <=, b) for the state under a. That state then receives
        // the ")", because a reduction does not consume its lookahead.
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }
          
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
    }
          
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }
          
    /**
     * Shifting makes "a <= b + c" group as a <= (b + c), and this state stays as the new state's
     * prev.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus20(getFactory(), symbol, this);
    }
          
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus122(getFactory(), symbol, this);
    }
        
    /**
     * Lists the node values from bottom to top: left expression, operator token, then this
     * expression.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), operatorState.getNode(), getNode()});
    }
}
