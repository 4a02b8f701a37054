/*
 * Decides what happens once a lone Identifier sits on top of the parser stack, based on the next
 * symbol. For each accepted lookahead except a left parenthesis, it pops the identifier and turns
 * it into an atomic expression with the factory's one-argument is. It hands that expression to the
 * state below through visitAtomicExpressionOfAny, then replays the same symbol on whatever state
 * that call returns. A left parenthesis instead leaves the identifier on the stack and pushes a
 * new parenthesis state above it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier2 extends StackState<Identifier, State> {          

	/**
	 * The identifier becomes this state's node and prev is the state it was shifted onto; both are
	 * read back when the identifier is reduced.
	 */
	public StateIdentifier2(SelectRules factory, Identifier node,
			State prev) {
		super(factory, node, prev);
		
	}

	/**
	 * The reduction comes before the symbol is consumed. The state below gets the built expression
	 * first, and only the state it returns sees the Equal, so the identifier has already become an
	 * expression when Equal is handled. This state is dropped, since neither result refers to it.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEqual(symbol);
	}

	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
	}

	public State visitIs(Is symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitTilda(symbol);
	}

	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLtEqual(symbol);
	}

	/**
	 * When, Or and And follow the same reduce-then-replay pattern as the comparison symbols; the
	 * returned state, not this one, decides how the symbol is consumed.
	 */
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitWhen(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitAnd(symbol);
	}

	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitSl(symbol);
	}

	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode()))
									.visitToken$(symbol);
	}

	/**
	 * For input a.b, a is reduced to an expression first and the Dot is then offered to the state
	 * returned for it, so the next segment attaches to an expression rather than to the raw
	 * identifier.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode()))
				.visitDot(symbol);
	}

	/**
	 * A left parenthesis is the one lookahead that does not reduce: the identifier stays on the
	 * stack as prev of the new StateLPar17. No UnexpectedInputException is declared, since this
	 * method only constructs the next state.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar17(this.getFactory(), symbol, this);
	}

	
	/**
	 * Reports only this state's own node.
	 */
	public List<Object> stack() {
		// Arrays.asList gives a fixed-size one-element list, so adding or removing elements throws
		// UnsupportedOperationException.
		return Arrays.asList(this.getNode());
	}
}
