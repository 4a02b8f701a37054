/*
 * Performs one grammar reduction in a shift-reduce parser for order expressions. The state sits on
 * top of a linked stack whose top four entries are a Token, an LPar, an Expression and the RPar
 * held here. When one of the listed lookahead symbols arrives, the method for it walks back
 * through the stack and hands the four nodes to the factory's is3 method. It passes the built
 * expression to the state beneath the Token, then delivers the same lookahead to whatever state
 * that call returns. Any symbol without an override here is left to the inherited handler.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces {@code Token ( Expression )} to an atomic expression on any of these lookahead symbols:
 *
 * <pre>
 *   %
 * | .
 * | =
 * | !=
 * | Is
 * | Not
 * | In
 * | Tilda
 * | Gt
 * | Lt
 * | GtEqual
 * | LtEqual
 * | Else
 * | When
 * | Or
 * | And
 * | Plus
 * | Minus
 * | Star
 * | Sl
 * </pre>
 */
public class StateRPar90 extends
		StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * The prev type fixes the stack shape below this state: the Expression entry, then LPar, then
	 * Token. Because of that, every getPrev chain in this class compiles without casts or runtime
	 * checks, and a caller can only build this state on a stack of that shape.
	 */
	public StateRPar90(OrderRules rules, RPar node,
			StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(rules, node, prev);
	}

	/**
	 * The body is the same reduction used by every visit method in this class. Only the last call
	 * changes, so that it forwards the symbol that arrived.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// s1, s2 and s3 are the Expression, LPar and Token entries, reached by walking down one
		// entry per getPrev call.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		// s4 has only the plain State type because the stack below the Token depends on how
		// parsing reached this point. It is the state the reduction returns to, and the four
		// entries above it are discarded by not keeping them.
		State s4 = s3.getPrev();
		// The nodes go to is3 in input order, left to right: the token first and the closing
		// parenthesis last.
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		// The reduction must come before the lookahead is handled, because this state does not
		// consume the lookahead. visitAtomicExpressionOfAny gives the state that follows the new
		// expression, and only that state decides what the lookahead does next.
		return s4.visitAtomicExpressionOfAny(e).visitEqual(symbol);
	}

	/**
	 * The != lookahead triggers the same reduction. The only difference is that != is forwarded to
	 * the state produced after the reduction.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitIs(symbol);
	}

	/**
	 * The method keeps no reference to this state or to the three entries above s4 once it
	 * returns. After the reduction, the stack continues from s4 and the state that s4 returns.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitNot(symbol);
	}

	/**
	 * Nothing here catches UnexpectedInputException. One thrown by the goto call or by the
	 * forwarded In call reaches the caller unchanged.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitIn(symbol);
	}

	/**
	 * Example: with stack s4, t, (, x, ) and a ~ lookahead, is3(t, (, x, )) yields one expression
	 * e. s4.visitAtomicExpressionOfAny(e) returns a new state, and that state then receives the ~
	 * symbol.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitLtEqual(symbol);
	}

	/**
	 * Else is handled like the operators. The parenthesized form is reduced first, and Else is
	 * then offered to the resulting state.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitElse(symbol);
	}

	/**
	 * When is imported from the parsers package rather than the common symbols, but it takes the
	 * same reduce-then-forward path.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitWhen(symbol);
	}

	/**
	 * An Or after the closing parenthesis ends the parenthesized form. It is reduced to a single
	 * expression before Or reaches the next state.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitAnd(symbol);
	}

	/**
	 * Plus is forwarded after the reduction, so the arithmetic operator sees the parenthesized
	 * form as one atomic operand.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitStar(symbol);
	}

	/**
	 * Sl follows the same pattern: reduce the four entries, go to the state from s4, then pass Sl
	 * along.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%")
	Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitToken$$$$$(symbol);
	}

	/**
	 * A dot after the closing parenthesis also reduces the four entries first. The dot is then
	 * handed to the state that follows the new expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> e = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), this.getNode());
		return s4.visitAtomicExpressionOfAny(e).visitDot(symbol);
	}

	/**
	 * The list runs from bottom to top, the same order as the is3 arguments. It has a fixed size
	 * of four because Arrays.asList wraps the array, and it leaves out anything at or below s4.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		// Only the four entries this state matched are reported.
		return Arrays.asList(new Object[]{s3.getNode(), s2.getNode(), s1.getNode(), this.getNode()});
	}

}
