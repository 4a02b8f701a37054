/*
 * Parser state for a negated parenthesised condition: Not, an opening parenthesis, a boolean
 * expression and the closing parenthesis lie on the stack with the parenthesis on top. Only a
 * following RPar, Or or And reduces here. Each pops the four entries, has the factory's is method
 * combine them in source order, feeds the result to the state below Not through
 * visitRelationalBooleanExpression and replays the same symbol on the state that returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar5 extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>>> {

    public StateRPar5(QueryFactory factory, RPar node, StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> expressionStack = this.getPrev();
        StackState<LPar, StackState<Not, ? extends State>> lparStack = expressionStack.getPrev();
        StackState<Not, ? extends State> notStack = lparStack.getPrev();
        State state = notStack.getPrev();
        // For not (a)) the inner parenthesis closes the negation first; the outer one is then
        // replayed so that an enclosing group can close too.
        return state.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(), lparStack.getNode(), expressionStack.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> expressionStack = this.getPrev();
        StackState<LPar, StackState<Not, ? extends State>> lparStack = expressionStack.getPrev();
        StackState<Not, ? extends State> notStack = lparStack.getPrev();
        State state = notStack.getPrev();
        // Or reduces the negated group before the returned state handles the Or.
        return state.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(), lparStack.getNode(), expressionStack.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> expressionStack = this.getPrev();
        StackState<LPar, StackState<Not, ? extends State>> lparStack = expressionStack.getPrev();
        StackState<Not, ? extends State> notStack = lparStack.getPrev();
        State state = notStack.getPrev();
        // And takes the same path as Or; the factory receives the nodes in the same order.
        return state.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(), lparStack.getNode(), expressionStack.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Lists the four covered nodes bottom to top, matching the argument order of the factory calls
     * above; the list is fixed-size.
     */
    public List<Object> stack() {
        StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> expressionStack = this.getPrev();
        StackState<LPar, StackState<Not, ? extends State>> lparStack = expressionStack.getPrev();
        StackState<Not, ? extends State> notStack = lparStack.getPrev();
        return Arrays.asList(notStack.getNode(), lparStack.getNode(), expressionStack.getNode(), this.getNode());
    }

}
