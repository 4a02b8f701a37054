/*
 * Parser state reached after a closing parenthesis has been shifted on top of an expression and an
 * opening parenthesis. Each overridden visit method treats its lookahead as a cue to reduce. It
 * walks back through the three stacked frames and asks the OrderRules factory to combine the LPar,
 * Expression and RPar nodes. It hands the result to the state found beneath the LPar as an atomic
 * expression, then replays the same, still unconsumed lookahead on whatever state that call
 * returns. The frames are only read here, through getPrev and getNode, and are never modified.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The generic parameters spell out the stack layout this state assumes: its own node is the RPar,
 * the previous frame holds the Expression, and the frame before that holds the LPar, above any
 * State. Lookaheads without an override in this class are left to StackState's handling.
 */
public class StateRPar4
	extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

	/**
	 * Only a previous frame of exactly the Expression-over-LPar shape can be passed in, and every
	 * visit method below unwinds the chain on that assumption without checking it.
	 */
	public StateRPar4(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol)
		throws UnexpectedInputException {
		// getPrev is read into the precise nested type; the unchecked suppression covers that
		// conversion, which matches the type the constructor accepted.
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		// The state beneath the LPar is the one that was current before the parenthesis opened. It
		// is the target that receives the reduced value.
		State state = check1.getPrev();
		// Reduce, then replay. factory.is gets the nodes bottom-first (LPar, Expression, RPar),
		// the outer state takes the result through visitAtomicExpressionOfAny, and the returned
		// state then sees the Equal. For (a) = b, the Equal arrives with (, a, ) stacked. All
		// three are popped, and the state that was current before ( continues with one atomic
		// operand before handling the Equal.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitEqual(symbol)
		;
	}

	@Override
	public State visitExclEqual(ExclEqual symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// Same three-frame reduction as for Equal. The only difference is which visit call is
		// replayed on the returned state.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitExclEqual(symbol)
		;
	}

	@Override
	public State visitIs(Is symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// Is, Not, In and Tilda after a group follow the identical pattern, so the parenthesized
		// expression is always a single operand before any of them is processed.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// Gt, Lt, GtEqual and LtEqual likewise reduce the group first. For (a) > b, the comparison
		// sees one atomic operand rather than the separate parenthesis tokens.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitGtEqual(symbol)
		;
	}

	@Override
	public State visitLtEqual(LtEqual symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitLtEqual(symbol)
		;
	}

	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// A second RPar closes the inner group first. For ((a)), the inner (a) is reduced here,
		// and the returned state then handles the outer RPar against its own LPar.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// For (a) or b, the group is reduced before Or is handled, so the whole parenthesized
		// expression becomes the left operand.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// And after a group takes the same route as Or. Only the replayed visitAnd call differs.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// Plus, Minus, Star, Sl and the token named % below all reduce the group the same way
		// before the arithmetic lookahead is replayed.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// The token labelled % by @Named gets the identical reduction. The replay goes through
		// visitToken$$$$$ on the returned state rather than a dedicated symbol method.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode()))
			.visitToken$$$$$(symbol);
	}

	@Override
	public State visitDot(Dot symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		State state = check1.getPrev();
		// A Dot after the group, as in (a).b, also triggers the reduction, so the parenthesized
		// expression is already an atomic expression when the Dot is processed.
		return state.visitAtomicExpressionOfAny(getFactory().is(check1.getNode(), check0.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * This returns the popped nodes bottom-first, LPar then Expression then RPar, matching the
	 * argument order of the reduction.
	 */
	public List<Object> stack() {
		// Reads the same three frames as the visit methods, but it neither calls the factory nor
		// touches any lookahead.
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, ? extends State>> check0 = getPrev();
		StackState<LPar, ? extends State> check1 = check0.getPrev();
		return Arrays.asList(check1.getNode(), check0.getNode(), getNode());
	}
}
