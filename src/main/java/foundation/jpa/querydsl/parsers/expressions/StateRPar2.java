/*
 * An LR parser state that is reached when a right parenthesis closes `( Expression )`. Its frame
 * holds the RPar and links down to the inner-expression frame and the LPar frame. Each of the
 * nineteen overridden lookahead visitors reduces the same three frames to one atomic expression
 * with the factory's three-argument is overload. It passes that expression to the state below the
 * LPar via visitAtomicExpressionOfAny, then replays the lookahead on the returned state. The
 * handlers differ only in which visit method they forward to. Lookaheads that are not overridden
 * here get whatever StackState or State defines for them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after {@code LPar Expression RPar}; on each accepted lookahead the stack is
 * reduced to an atomic expression.
 */
public class StateRPar2 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

	/**
	 * prev must be the inner-expression frame, and its own prev must be the LPar frame, as the
	 * generic type requires.
	 */
	public StateRPar2(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * stackState3 holds the inner expression and stackState5 the LPar. state6 is the state that
	 * was active before the LPar was shifted. The factory receives LPar, expression and RPar in
	 * that order, the same order stack() returns. For `(a) = b`, Equal arrives here, and the group
	 * becomes one atomic operand before Equal is replayed.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitEqual(symbol);
	}

	/**
	 * A comparison operator after the group. The reduce must come first so that the operator's
	 * left side is the whole parenthesized group.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitExclEqual(symbol);
	}

	/**
	 * Is after the group is handled like the comparison operators: reduce, then replay Is on the
	 * state below.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitIs(symbol);
	}

	/**
	 * Not after the group is also a reduce-and-replay. The lower state decides what Not may follow
	 * an atomic expression.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitNot(symbol);
	}

	/**
	 * In after the group reduces it first, so in `(a) in (...)` the whole group becomes the left
	 * operand of the In form.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitIn(symbol);
	}

	/**
	 * Tilda gets the same reduce. Only the forwarded visit method differs from the other handlers.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitTilda(symbol);
	}

	/**
	 * Gt, Lt, GtEqual and LtEqual each repeat the three-frame walk with no shared helper, so a
	 * change to the reduce must be made in every handler.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitLtEqual(symbol);
	}

	/**
	 * When is a lookahead from the enclosing select grammar. A parenthesized expression reduced
	 * here can therefore be followed directly by When.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitWhen(symbol);
	}

	/**
	 * Or and And are also accepted here. The atomic expression is built before the lower states
	 * have to deal with their lower precedence.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
		StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
		State state6 = stackState5.getPrev();
		return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
				stackState3.getNode(), getNode()))
				.visitAnd(symbol);
	}

  /**
   * Arithmetic lookahead. For `(a + b) * c`, when Star arrives the group is reduced to one atomic
   * operand, so the operator to its right takes the whole group as its left side.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitSl(symbol);
  }

  /**
   * The token named "%" is forwarded to visitToken$. The dollar sign is part of the method name
   * and must match the name in State.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitToken$(symbol);
  }

  /**
   * Dot after the group reduces it first. The state below then sees Dot directly after an atomic
   * expression, as in `(a).b`.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
    StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
    State state6 = stackState5.getPrev();
    return state6.visitAtomicExpressionOfAny(getFactory().is(stackState5.getNode(),
        stackState3.getNode(), getNode()))
        .visitDot(symbol);
  }

    /**
     * Returns LPar, inner expression and RPar, deepest first. It only reads the frames and does
     * not reduce them, so it can be called without changing the parse.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> stackState3 = getPrev();
        StackState<LPar, ? extends State> stackState5 = stackState3.getPrev();
        return Arrays.asList(stackState5.getNode(),
				stackState3.getNode(), getNode());
    }
}
