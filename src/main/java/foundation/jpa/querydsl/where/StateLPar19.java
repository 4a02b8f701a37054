/*
 * Parser state entered once an identifier is followed by '(': it reads a comma-separated list of
 * arithmetic expressions up to ')'. It accepts the same symbols as StateLPar10 and StateLPar16 and
 * leads to the same item states. A completed list, however, leads to
 * StateCommaSeparatedListOfExpression5. Each visit builds the successor with this state as
 * predecessor, so the identifier and '(' stay reachable beneath it. stack() returns those two
 * symbols oldest first.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar19 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar19(QueryFactory factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// With no items between the parentheses, the list from CommaSeparated.Rules.is() is taken
		// as the completed list, then the ')' is passed to the state that list leads to.
		return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
		return new StateCommaSeparatedListOfExpression5(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
		// A list with at least one item moves to StateCommaSeparatedNonEmptyListOfExpression1,
		// where further items can be added.
		return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
	}

	@Override
	public State visitExpression(Expression symbol) {
		return new StateExpression14(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpression(Expression symbol) {
		return new StateAdditiveExpression14(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpression(Expression symbol) {
		return new StateMultiplicativeExpression16(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpression(Expression symbol) {
		return new StateUnaryExpression21(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus23(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpression(Expression symbol) {
		return new StateAtomicExpression21(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject21(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble21(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong21(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString21(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier22(getFactory(), symbol, this);
	}

	/**
	 * Returns the predecessor's Identifier followed by this '('. The raw cast skips generic
	 * checks, and a predecessor that is not a StackState throws ClassCastException.
	 */
	public List<Object> stack() {
		StackState<Identifier, ? extends State> prevPrev = StackState.class.cast(getPrev());
		return Arrays.asList(prevPrev.getNode(), getNode());
	}
}
