/*
 * A state in a shift-reduce parser, reached after a right parenthesis is shifted on top of an
 * expression that sits on a left parenthesis. Each handled lookahead walks two links down the
 * stack to the state below the "(" and asks the factory's is rule to build a node from the three
 * symbols. It hands that node to the lower state as an atomic expression, which is a goto, then
 * replays the same lookahead on the state that comes back. The stack is a chain of StackState
 * objects, each holding a node and a link to its predecessor, and the nested generic type records
 * which symbols lie below. stack() lists the three covered nodes without changing any state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

import java.util.Arrays;
import java.util.List;

// Reduces "( expression )" to an atomic expression on any lookahead symbol, then passes the symbol on.
public class StateRPar1 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

	/**
	 * The generic type of prev requires an expression state whose own predecessor holds the left
	 * parenthesis, so the getPrev chains in the visit methods need no casts or checks.
	 */
	public StateRPar1(SelectRules factory, RPar node,
			StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
		super(factory, node, prev);
	}
	
	/**
	 * Worked case for input "(a) = b": when "=" arrives the stack is ..., "(", a, ")". The method
	 * reduces those three to one atomic expression and forwards "=" to the resulting state, which
	 * then shifts it or reduces further. Every other visit method here follows these same three
	 * steps and differs only in the method it forwards to.
	 */
	@Override
	public State visitEqual(Equal symbol)
			throws UnexpectedInputException {
		// This is the state that held the inner expression, one link below the ")" held by this
		// state.
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		// The goto is taken from the state below "(". The three states above it are simply no
		// longer referenced by the returned chain, and that is how they are popped.
		State beforeLparState = lparState.getPrev();
		// The arguments go in grammar order: left parenthesis, inner expression, right
		// parenthesis. A reduction does not consume the lookahead, so symbol is replayed on the
		// state that the goto returns.
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * "!=" after a closing parenthesis, as in "(a) != b", reduces the group before the comparison
	 * sees it.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol)
			throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Covers tests such as "(a) is null". The reduced group becomes the left operand.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitIs(symbol);
	}

	/**
	 * A following "not", as in "(a) not in ...", reduces the group first.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * The tilde operator takes the reduced group as its left operand.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * The ordering comparisons (>, <, >=, <=) in this and the next three methods all reduce the
	 * group first.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * At end of input the group is reduced and End is passed down, so the enclosing states can
	 * finish their own reductions.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitEnd(symbol);
	}

	/**
	 * The Named annotation tells this Token overload, for "as", apart from visitToken$, which
	 * handles "%". The reduction is the same, and only the method called on the resulting state
	 * differs, as in "(a) as x".
	 */
	@Override
	public State visitToken(@Named("as") Token symbol)
			throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * Logical "or" and "and" both reduce the group first, for example "(a) or b".
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * The arithmetic operators "+", "-", "*" and "/" (Sl), and "%" further down, all reduce the
	 * group first. For "(a + b) * c" the group becomes one atomic operand before "*" is forwarded.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * The "%" token, as in "(a) % 2", is forwarded through visitToken$ and not visitToken.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitToken$(symbol);
	}

	/**
	 * Reducing before a dot makes the member access that follows apply to the whole parenthesized
	 * value, as in "(a).b".
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Inside a list such as "x, (a), y" the group is closed before the comma is handled.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		State beforeLparState = lparState.getPrev();
		return beforeLparState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Returns the three symbols this state covers, bottom first: left parenthesis, inner
	 * expression, right parenthesis.
	 */
	public List<Object> stack() {
		// Reads the same two links as the visit methods but builds nothing and returns no new
		// state.
		StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
		StackState<LPar, ? extends State> lparState = exprState.getPrev();
		// Arrays.asList over a fresh array gives a fixed-size list. add and remove throw
		// UnsupportedOperationException, while set writes through to that array, not to the parser
		// stack.
		return Arrays.asList(new Object[]{lparState.getNode(), exprState.getNode(), getNode()});
	}
}
