/*
 * Handles the parser state in which a right-hand Expression sits on a Token, which sits on a
 * left-hand Expression. It works like the Sl-based state, except that the middle stack entry is
 * typed as a generic Token. For each lookahead it overrides, it pops all three entries and builds
 * one expression with the factory's is method from left operand, token and right operand. It
 * passes that expression as a multiplicative expression to the state below and forwards the
 * lookahead there.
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
 * The type arguments fix the stack depth at three from this node down, with the middle entry a
 * Token rather than a dedicated symbol class. Whatever Token the earlier state shifted therefore
 * becomes the operator argument passed to the factory.
 */
public class StateUnaryExpressionOfAny248 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
	
	public StateUnaryExpressionOfAny248(QueryRules factory, Expression<?> node,
		StackState<Token, StackState<Expression<?>, ? extends State>> prev
	) {
		super(factory, node, prev);
		
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Narrowing getPrev() to the Token-over-Expression shape is unchecked, but the constructor
		// admits no other prev type.
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		// Arguments reach the factory in source order, left operand first, because prev0.getPrev()
		// holds the earlier-shifted expression and getNode() the latest one.
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitSl(symbol);
	}

	/**
	 * When the next token is the one named %, the pending left, token, right triple is folded
	 * before that % is processed, so chains at this level group leftward. For three operands
	 * joined by two such tokens, the first two operands fold into one node first.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return prev0.getPrev().getPrev()
		.visitMultiplicativeExpressionOfAny(getFactory().is(prev0.getPrev().getNode(), prev0.getNode(), getNode()))
		.visitToken(symbol);
	}

    /**
     * Returns left operand, middle Token and right operand in stack order, bottom entry first.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        StackState<Token, StackState<Expression<?>, ? extends State>> prev0 = getPrev();
		return Arrays.asList(prev0.getPrev().getNode(), prev0.getNode(), getNode());
    }

}
