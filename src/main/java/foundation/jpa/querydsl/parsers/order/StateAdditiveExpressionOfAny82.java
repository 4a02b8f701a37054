/*
 * Parser state for an additive expression that sits above an Equal token and a left expression on
 * the parse stack. On RPar, Or, And or Comma it reduces those three entries into one relational
 * expression built by the factory. It hands that expression to the state beneath the left operand
 * and replays the same symbol there. On Plus or Minus it shifts, so the right operand is complete
 * before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny82 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny82(OrderRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
          
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Walks down two entries through getPrev to reach the operator and the left operand.
        // Nothing checks the shape, so prev must match the constructor's declared type.
        StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        // For "a = b)" this passes a, the Equal token and b to the factory's is rule and gives the
        // result to the state under a. The ")" is then fed to whichever state that call returns,
        // because the reduction leaves the lookahead unconsumed.
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitRPar(symbol);
    }
          
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
    }
          
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }
          
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State beforeLeft = leftState.getPrev();
        // Comma reduces the same way, so the comparison is finished before the lower states see
        // the Comma.
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is((Expression<?>) leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitComma(symbol);
    }
          
    /**
     * Shifting here groups "a = b + c" as a = (b + c), and this state stays as the Plus state's
     * prev.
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
        StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), operatorState.getNode(), getNode()});
    }
}
