/*
 * Parser state for an identifier sitting above the previous state. A closing parenthesis, or, and
 * or a dot reduces the identifier: the factory wraps it into an object value, the previous state
 * consumes it through visitObject, and the token is replayed on the resulting state. An opening
 * parenthesis instead shifts, keeping the identifier on the stack beneath the new state.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier14 extends StackState<Identifier, State> {
    public StateIdentifier14(QueryFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
    	State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }
    
    @Override
    public State visitLPar(LPar symbol) {
        // Passing this as the predecessor leaves the identifier below the new parenthesis state
        // rather than reducing it.
        return new StateLPar19(getFactory(), symbol, this);
    }
    
	public List<Object> stack() {
		State prev = getPrev();
		return Arrays.asList(new Object[]{getNode()});
	}
}
