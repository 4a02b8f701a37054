/*
 * Parser state reached once an Expression, a Dot and an Identifier have been shifted, in that
 * order, onto a linked stack of states. Every lookahead it overrides except a left parenthesis
 * makes it reduce. It walks two links down with getPrev to recover the Dot and the Expression. It
 * asks the QueryRules factory's is method to combine the three nodes into one expression and hands
 * that to the state beneath the Expression through visitAtomicExpressionOfAny. It then replays the
 * same lookahead on the state that call returns. A left parenthesis is shifted instead, and tokens
 * without an override here go to the handlers inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments fix the stack shape every method relies on: Identifier on top, Dot
 * under it, Expression under that, then any State. Each getPrev call peels exactly one of these
 * layers.
 */
public class StateIdentifier148 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the Dot state whose own predecessor holds the Expression.
	 */
	public StateIdentifier148(QueryRules factory, Identifier node,
                              StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(
			Equal node)
			throws UnexpectedInputException {
		// Trace for a.b = 1 when '=' arrives: dot is the state holding the Dot, left is the state
		// holding the Expression for a, and ret is the state below a. The nodes a, '.', b become
		// one atomic expression pushed onto ret, and '=' is then fed to the resulting state. The
		// comparison therefore sees a.b as its left operand rather than just b.
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Reduce first, then replay. The lookahead node is not consumed here, so without the
		// trailing visitEqual call the '=' token would drop out of the input.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitEqual(node);
	}

	@Override
	public State visitExclEqual(
			ExclEqual node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Same three-level pop as for Equal; the inequality operator is replayed against the
		// merged expression.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitExclEqual(node);
	}

	@Override
	public State visitIs(
			Is node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// The Is and Not keywords also force the reduction, so the member access is complete
		// before either keyword is processed.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitIs(node);
	}

	@Override
	public State visitNot(
			Not node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitNot(node);
	}

	@Override
	public State visitIn(
			In node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Replaying In on the new top state lets that state, not this one, decide what follows an
		// atomic expression. This class only makes sure the identifier chain is collapsed first.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitIn(node);
	}

	@Override
	public State visitTilda(
			Tilda node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitTilda(node);
	}

	@Override
	public State visitGt(
			Gt node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// The ordering operators Gt, Lt, GtEqual and LtEqual differ only in which visit method is
		// replayed. That method must match the lookahead passed in, or the parser would act on the
		// wrong symbol.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitGt(node);
	}

	@Override
	public State visitLt(
			Lt node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitLt(node);
	}

	@Override
	public State visitGtEqual(
			GtEqual node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitGtEqual(node);
	}

	@Override
	public State visitLtEqual(
			LtEqual node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitLtEqual(node);
	}

	@Override
	public State visitThen(
			Then node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Then ends the member access the same way, so a.b is a finished operand before anything
		// after Then is parsed.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitThen(node);
	}

	@Override
	public State visitOr(
			Or node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// The reduction happens whichever binary operator comes next. Precedence among Or, And and
		// the arithmetic symbols is settled by the states reached after the replay, not here.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitOr(node);
	}

	@Override
	public State visitAnd(
			And node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitAnd(node);
	}

	@Override
	public State visitPlus(
			Plus node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitPlus(node);
	}

	@Override
	public State visitMinus(
			Minus node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitMinus(node);
	}

	@Override
	public State visitStar(
			Star node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitStar(node);
	}

	@Override
	public State visitSl(
			Sl node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitSl(node);
	}

	@Override
	public State visitToken(
			@Named("%")
			Token node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// The parameter is annotated with the name "%", so this handles the token the grammar
		// names that way. It reduces exactly like the named operator symbols above.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitToken(node);
	}

	@Override
	public State visitDot(
			Dot node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// A second Dot also forces the reduction first, so a.b.c groups as (a.b).c. a.b becomes
		// one expression, the new Dot is shifted on top of it, and c is later combined with that
		// result.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitDot(node);
	}

	@Override
	public State visitLPar(LPar node) {
		// This is the only shift in this state: nothing is popped or built. The Identifier stays
		// on top with the Dot and Expression beneath it, and the new LPar state keeps this state
		// as its predecessor, so any combining of these nodes is left to states reached later.
		return new StateLPar274(getFactory(), node, this);
	}
	
	/**
	 * Returns the three nodes bottom to top, Expression, Dot, Identifier, the same order as the
	 * arguments passed to is. States further down are not included, and the list comes from
	 * Arrays.asList, so callers cannot add or remove elements.
	 */
	public List<Object> stack() {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		return Arrays.asList(left.getNode(), dot.getNode(), getNode());
	}

}
