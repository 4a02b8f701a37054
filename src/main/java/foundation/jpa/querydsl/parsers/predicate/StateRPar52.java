/*
 * An LR-style parser state reached once a Token, a left parenthesis, an Expression and a right
 * parenthesis lie on the parse stack, with the right parenthesis on top. Every lookahead symbol
 * this class handles triggers the same reduction. The four stacked nodes are popped by walking the
 * prev links, combined by the factory's is2 into one Expression, and handed to the state beneath
 * them through visitAtomicExpressionOfAny. The lookahead is then replayed on whatever state that
 * call returns. The stack is an immutable chain of StackState links, each holding one node and a
 * pointer to the link below it.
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

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the exact stack shape below this state (RPar over Expression
 * over LPar over Token over some earlier State), so each getPrev step in the methods yields a link
 * of known node type.
 */
public class StateRPar52 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * Builds the top link of the stack; prev must already be the Expression link whose own chain
	 * continues with LPar and then Token, because every reduction below relies on that layout.
	 */
	public StateRPar52(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduction on an Equal lookahead; the symbol is not shifted here but forwarded after the
	 * reduction. Example: for input t ( e ) followed by =, the chain is RPar → e → LPar → t → S;
	 * is2(t, LPar, e, RPar) yields one Expression, S receives it, and the resulting state then
	 * sees =.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The raw cast lets the declared generic prev type be recovered without per-level casts;
		// it holds because the constructor only accepts a prev of this shape.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		// The state under the Token is where the parse resumes once the four symbols are removed;
		// it is never touched by is2 itself.
		State state = stack3.getPrev();
		// Arguments go oldest first (Token, LPar, Expression, RPar), matching the order in which
		// they were shifted and the order stack() reports them.
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		// Two chained visits: visitAtomicExpressionOfAny may return a new state, possibly after
		// further reductions, and only that returned state decides how to handle the lookahead.
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitEqual(symbol);
	}
	/**
	 * Same four-symbol reduction; the ExclEqual lookahead is replayed on the state produced after
	 * the reduced Expression is pushed.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitExclEqual(symbol);
	}
	/**
	 * Same reduction, then the Is lookahead goes to the state reached from the reduced Expression.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitIs(symbol);
	}
	/**
	 * A Not lookahead also ends the parenthesized form here; the reduction happens first so Not is
	 * judged against the state below.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitNot(symbol);
	}
	/**
	 * Reduces before an In lookahead, so the state beneath the Token receives the reduced
	 * Expression before In is examined.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitIn(symbol);
	}
	/**
	 * Tilda lookahead: reduction first, then Tilda is forwarded unchanged.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitTilda(symbol);
	}
	/**
	 * Gt lookahead triggers the same pop-four, build, push and replay sequence.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitGt(symbol);
	}
	/**
	 * Lt lookahead follows the identical reduce-then-forward path.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitLt(symbol);
	}
	/**
	 * GtEqual is handled exactly as Gt: reduce, push, then forward.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitGtEqual(symbol);
	}
	/**
	 * LtEqual is handled exactly as Lt: reduce, push, then forward.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitLtEqual(symbol);
	}
	/**
	 * A Then lookahead closes the form the same way; the replay lets the lower state treat Then in
	 * its own context.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitThen(symbol);
	}
	/**
	 * Or lookahead: reduction occurs here, and any grouping of the Or is left to the states
	 * reached afterwards.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitOr(symbol);
	}
	/**
	 * And lookahead uses the same reduction, so And is never consumed by this state.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitAnd(symbol);
	}
	/**
	 * Plus lookahead: reduce the four nodes, then forward Plus to the new state.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitPlus(symbol);
	}
	/**
	 * Minus lookahead: same reduction followed by forwarding Minus.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitMinus(symbol);
	}
	/**
	 * Star lookahead: same reduction followed by forwarding Star.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitStar(symbol);
	}
	/**
	 * Sl lookahead: same reduction followed by forwarding Sl.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitSl(symbol);
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitToken(symbol);
	}
	/**
	 * Dot lookahead: reduction first, so the reduced Expression is already on the stack when Dot
	 * is processed.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State state = stack3.getPrev();
		Expression<?> expression = getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
		return 
		state.visitAtomicExpressionOfAny(expression)
		.visitDot(symbol);
	}




	/**
	 * Returns the four symbols this state holds, oldest first, in the same order they are passed
	 * to is2.
	 */
	public List<Object> stack() {
		// Walks the same three prev links as the visit methods but builds nothing and leaves the
		// chain unchanged.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		// Arrays.asList gives a fixed-size list; the state below the Token is left out, so the
		// list always has exactly four entries.
		return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
	}

}
