/*
 * Stack state holding one unary expression as its node, for positions where the expression may be
 * followed by end of input or by the asc, desc or nulls tokens. Each overridden visit method
 * reduces the node to a MultiplicativeExpressionOfAny through the previous state and re-sends the
 * lookahead to the state that returns. Unlike StateUnaryExpressionOfAny110, it overrides End and
 * those three tokens but no closing-parenthesis handler. Other symbols fall to the inherited visit
 * methods.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack state representing result after UnaryExpressionOfAny.
 * 
 * There are {@link #stack} of items: 
 * Expression&lt;?&gt; ([{@link #getNode}])
 *
 */

public class StateUnaryExpressionOfAny12
extends StackState<Expression<?>, State> {

	/**
	 * prev is the state directly beneath, and it receives the goto on reduction.
	 */
	public StateUnaryExpressionOfAny12(
				OrderRules factory, 
				Expression<?> node, 
				State prev 
			) 
	{
		// Only stores factory, node and prev; the reduction happens when a lookahead arrives.
		super(factory, node, prev);
	}

	// *********************************************************************
	//                                            Handling of grammar rule 
	// *********************************************************************
	
    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitEnd(End sym) throws UnexpectedInputException {

		// A single item is popped, so the goto goes to the immediate predecessor.
		final State prev = getPrev();
		// End is forwarded after the reduction, so the states below see a completed expression
		// before they handle end of input.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitEnd(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitToken$$$(@Named("asc") Token sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// asc also ends the expression: the node is reduced first, and the returned state then
		// decides how asc applies to it.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitToken$$$$(@Named("desc") Token sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// desc is handled the same way as asc.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$$(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitOr(Or sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// Or is re-dispatched to the state produced by the goto, so the completed operand is in
		// place before Or is processed.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitOr(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitAnd(And sym) throws UnexpectedInputException {

		final State prev = getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitToken(@Named("nulls") Token sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// nulls completes the expression the same way, so whatever follows nulls attaches to the
		// whole reduced expression.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitComma(Comma sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// A comma completes the current item before it is re-dispatched to the enclosing state.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitComma(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitPlus(Plus sym) throws UnexpectedInputException {

		final State prev = getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitMinus(Minus sym) throws UnexpectedInputException {

		final State prev = getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitStar(Star sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// Star reduces first, so this node becomes the left operand when the returned state shifts
		// Star.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitStar(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitSl(Sl sym) throws UnexpectedInputException {

		final State prev = getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitSl(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitToken$$$$$(@Named("\u0025") Token sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// The token named by the annotation is forwarded after reduction, like Star and Sl.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$$$(sym);
	}

	
	// *********************************************************************
	//                  Information to production visitation logic 
	// *********************************************************************
	
	public List<Object> stack() {
	
		// One-element list of this state's single item. Arrays.asList returns a fixed-size list.
		return Arrays.asList(getNode());
	}

}
