/*
 * Stack state reached after the right operand of an Expression, Star, UnaryExpressionOfAny
 * sequence. The three items are linked through prev: the left expression sits two states down, the
 * Star symbol one state down, and the right operand in this state. Each overridden visit method
 * reduces all three at once. It calls the factory's is method with the three nodes in
 * left-to-right order, hands the result as a MultiplicativeExpressionOfAny to the state below the
 * left expression, and re-sends the lookahead to the state that call returns. The generic type of
 * prev encodes this layout, so walking the chain needs no casts. Lookaheads handled include
 * comparison, logical, additive and multiplicative operators, comma and a closing parenthesis.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack state representing result after UnaryExpressionOfAny.
 * 
 * There are {@link #stack} of items: 
 * Expression&lt;?&gt; ([{@link #getPrev} {@link #getPrev}:{@link Expression}])
 * Star ([{@link #getPrev}:{@link Star}])
 * Expression&lt;?&gt; ([{@link #getNode}])
 *
 */

public class StateUnaryExpressionOfAny119
extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the state holding the Star, and its own prev must hold the left expression. The
	 * constructor's parameter type enforces both levels.
	 */
	public StateUnaryExpressionOfAny119(
				OrderRules factory, 
				Expression<?> node, 
				StackState<Star, StackState<Expression<?>, ? extends State>>  prev 
			) 
	{
		// Only stores the links; the three nodes are combined later, when a lookahead triggers the
		// reduction.
		super(factory, node, prev);
	}

	// *********************************************************************
	//                                            Handling of grammar rule 
	// *********************************************************************
	
    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitEqual(Equal sym) throws UnexpectedInputException {

		// First hop down: the state whose node is the Star symbol.
		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		// Second hop: the state whose node is the left operand. Its own prev is where the
		// reduction lands.
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Example: for a * b followed by =, prev2.getNode() is a, prev.getNode() is the Star and
		// getNode() is b. The call is(a, Star, b) builds the result, the state under a takes it as
		// a MultiplicativeExpressionOfAny, and = is re-dispatched to the returned state. Three
		// items are popped, so the goto targets prev2.getPrev(), not prev.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitEqual(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitExclEqual(ExclEqual sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Identical reduction; only the re-dispatched symbol differs, here ExclEqual.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitExclEqual(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitIs(Is sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Is, like the comparison operators, binds more loosely than the product, so the product
		// is completed before Is is processed.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIs(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitNot(Not sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Not also triggers the reduction, so a Not after the product applies to the reduced
		// result rather than to b alone.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitNot(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitIn(In sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// In is handled like the comparisons: the three nodes become one expression before In is
		// forwarded.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIn(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitTilda(Tilda sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Tilda follows the same pattern; the completed product becomes its left-hand side.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitTilda(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitGt(Gt sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Gt forwards after reduction, like the other relational operators.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGt(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitLt(Lt sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLt(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitGtEqual(GtEqual sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGtEqual(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitLtEqual(LtEqual sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLtEqual(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitRPar(RPar sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// A closing parenthesis completes the product first, so the parenthesised group closes
		// around the whole product and not only b.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitRPar(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitOr(Or sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Or is forwarded after the product is built, so it sees a single operand.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitOr(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitAnd(And sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Same for And: reduce all three items, then forward.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitAnd(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitPlus(Plus sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Plus binds more loosely than the product, so the reduction happens before Plus is
		// shifted by the returned state.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitPlus(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitMinus(Minus sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Minus behaves like Plus: reduce, then forward.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitMinus(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitStar(Star sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Reducing before shifting another Star makes a * b * c group as (a * b) * c, because the
		// left pair is folded into one node before the second Star is shifted.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitStar(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitSl(Sl sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Sl gets the same left grouping as Star, since the pending product is reduced before Sl
		// is shifted.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitSl(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitToken$$$$$(@Named("\u0025") Token sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// The token named by the annotation gets the same left grouping as Star and Sl.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitToken$$$$$(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <Expression> * <UnaryExpressionOfAny> @
	@Override
	public State visitComma(Comma sym) throws UnexpectedInputException {

		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// A comma completes the product so that the enclosing list receives one finished item.
		return prev2.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitComma(sym);
	}

	
	// *********************************************************************
	//                  Information to production visitation logic 
	// *********************************************************************
	
	public List<Object> stack() {
	
		// Walks the same two hops as the reductions to reach the Star and left-operand states.
		final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// Items are listed bottom to top (left expression, Star, right operand), in the same order
		// as the arguments passed to is.
		return Arrays.asList(prev2.getNode(), prev.getNode(), getNode());
	}

}
