/*
 * Collapses the four stack entries Identifier, LPar, expression list and RPar into one atomic
 * expression once the closing parenthesis has been shifted and the next symbol is known. Each
 * overridden lookahead handler walks the previous-state chain down four levels to reach the state
 * that was on top before the Identifier. It hands that state the node built by the factory's is()
 * from the four nodes, then re-dispatches the same lookahead to whatever state that step returns.
 * The lookahead is never consumed here; it is only passed on.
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

/**
 * The nested generic parameters record the exact stack shape below this state, so each getPrev()
 * call returns a correctly typed state without casts: first the list, then LPar, then Identifier,
 * then an arbitrary State.
 */
public class StateRPar5 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

	/**
	 * The node is the RPar just read and prev is the state holding the argument list; this state
	 * stores both and owns nothing else.
	 */
	public StateRPar5(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * A following '=' means the parenthesised call is complete, so the reduction happens first and
	 * '=' is then fed to the resulting state. For name(a, b) = x, the four entries become one
	 * expression on top of p0 before '=' is processed.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// p3 through p0 are taken in this order because each level is reachable only from the one
		// above it; p0 is the state that existed before the Identifier was shifted.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		// The expression must be built and pushed through visitAtomicExpressionOfAny before the
		// symbol is revisited. Visiting '=' on p0 directly would drop the whole call from the
		// stack.
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * Same reduction as for '='; only the re-dispatched symbol differs.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * 'is' after the closing parenthesis also ends the call, so the same four-node reduction runs
	 * before 'is' is handled.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitIs(symbol);
	}

	/**
	 * The reduction runs before the symbol is handled, so 'not' is applied to the finished call
	 * expression rather than to its parts.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitNot(symbol);
	}

	/**
	 * For name(a) in (...), the call is reduced first, so the 'in' test sees one atomic operand.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * The reduction runs before the symbol is handled, so '~' starts from the single reduced
	 * expression.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * The comparison handlers from here to LtEqual all repeat the same walk and factory call; any
	 * change to the stack shape must be applied to each one.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitGt(symbol);
	}

	/**
	 * Same reduction, followed by '<' on the returned state.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitLt(symbol);
	}

	/**
	 * Same reduction, followed by '>=' on the returned state.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitGtEqual(symbol);
	}

	/**
	 * Same reduction, followed by '<=' on the returned state.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * At end of input the call is reduced, and End is forwarded so the states below can finish
	 * their own reductions in turn.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitEnd(symbol);
	}

	/**
	 * 'or' ends the call operand; reducing first lets the lower states combine the call with what
	 * follows.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitOr(symbol);
	}

	/**
	 * Same as 'or': reduce the call, then let the returned state handle 'and'.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic operators also end the call, so name(a) + 1 treats name(a) as the left operand.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitPlus(symbol);
	}

	/**
	 * Same reduction, followed by '-' on the returned state.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitMinus(symbol);
	}

	/**
	 * Same reduction, followed by '*' on the returned state.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitStar(symbol);
	}

	/**
	 * Same reduction, followed by the Sl symbol on the returned state.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitToken(symbol);
	}

	/**
	 * A following '.' still reduces the call first, so a path such as name(a).b continues from the
	 * reduced expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		State p0 = p1.getPrev();
		return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the nodes this state spans, bottom to top: Identifier, LPar, list of expressions and
	 * RPar. This is the same order that is() receives, e.g. for name(a, b) it is [name, (, [a, b],
	 * )].
	 */
	public List<Object> stack() {
		// Only the three states below this one are read, and p0 is not needed because it lies
		// outside the reduced construct.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p3 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = p3.getPrev();
		StackState<Identifier, ? extends State> p1 = p2.getPrev();
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove elements from the
		// returned view.
		return Arrays.asList(p1.getNode(), p2.getNode(), p3.getNode(), getNode());
	}

}
