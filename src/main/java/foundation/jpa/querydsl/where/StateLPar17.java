/*
 * Parser state entered after an expression, Not, In and '(', the opening of a negated in-test's
 * value list. Items are limited to Object, Double, Long, String and Identifier values, and they
 * share item states with the plain in-list states. A completed list leads to
 * StateCommaSeparatedListOfObject3. Each visit pushes a successor holding this state as
 * predecessor. stack() returns all four symbols oldest first.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar17 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> {
    public StateLPar17(QueryFactory factory, LPar node, StackState<In, StackState<Not, StackState<Expression, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// '()' with no items: the list from CommaSeparated.Rules.is() becomes the completed list
		// before the ')' is processed.
		return visitCommaSeparatedListOfObject(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfObject(List<Object> symbol) {
		return new StateCommaSeparatedListOfObject3(getFactory(), symbol, this);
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
	 * Three raw casts walk back through In and Not to the expression. The returned order is
	 * expression, Not, In, '(', which is the reverse of the walk.
	 */
	public List<Object> stack() {
		StackState<In, StackState<Not, StackState<Expression, ? extends State>>> prevPrev = StackState.class.cast(getPrev());
		StackState<Not, StackState<Expression, ? extends State>> prevPrevPrev = StackState.class.cast(prevPrev.getPrev());
		StackState<Expression, ? extends State> prevPrevPrevPrev = StackState.class.cast(prevPrevPrev.getPrev());
		return Arrays.asList(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
	}
}
