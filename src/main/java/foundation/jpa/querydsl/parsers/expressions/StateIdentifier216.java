/*
 * Handles a lone Identifier on top of the stack where Else may follow. For each accepted lookahead
 * except a left parenthesis, it reduces the identifier to an atomic expression through the
 * factory's is method. It passes that expression to the previous state and replays the lookahead
 * on the state returned. The accepted lookaheads are Else, When, Or, And, the arithmetic symbols,
 * the "%" token and Dot; a left parenthesis instead pushes StateLPar334 above the identifier.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier216 extends StackState<Identifier, State> {          

	public StateIdentifier216(SelectRules factory, Identifier node,
			State prev) {
		super(factory, node, prev);
		
	}

	/**
	 * Else is handled here but not in StateIdentifier2, which in turn accepts comparison symbols
	 * this state lacks. Each reduction pops only this one state and gives the expression to prev
	 * before Else is replayed.
	 */
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitElse(symbol);
	}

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
	 * Dot follows the same order: the identifier becomes an expression before the Dot is handled,
	 * so a following segment attaches to that expression.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		State stack1 = this.getPrev();
		return stack1.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode()))
				.visitDot(symbol);
	}

	/**
	 * Only LPar shifts: the identifier stays beneath StateLPar334 instead of being reduced, and no
	 * exception is declared because nothing is replayed.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar334(this.getFactory(), symbol, this);
	}

	
	/**
	 * The list holds only the identifier.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
