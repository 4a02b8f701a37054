/*
 * Parser state for a Double literal sitting above the previous state. On a closing parenthesis, or
 * or and, the literal is reduced: the factory wraps it into an expression that the previous state
 * consumes, and the same token is replayed on whatever state that returns.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble13 extends StackState<Double, State> {
    public StateDouble13(QueryFactory factory, Double node, State prev) {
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
		// Only this state's own node is reported, not the symbols held by earlier states.
		return Arrays.asList(new Object[]{getNode()});
	}
}
