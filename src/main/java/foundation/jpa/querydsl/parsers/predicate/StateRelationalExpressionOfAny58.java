/*
 * Parser state for the right operand of an expression, And, expression sequence, reached where a
 * closing parenthesis, Or, And or Comma may follow. Any of these four symbols triggers the same
 * reduction. The And frame and the left-expression frame below are reached through getPrev, and
 * the factory's is rule turns the left expression, the And symbol and this node into one
 * expression. That expression is given to the state under the left operand as a logical-and
 * expression. The triggering symbol is then re-dispatched there, so it is read after the reduction
 * rather than here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny58 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny58(QueryRules aFactory, Expression<?> aNode, StackState<And, StackState<Expression<?>, ? extends State>> aPrev) {
        super(aFactory, aNode, aPrev);
    }

    /**
     * Other symbols are not overridden and fall to the inherited handling.
     */
    @Override
    public State visitRPar(RPar aParSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        // This is the frame holding the left operand. Its getPrev is the state that receives the
        // combined result.
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        // For a AND b followed by ')', is receives a, the And symbol and b, and ')' is then sent
        // to the state after the goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitRPar(aParSymbol);
    }

    @Override
    public State visitOr(Or aOrSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitOr(aOrSymbol);
    }

    @Override
    public State visitAnd(And aAndSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitAnd(aAndSymbol);
    }

    @Override
    public State visitComma(Comma aCommaSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        // For a AND b followed by a comma, the combined expression is finished before the comma is
        // read by the state returned from the goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitComma(aCommaSymbol);
    }

    public List<Object> stack() {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        // The list covers three stack symbols, outermost first, which matches the input order.
        return Arrays.asList(new Object[]{stateState.getNode(), andState.getNode(), getNode()});
    }
}
