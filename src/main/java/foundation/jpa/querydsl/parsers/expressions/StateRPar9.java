/*
 * Implements one state of a table-driven shift-reduce parser for query expressions, reached once a
 * closing parenthesis is shifted on top of a token, an opening parenthesis and an expression. Each
 * frame is a StackState linked to the one below it through getPrev, so the four symbols of the
 * pending rule are recovered by walking down that chain. Every visit method here performs the same
 * reduction. It hands the four nodes to SelectRules.is3, passes the result to the state under the
 * token as an atomic expression, and then replays the unconsumed lookahead on the state that call
 * returns. Symbols with no method here are left to the inherited handling.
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

// Stack holds "Token ( Expression )"; every lookahead reduces it via is3 to an atomic expression.
@SuppressWarnings("all")
public class StateRPar9 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
	/**
	 * The declared type of prev fixes the frames below as an Expression frame, then LPar, then
	 * Token, which lets each method below walk down three frames without casts.
	 */
	public StateRPar9(SelectRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}
	
	
	
	/**
	 * Reduces on equality. For input shaped like name ( expr ) = value, the four frames hold name,
	 * (, expr and ) when = arrives, and they collapse into a single atomic expression before = is
	 * considered.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walk down from this RPar frame: s3 holds the expression between the parentheses, s2 the
		// opening parenthesis and s1 the token before it.
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		// s0 is the state that was current before the token was shifted; the reduction returns
		// control to it, which is the goto step of the parse.
		State s0 = s1.getPrev();
			// Node order is token, (, expression, ), matching the rule's left-to-right shape; the
			// state returned by visitAtomicExpressionOfAny then receives the same Equal, since a
			// reduction consumes no input.
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitEqual(symbol);
		
	}
	
	/**
	 * Identical reduction for !=; only the symbol replayed afterwards differs, so a change to the
	 * rule must be made in every method alike.
	 */
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitExclEqual(symbol);
		
	}
	
	/**
	 * IS, NOT and IN following the parenthesis each end the atomic expression the same way, so the
	 * operator is applied to the reduced result rather than to anything inside it.
	 */
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitIs(symbol);
		
	}
	
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitNot(symbol);
		
	}
	
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitIn(symbol);
		
	}
	
	/**
	 * Tilde lookahead is handled identically; the state reached after the goto decides whether ~
	 * is accepted there, not this state.
	 */
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitTilda(symbol);
		
	}
	
	/**
	 * The four ordering comparisons each reduce before replaying, so the parenthesised form is
	 * finished before any comparison operator that follows it.
	 */
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitGt(symbol);
		
	}
	
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitLt(symbol);
		
	}
	
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitGtEqual(symbol);
		
	}
	
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitLtEqual(symbol);
		
	}
	
	/**
	 * At end of input the pending rule is still reduced, so an expression that ends with ) is
	 * completed before End reaches the state below.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitEnd(symbol);
		
	}
	
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitToken(symbol);
		
	}
	
	/**
	 * OR and AND likewise reduce first, leaving the logical operator to combine the finished
	 * atomic expression.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitOr(symbol);
		
	}
	
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitAnd(symbol);
		
	}
	
	/**
	 * Plus, minus, star and slash reduce the same way; the operator is then processed by the state
	 * reached after the goto.
	 */
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitPlus(symbol);
		
	}
	
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitMinus(symbol);
		
	}
	
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitStar(symbol);
		
	}
	
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitSl(symbol);
		
	}
	
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitToken$(symbol);
		
	}
	
	/**
	 * A dot is also replayed to the goto state after the reduction, the same as every other
	 * lookahead in this class.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitDot(symbol);
		
	}
	
	/**
	 * Comma reduces too, so a parenthesised form inside a comma-separated list is complete before
	 * the comma is consumed.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		State s0 = s1.getPrev();
			return s0.visitAtomicExpressionOfAny(getFactory().is3(s1.getNode(), s2.getNode(), s3.getNode(), getNode())).visitComma(symbol);
		
	}
	
	
	/**
	 * Reports only the four symbols of the pending rule, bottom first, which is the same order is3
	 * receives them in.
	 */
	public List<Object> stack() {
		// The same three-frame walk as the visit methods, without reaching s0, so the state
		// beneath the rule is left out of the list.
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> s3 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> s2 = s3.getPrev();
		StackState<Token,? extends State> s1 = s2.getPrev();
		return Arrays.asList(s1.getNode(), s2.getNode(), s3.getNode(), getNode());
	}
}
