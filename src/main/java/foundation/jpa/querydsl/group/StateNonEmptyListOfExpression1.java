/*
 * Parser state holding a list of expressions. A Comma pushes a state so another item can be read.
 * End turns the list, through the factory, into the node given to visitArrayOfExpression, and End
 * is then replayed on the returned state.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNonEmptyListOfExpression1 extends StackState<List<Expression>, State> {
    public StateNonEmptyListOfExpression1(GroupFactory factory, List<Expression> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitArrayOfExpression(getFactory().is((List) getNode())).visitEnd(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) {
        return new StateComma1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
