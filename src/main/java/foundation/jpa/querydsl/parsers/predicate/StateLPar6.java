/*
 * Parser state for a left parenthesis pushed directly on top of an Identifier, where the
 * parentheses may hold a comma-separated list of expressions. It offers the same expression-level
 * shifts and gotos as the other parenthesis states, and also accepts the two list nonterminals. On
 * an immediate ')' it first takes the list goto with the list that CommaSeparated.Rules.is()
 * builds with no arguments, then forwards the parenthesis to the state that goto yields. New
 * states are created with this as prev, so the Identifier and the LPar below stay reachable for
 * the later reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Typing prev as an Identifier state records that an Identifier lies directly underneath, which
 * lets stack() read its node without casts.
 */
public class StateLPar6 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar6(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Handles '()' with nothing parsed between the parentheses. The list goto must run before the
	 * RPar is handled, otherwise no list symbol would sit between the two parentheses. The result
	 * is whatever the list state returns for the RPar, including any UnexpectedInputException it
	 * throws.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}
	
	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	/**
	 * A non-empty list goes to StateCommaSeparatedNonEmptyListOfExpressionOfAny1, the same target
	 * StateLPar60 uses; only the full-list goto differs between the two files.
	 */
	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny9(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase9(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot13(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus29(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
	}

	/**
	 * A nested '(' inside the argument area pushes StateLPar48, exactly as StateLPar60 does.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar48(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject26(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble26(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong26(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString26(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue26(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse26(getFactory(), symbol, this);
	}

	/**
	 * Lists the two typed symbols oldest first. For example, with Identifier node x below and this
	 * LPar on top, the result is [x, (].
	 */
	public List<Object> stack() {
        StackState<Identifier, ? extends State> prev = getPrev();
		return Arrays.asList(prev.getNode(), getNode());
	}
}
