/*
 * Parser state entered after an object value, a Dot, an identifier and '(': the opening of an
 * argument list that follows a dotted name. Arguments are a comma-separated list of arithmetic
 * expressions, and each expression level and the minus sign lead to the same states as in the
 * identifier-only '(' states. A completed list leads to StateCommaSeparatedListOfExpression4,
 * which ties the list to this four-symbol prefix. Each visit pushes a successor holding this state
 * as predecessor. stack() returns object, Dot, identifier and '(' in the order they were read.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar18 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> {
    public StateLPar18(QueryFactory factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// If ')' follows at once, the list from CommaSeparated.Rules.is() is taken as the argument
		// list and the ')' goes to the state that list leads to.
		return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
		return new StateCommaSeparatedListOfExpression4(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
		// Like the other '(' states, a non-empty list leads to
		// StateCommaSeparatedNonEmptyListOfExpression1.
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
	 * Three raw casts walk back from the Identifier state through the Dot state to the Object
	 * state. A chain that does not have this shape throws ClassCastException.
	 */
	public List<Object> stack() {
		StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prevPrev = StackState.class.cast(getPrev());
		StackState<Dot, StackState<Object, ? extends State>> prevPrevPrev = StackState.class.cast(prevPrev.getPrev());
		StackState<Object, ? extends State> prevPrevPrevPrev = StackState.class.cast(prevPrevPrev.getPrev());
		// Reversing the walk gives the list oldest first, for example the object, '.', the name
		// and '(' for input such as x.f( .
		return Arrays.asList(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
	}
}
