/*
 * Second parser state for a closing parenthesis shifted on top of an expression that rests on an
 * opening parenthesis. It mirrors StateRPar27, but its accepted lookaheads include Then and
 * exclude Comma and RPar. On any accepted token, the visit method reduces the "(", expression, ")"
 * entries through QueryRules.is into one atomic expression. It then passes that expression to the
 * state beneath the "(" and forwards the same token to the state that call returns. The token is
 * never consumed in this state.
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
 * The generic parameters fix the three-entry chain this state relies on: RPar on top, Expression
 * beneath it, LPar beneath that, then any State. Each getPrev() can therefore be read without a
 * cast.
 */
public class StateRPar28 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,? extends State>>> {
	
	/**
	 * prev must be the expression entry sitting directly on the opening parenthesis. Every handler
	 * walks down on that assumption.
	 */
	public StateRPar28(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduction on an Equal lookahead. For a parenthesised expression followed by Equal, the three
	 * entries become one atomic expression, and the Equal token goes to the state reached after
	 * that expression.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The entry directly under this one holds the inner expression.
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		// Under the expression lies the entry that shifted the opening parenthesis.
		StackState<LPar,? extends State> $1 = $2.getPrev();
		// This is the state that was current before "(" was shifted. It receives the reduced
		// result.
		State next = $1.getPrev();
		// The factory arguments are in source order: "(" node, expression node, ")" node. The
		// returned state must exist before the token can be forwarded, so the reduction always
		// comes first.
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitEqual(symbol);
	}

	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitExclEqual(symbol);
	}

	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitNot(symbol);
	}

	/**
	 * An In lookahead triggers the reduction first, then the In token is forwarded to the state
	 * returned by the hand-off.
	 */
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitTilda(symbol);
	}

	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitLtEqual(symbol);
	}

	/**
	 * Then is a lookahead accepted here but not in StateRPar27. It reduces exactly like the others
	 * before the Then token is forwarded.
	 */
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitThen(symbol);
	}

	/**
	 * The reduced atomic expression becomes the left operand seen by whichever state the Or token
	 * is delivered to.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star and Sl each take this same path, with only the forwarded call changed.
	 */
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitSl(symbol);
	}

	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitToken(symbol);
	}

	/**
	 * A Dot following ")" also causes the reduction, so the atomic expression is built before the
	 * Dot token is passed on.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitDot(symbol);
	}

	/**
	 * Returns the nodes of the three entries this state covers, bottom to top (LPar, Expression,
	 * RPar), as a fixed-size list from Arrays.asList. Entries below the "(" are left out.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		// The walk stops at the LPar entry, since only its node is needed for the list.
		StackState<LPar,? extends State> $1 = $2.getPrev();
		return Arrays.asList($1.getNode(),$2.getNode(),getNode());
	}
}
