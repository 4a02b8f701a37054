/*
 * Handles the parser state where a Sl symbol and a right-hand Expression have been shifted on top
 * of a left-hand Expression, with the right operand on top. Every lookahead this state overrides
 * triggers the same reduction. The factory's is method combines the three stacked values into one
 * expression. That expression goes to the state beneath the left operand as a multiplicative
 * expression. The lookahead is then replayed on whatever state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack shape from the top down: this state's Expression
 * node, then a Sl node, then the left Expression node, then any state. Every method below relies
 * on that depth of three.
 */
public class StateUnaryExpressionOfAny247 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
	
	public StateUnaryExpressionOfAny247(QueryRules factory, Expression<?> node,
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev
	) {
		super(factory, node, prev);
		
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// The unchecked cast lets the method reach two levels down with typed nodes; it holds only
		// because the constructor accepts a prev of exactly this shape.
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		// Walking prev0.getPrev().getPrev() drops all three entries at once, so the goto happens
		// in the state that was active before the left operand was shifted. The resulting state,
		// not this one, then consumes the Else.
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitMinus(symbol);
	}

	/**
	 * Star, Sl and the % token also force a reduction instead of a shift, so operators at this
	 * level group to the left. For a Sl b * c, reaching * first folds a and b into one node, and *
	 * is then replayed against the state holding that folded node.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitToken(symbol);
	}

    /**
     * Lists the three nodes bottom to top (left operand, Sl symbol, right operand) in the
     * fixed-size list that Arrays.asList returns.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        StackState<Sl, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return Arrays.asList(prev0.getPrev().getNode(), prev0.getNode(), getNode());
    }

}
