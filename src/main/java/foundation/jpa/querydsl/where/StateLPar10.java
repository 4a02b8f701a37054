/*
 * Parser state entered once an identifier is followed by '(': it decides what may appear inside
 * the parentheses. Each visit method builds a successor state with the shared factory, the symbol
 * just read and this state as predecessor, so the states form a linked stack that later states
 * walk back through. Content is read as a comma-separated list of arithmetic expressions, and each
 * expression level, from single values up to full expressions, leads to its own state. stack()
 * returns the identifier and the '(' in the order they were read.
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

public class StateLPar10 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar10(QueryFactory factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// A ')' right after '(' means no items were read, so the list from
		// CommaSeparated.Rules.is() is first taken as the completed list and the ')' is then
		// handed to the state that list leads to.
		return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
		// A completed list leads to StateCommaSeparatedListOfExpression2, which differs from the
		// list state chosen by the sibling '(' states.
		return new StateCommaSeparatedListOfExpression2(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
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
	 * Collects the two top entries, oldest first: the Identifier held by the predecessor, then
	 * this '('. The cast is raw and unchecked, so a predecessor that is not a StackState fails
	 * with ClassCastException.
	 */
	public List<Object> stack() {
		StackState<Identifier, ? extends State> prevPrev = StackState.class.cast(getPrev());
		return Arrays.asList(prevPrev.getNode(), getNode());
	}
}
