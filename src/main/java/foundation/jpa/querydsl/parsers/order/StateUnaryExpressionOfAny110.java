/*
 * Parser stack state reached after a unary expression has been read; it holds that expression as
 * its node, on top of the previous state. Every overridden visit method does the same reduction.
 * The previous state is handed the node as a MultiplicativeExpressionOfAny, and the lookahead
 * symbol is then re-sent to the state that call returns, so the symbol is never consumed here. The
 * lookaheads that trigger this include a closing parenthesis but not end of input. Symbols that
 * are not overridden fall to the inherited visit methods.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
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

public class StateUnaryExpressionOfAny110
extends StackState<Expression<?>, State> {

	/**
	 * prev is the state directly beneath this one, and it is the state that will receive the
	 * reduced MultiplicativeExpressionOfAny.
	 */
	public StateUnaryExpressionOfAny110(
				OrderRules factory, 
				Expression<?> node, 
				State prev 
			) 
	{
		// Only stores factory, node and prev in the inherited stack state; nothing is reduced
		// until a lookahead arrives.
		super(factory, node, prev);
	}

	// *********************************************************************
	//                                            Handling of grammar rule 
	// *********************************************************************
	
    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitRPar(RPar sym) throws UnexpectedInputException {

		// The reduction pops exactly one item, so the target of the goto is the immediate
		// predecessor.
		final State prev = getPrev();
		// There are two steps. The goto returns the new top state, and visitRPar is then called on
		// that result so it sees the reduced expression. Calling visitRPar on prev directly would
		// drop this node.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitRPar(sym);
	}

    // - rules:    <MultiplicativeExpressionOfAny>
    // - triggers: MultiplicativeExpressionOfAny -> <UnaryExpressionOfAny> @
	@Override
	public State visitOr(Or sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// Same reduce-then-redispatch; Or is passed on unchanged to the state produced by the
		// goto.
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
	public State visitComma(Comma sym) throws UnexpectedInputException {

		final State prev = getPrev();
		// A comma also ends the current operand, so the reduction runs before the comma is
		// re-dispatched.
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
		// Star reduces first and is then shifted by the returned state, so the node becomes the
		// left operand of the following multiplication.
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
		// The token named by the annotation is treated like Star and Sl: reduce, then forward.
		return prev.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$$$(sym);
	}

	
	// *********************************************************************
	//                  Information to production visitation logic 
	// *********************************************************************
	
	public List<Object> stack() {
	
		// One-element list holding this state's node, the only grammar item this state covers.
		// Arrays.asList returns a fixed-size list.
		return Arrays.asList(getNode());
	}

}
