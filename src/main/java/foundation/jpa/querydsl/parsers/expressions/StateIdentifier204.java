/*
 * Decides what happens when an expression, a Dot and an Identifier are the top three stack
 * entries, as after reading a.b. For each accepted lookahead except a left parenthesis, it follows
 * two prev links down to the expression's state and takes one more step to the state beneath it.
 * It builds an atomic expression from all three nodes with the factory's three-argument is, gives
 * it to that lower state and replays the symbol on the result. A left parenthesis instead pushes
 * StateLPar331 above the identifier. The nested generic type records this stack shape, so each
 * getPrev returns the expected node type without casts.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier204 extends StackState<Identifier, StackState<Dot, StackState< Expression<?>, ? extends State>>> {          

	/**
	 * prev must be the Dot state whose own prev holds the expression; every reduction and stack()
	 * rely on this two-level shape.
	 */
	public StateIdentifier204(SelectRules factory, Identifier node,
			StackState<Dot, StackState< Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
		
	}

	/**
	 * Three entries are popped at once: stack1 holds the Dot, stack2 the expression, and stack3 is
	 * the state that was current before the expression. That is why the result goes to stack3 and
	 * not to any popped state. Unlike the single-identifier states, this one also reduces on RPar.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitRPar(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitAnd(symbol);
	}

	/**
	 * Comma reduces the same way; the node order passed to is stays expression, Dot, identifier,
	 * matching the left-to-right input.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitComma(symbol);
	}

	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
					 .visitSl(symbol);
	}

	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
									.visitToken$(symbol);
	}

	/**
	 * For a.b.c, the Dot after b triggers this reduction, so a.b becomes one expression before .c
	 * is read, grouping the chain from the left.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		State stack3 = stack2.getPrev();
		return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode()))
				.visitDot(symbol);
	}

	/**
	 * Unlike every other lookahead here, LPar leaves all three entries on the stack and pushes
	 * StateLPar331 with this state as its prev.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar331(this.getFactory(), symbol, this);
	}

	
	/**
	 * Returns the three held nodes bottom-first, in the same order given to is, as a fixed-size
	 * list.
	 */
	public List<Object> stack() {
		StackState<Dot, StackState< Expression<?>, ? extends State>> stack1 = this.getPrev();
		StackState< Expression<?>, ? extends State> stack2 = stack1.getPrev();
		return Arrays.asList(stack2.getNode(), stack1.getNode(), this.getNode());
	}
}
