/*
 * Parser state for a Token, an opening parenthesis, an expression and a closing parenthesis on top
 * of the stack. Every lookahead this class overrides triggers the same reduction. The four frames
 * are passed bottom to top to OrderRules.is1, and the result goes to the state beneath the Token
 * through visitAtomicExpressionOfAny. The lookahead is then re-dispatched to the state that call
 * returns. Symbols not overridden here are handled by the inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape, from the top, is RPar, Expression, LPar, Token and then any state; the typing
 * lets each method walk exactly four frames without casts.
 */
public class StateRPar7 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * node becomes the top frame and prev the chain beneath it, as getNode() and getPrev() read
	 * them back in every method below.
	 */
	public StateRPar7(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * A comparison operator after the closing parenthesis first folds the group into an atomic
	 * expression, and only then is the operator offered to the state that holds that expression.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// pack1, pack2 and pack3 are the Expression, LPar and Token frames, each one getPrev()
		// further from the top.
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		// target is the state beneath the Token, four getPrev() steps down; it was current before
		// the Token was shifted and now receives the reduced value.
		val target = pack3.getPrev();
		// With frames [t, LPar, e, RPar] the call is is1(t, LPar, e, RPar); the state returned by
		// visitAtomicExpressionOfAny, not this one, then gets the Equal.
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitIs(symbol);
	}

	/**
	 * Not, In, Tilda and the relational operators below take the same reduce-then-replay path.
	 * Only the re-dispatched method differs, and it has to match the incoming symbol so the replay
	 * reaches the right handler.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * End also reduces, so End is replayed only after the state below has received the atomic
	 * expression built from the group.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitEnd(symbol);
	}

	@Override
	public State visitToken$$$(@Named(value = "asc") Token symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named(value = "desc") Token symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitToken$$$$(symbol);
	}

	/**
	 * Or and And are replayed after the same reduction, letting the state below handle the logical
	 * operator with the atomic expression already in place.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star, Sl and the % token are reduced the same way, so the parenthesised group
	 * can be followed by an arithmetic operator.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitSl(symbol);
	}



	@Override
	public State visitToken$$$$$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitToken$$$$$(symbol);
	}

	/**
	 * Even a Dot reduces the group first, so the next state sees the Dot with the atomic
	 * expression already below it.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * The unsuffixed visitToken carries the nulls keyword; swapping it with another visitToken
	 * variant would send the replayed token to the wrong handler.
	 */
	@Override
	public State visitToken(@Named(value = "nulls") Token symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * A Comma after the group reduces it too, and is then offered to the state that received the
	 * atomic expression.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		val target = pack3.getPrev();
		return target.visitAtomicExpressionOfAny(getFactory().is1(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode())).visitComma(symbol);
	}


	/**
	 * Returns the four frame nodes bottom to top in the argument order of is1, leaving out the
	 * state underneath them.
	 */
	public List<Object> stack() {
		val pack1 = getPrev();
		val pack2 = pack1.getPrev();
		val pack3 = pack2.getPrev();
		// Arrays.asList gives a fixed-size list, so callers can read or replace elements but
		// cannot add or remove them.
		return Arrays.asList(pack3.getNode(), pack2.getNode(), pack1.getNode(), getNode());
	}
}
