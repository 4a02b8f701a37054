/*
 * Reduces six stacked nodes (an expression, Not, In, a left parenthesis, a list of expressions and
 * a right parenthesis) into one relational expression through the factory's is rule. Only RPar,
 * Or, And and Comma have overrides here. Each one drops the six frames, pushes the result onto the
 * state under the first expression through visitRelationalExpressionOfAny, and replays the
 * lookahead on the state returned. Other symbols go to the inherited visit methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type nesting lists the frames from the top down: RPar, the expression list, LPar, In, Not,
 * then the expression above the state where parsing resumes.
 */
public class StateRPar83 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * Pushing the right parenthesis caps the five-frame prefix; the factory is kept for the is
     * call.
     */
    public StateRPar83(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The list frame is directly below; each following getPrev goes one frame deeper, down to
        // the leading expression.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1Stack = prevStack.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2Stack = prev1Stack.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> prev3Stack = prev2Stack.getPrev();
        StackState<Expression<?>, ? extends State> prev4Stack = prev3Stack.getPrev();
        // The state under the leading expression receives the reduced result.
        State prev5State = prev4Stack.getPrev();
        // Example: for e Not In ( [a, b] ) with an And next, is gets e, Not, In, (, [a, b], ) in
        // that order. The relational expression goes to the state under e, and the state that
        // comes back handles the And.
        return prev5State.visitRelationalExpressionOfAny(getFactory().is(prev4Stack.getNode(), prev3Stack.getNode(), prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * An Or after the list closes the form the same way before Or is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1Stack = prevStack.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2Stack = prev1Stack.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> prev3Stack = prev2Stack.getPrev();
        StackState<Expression<?>, ? extends State> prev4Stack = prev3Stack.getPrev();
        State prev5State = prev4Stack.getPrev();
        return prev5State.visitRelationalExpressionOfAny(getFactory().is(prev4Stack.getNode(), prev3Stack.getNode(), prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And lookahead: reduce the six frames first, then replay.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1Stack = prevStack.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2Stack = prev1Stack.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> prev3Stack = prev2Stack.getPrev();
        StackState<Expression<?>, ? extends State> prev4Stack = prev3Stack.getPrev();
        State prev5State = prev4Stack.getPrev();
        return prev5State.visitRelationalExpressionOfAny(getFactory().is(prev4Stack.getNode(), prev3Stack.getNode(), prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * A comma also ends the form; the reduction runs before it is passed on.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1Stack = prevStack.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2Stack = prev1Stack.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> prev3Stack = prev2Stack.getPrev();
        StackState<Expression<?>, ? extends State> prev4Stack = prev3Stack.getPrev();
        State prev5State = prev4Stack.getPrev();
        return prev5State.visitRelationalExpressionOfAny(getFactory().is(prev4Stack.getNode(), prev3Stack.getNode(), prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the six nodes from bottom to top, the same order that is receives. The fixed-size list
     * from Arrays.asList does not support add or remove.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1Stack = prevStack.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2Stack = prev1Stack.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> prev3Stack = prev2Stack.getPrev();
        StackState<Expression<?>, ? extends State> prev4Stack = prev3Stack.getPrev();
        return Arrays.asList(prev4Stack.getNode(), prev3Stack.getNode(), prev2Stack.getNode(), prev1Stack.getNode(), prevStack.getNode(), getNode());
    }
}
