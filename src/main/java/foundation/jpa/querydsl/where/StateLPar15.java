/*
 * Parser state entered after an expression, the In symbol and '(': it reads a parenthesized list
 * of values. It accepts exactly the same items as StateLPar11, namely Object, Double, Long, String
 * and Identifier, leading to the same item states. The only difference is that a completed list
 * leads to StateCommaSeparatedListOfObject2. stack() returns the expression, In and '(' oldest
 * first.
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

public class StateLPar15 extends StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> {
    public StateLPar15(QueryFactory factory, LPar node, StackState<In, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// For '()' with nothing between, the list from CommaSeparated.Rules.is() is taken as the
		// completed list before the ')' itself is processed by the resulting state.
		return visitCommaSeparatedListOfObject(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfObject(List<Object> symbol) {
		return new StateCommaSeparatedListOfObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfObject(List<Object> symbol) {
		// A non-empty list leads to the same StateCommaSeparatedNonEmptyListOfObject1 as in the
		// other in-list states.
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
	 * Two raw casts walk back through the In state to the expression state. A chain of another
	 * shape throws ClassCastException at the first cast that meets a state which is not a
	 * StackState.
	 */
	public List<Object> stack() {
		StackState<In, StackState<Expression, ? extends State>> prevPrev = StackState.class.cast(getPrev());
		StackState<Expression, ? extends State> prevPrevPrev = StackState.class.cast(prevPrev.getPrev());
		return Arrays.asList(prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
	}
}
