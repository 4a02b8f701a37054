/*
 * Parser state entered after an expression, the In symbol and '(': it reads the parenthesized
 * value list of an in-test. Items may only be values or identifiers (Object, Double, Long, String,
 * Identifier), never arithmetic or minus-prefixed expressions, and they gather into a
 * comma-separated list of objects. Each visit pushes a successor holding this state as
 * predecessor. stack() returns the expression, In and '(' in the order they were read.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar11 extends StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> {
    public StateLPar11(QueryFactory factory, LPar node, StackState<In, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// An immediate ')' means the list is empty: the list from CommaSeparated.Rules.is() is
		// taken as the list, then the ')' goes to the state that list leads to.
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
		return new StateObject39(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble39(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong39(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString39(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier41(getFactory(), symbol, this);
	}

	/**
	 * Walks two predecessors back. Each cast is raw, so the chain must already match the declared
	 * generic shape, expression then In then '('.
	 */
	public List<Object> stack() {
		StackState<In, StackState<Expression, ? extends State>> prevPrev = StackState.class.cast(getPrev());
		StackState<Expression, ? extends State> prevPrevPrev = StackState.class.cast(prevPrev.getPrev());
		return Arrays.asList(prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
	}
}
