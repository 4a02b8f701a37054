/*
 * Parser state after an expression, the In symbol and an opening parenthesis, where a
 * comma-separated list of plain values begins rather than a list of expressions. Only literal,
 * identifier, object and parenthesis symbols are accepted here, and each becomes a new state
 * linked back to this one. An immediate closing parenthesis is handled by supplying an empty
 * object list first. stack() reads the two typed predecessors to report the expression and In.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar22 extends StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> {

    public StateLPar22(GroupFactory groupFactory, LPar node, StackState<In, StackState<Expression, ? extends State>> prev) {
        super(groupFactory, node, prev);
    }

    /**
     * For "expr in ( )", an empty list from CommaSeparated.Rules.is() is pushed as
     * StateCommaSeparatedListOfObject1, and the RPar is then delivered to that state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfObject(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfObject(List<Object> symbol) {
        return new StateCommaSeparatedListOfObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfObject(List<Object> symbol) {
        return new StateCommaSeparatedNonEmptyListOfObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject34(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis inside the value list goes to StateLPar42, not to the expression
     * parenthesis states used by the argument-list states.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar42(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble34(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong34(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString34(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier36(getFactory(), symbol, this);
    }

    /**
     * Rebuilds [expression, in, "("] from the typed predecessor chain.
     */
    public List<Object> stack() {
        StackState<In, StackState<Expression, ? extends State>> stateIn = getPrev();
        StackState<Expression, ? extends State> stateExpression = stateIn.getPrev();
        return Arrays.asList(stateExpression.getNode(), stateIn.getNode(), getNode());
    }
}
