/*
 * Parser state for an Integer literal above the previous state. Each of the three handled tokens
 * (closing parenthesis, or, and) triggers the same reduction: the factory turns the integer into
 * an expression, the previous state takes it through visitExpression, and the token is
 * re-dispatched to the state that comes back.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateInteger13 extends StackState<Integer, State> {
    
	public StateInteger13(QueryFactory factory, Integer node, State prev) {
		super(factory, node, prev);
	}

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitExpression(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitExpression(getFactory().is(getNode())).visitAnd(symbol);
    }
    
	public List<Object> stack() {
		State prev = getPrev();
		// Reports just this state's node as a one-element list.
		return Arrays.asList(new Object[]{getNode()});
	}
}
