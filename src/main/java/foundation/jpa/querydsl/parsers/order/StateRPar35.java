/*
 * Handles the parser configuration whose top four stack entries are a Token, a left parenthesis,
 * an expression and a right parenthesis, with the right parenthesis on top. Each overridden visit
 * method performs the same reduction. It walks three links down the chain of StackState
 * predecessors and passes the four nodes, bottom to top, to the factory's is3. It gives the result
 * to the state beneath the Token through visitAtomicExpressionOfAny, then replays the incoming
 * symbol on the state that call returns. The lookahead is not consumed here; it only selects the
 * reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape below this state, so each getPrev returns
 * a typed predecessor without casts, and a predecessor chain of any other shape will not compile
 * here.
 */
public class StateRPar35 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * The new state sits on top of prev with the right parenthesis as its node; the OrderRules
	 * factory is passed along so that reductions can build values through it.
	 */
	public StateRPar35(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * At end of input the four nodes are reduced first and End is then passed on, so the state
	 * exposed after the reduction decides whether input may stop here.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// item, item2 and item3 are the expression, left parenthesis and Token entries, each
		// reached by one more getPrev from the top.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// state is the entry under the Token; continuing from it drops all four entries at once,
		// which is the pop of the reduction.
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitEnd(symbol);
	}
	/**
	 * The asc Token triggers the same reduction and is then replayed through visitToken$$$ on the
	 * returned state; without that second call the symbol would be lost.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// The order matters: visitAtomicExpressionOfAny must run before the lookahead is visited,
		// because the reduced value has to be on the stack when the next symbol is examined.
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$(symbol);
	}
	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$$(symbol);
	}
	/**
	 * Or and And reduce the group before the operator is seen, so an operator after the closing
	 * parenthesis works on the finished atomic expression rather than on the inner expression
	 * alone.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitAnd(symbol);
	}
	/**
	 * The nulls Token reduces in the same way; the four nodes are read fresh from the chain on
	 * every call, because the state holds no other copy of them.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken(symbol);
	}
	/**
	 * A comma also closes the group before it is replayed, so the item before the comma ends with
	 * its atomic expression already built.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitComma(symbol);
	}
	/**
	 * Plus, Minus, Star, Sl and the % Token each reduce and replay in the same way; only the visit
	 * method used for the replay differs.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitSl(symbol);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$$$(symbol);
	}
	/**
	 * A Dot right after the closing parenthesis is also a reduction trigger, so it is replayed
	 * against the reduced group as a whole.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is3(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitDot(symbol);
	}

	/**
	 * Returns the four stacked nodes bottom to top, Token first and right parenthesis last, in the
	 * same order as the is3 arguments; Arrays.asList gives a fixed-size list, so adding or
	 * removing elements throws.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// getNode here is this state's own RPar, which is why it comes last.
		return Arrays.asList(item3.getNode(), item2.getNode(), item.getNode(), getNode());
	}
}
