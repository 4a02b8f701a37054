/*
 * Reduces a parenthesised group that follows a Token: when the parser's top four symbols are
 * Token, LPar, Expression and RPar, any lookahead this class handles pops those four, builds one
 * expression from them through SelectRules.is1, hands that result to the state beneath as an
 * atomic expression, and then delivers the same lookahead to whatever state that returns. Each
 * visit method repeats one walk down the chain of states through getPrev, which mirrors the parse
 * stack. The lookahead is never consumed here, so the same token is still read by the state that
 * takes over, which may reduce further or shift it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments encode the expected stack from the top down (RPar, Expression, LPar,
 * Token, then any State), so each getPrev call in the methods below returns a statically typed
 * state and no casts are needed.
 */
public class StateRPar51 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	public StateRPar51(
			final SelectRules factory,
			final RPar node,
			StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// The RPar becomes this state's node and prev stays reachable through getPrev; prev must
		// already carry the Expression, LPar and Token chain described by the constructor's type.
		super(factory, node, prev);
	}

	@Override
	public State visitEqual( Equal node )
			throws UnexpectedInputException {
		// ex holds the Expression, lp the LPar, name the Token, and prev is the state under all
		// four, which is where the reduced result is pushed.
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		// is1 takes the four nodes bottom to top; for input shaped Token ( Expression ) the
		// arguments are the Token, the LPar, the Expression and the RPar in that order.
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// The reduced expression must be built before the goto, because visitAtomicExpressionOfAny
		// needs it. The Equal is then given to the returned state, not to prev, since that new
		// state is the one that decides whether to shift or reduce again.
		return prev.visitAtomicExpressionOfAny( is ).visitEqual( node);
	}

	@Override
	public State visitExclEqual( ExclEqual node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// Same reduction as visitEqual; only the forwarded call differs, so a change to the pop
		// order or the is1 arguments has to be made in every visit method alike.
		return prev.visitAtomicExpressionOfAny( is ).visitExclEqual( node);
	}

	@Override
	public State visitIs( Is node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitIs( node);
	}

	@Override
	public State visitNot( Not node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitNot( node);
	}

	@Override
	public State visitIn( In node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// With In as lookahead the reduced group becomes the left operand that the returned state
		// sees before In.
		return prev.visitAtomicExpressionOfAny( is ).visitIn( node);
	}

	@Override
	public State visitTilda( Tilda node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitTilda( node);
	}

	@Override
	public State visitGt( Gt node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitGt( node);
	}

	@Override
	public State visitLt( Lt node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitLt( node);
	}

	@Override
	public State visitGtEqual( GtEqual node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitGtEqual( node);
	}

	@Override
	public State visitLtEqual( LtEqual node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitLtEqual( node);
	}

	@Override
	public State visitThen( Then node )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// Then triggers the same reduction, so the group is closed before the returned state
		// handles Then.
		return prev.visitAtomicExpressionOfAny( is ).visitThen( node);
	}

	@Override
	public State visitOr( final Or operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// Or and And, handled just below, also reduce first, so the group joins the enclosing
		// boolean expression as one atomic operand.
		return prev.visitAtomicExpressionOfAny( is ).visitOr(operator);
	}

	@Override
	public State visitAnd( final And operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitAnd(operator);
	}

	@Override
	public State visitPlus( final Plus operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// The arithmetic lookaheads Plus, Minus, Star and Sl follow the same pattern; the group
		// becomes a single operand before the operator is processed.
		return prev.visitAtomicExpressionOfAny( is ).visitPlus(operator);
	}

	@Override
	public State visitMinus( final Minus operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitMinus(operator);
	}

	@Override
	public State visitStar( final Star operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitStar(operator);
	}

	@Override
	public State visitSl( final Sl operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		return prev.visitAtomicExpressionOfAny( is ).visitSl(operator);
	}

	@Override
	public State visitToken$(final @Named("%") Token token )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// The Token carries the @Named("%") annotation and is forwarded unchanged through
		// visitToken$ after the reduction.
		return prev.visitAtomicExpressionOfAny( is ).visitToken$(token);
	}

	@Override
	public State visitDot( final Dot operator )
			throws UnexpectedInputException {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		val prev = name.getPrev();
		val is = getFactory().is1(name.getNode(), lp.getNode(), ex.getNode(), this.getNode());
		// A following Dot is applied to the state returned after reduction, so whatever comes
		// after the Dot continues from the reduced atomic expression.
		return prev.visitAtomicExpressionOfAny( is ).visitDot(operator);
	}


	/**
	 * Returns the pending symbols bottom-to-top, in the same order is1 receives them.
	 */
	public List<Object> stack() {
		val ex = this.getPrev();
		val lp = ex.getPrev();
		val name = lp.getPrev();
		// The list comes from a new array on each call and holds the node references themselves,
		// not copies. Arrays.asList gives a fixed-size list, so calling add or remove on it throws
		// UnsupportedOperationException.
		return Arrays.asList(new Object[]{name.getNode(), lp.getNode(), ex.getNode(), this.getNode()});
	}
}
