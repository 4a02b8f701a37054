/*
 * Parser state reached once a closing parenthesis has been shifted on top of an expression that
 * itself sits on an opening parenthesis. Every visit method here performs the same reduction. It
 * reads the three stack entries below and including this one, asks the QueryRules factory to build
 * one atomic expression from them, and hands that result to the state that was current before the
 * "(" arrived. The lookahead token is not consumed. It is forwarded unchanged to whatever state
 * that hand-off returns, so that state can shift it or reduce further.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the exact stack shape below this entry: an RPar node, under it
 * an Expression node, under that an LPar node, then any State. Because of this, each getPrev()
 * call returns the right entry type without a cast.
 */
public class StateRPar27 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,? extends State>>> {

	/**
	 * prev must be the expression entry whose own predecessor holds the opening parenthesis.
	 */
	public StateRPar27(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduction triggered by an Equal lookahead. For a parenthesised expression followed by Equal,
	 * the three entries collapse into one atomic expression. The state under "(" then moves to its
	 * post-expression state, and that state receives the Equal token.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walks down from the top: the expression under this parenthesis, then the opening
		// parenthesis, then the state that was current before "(" was shifted.
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		// The wildcard "? extends State" lets this entry sit on whichever state shifted the
		// opening parenthesis, so the next step can only treat it as a plain State.
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		// The factory arguments follow left-to-right source order: "(" node, inner expression, ")"
		// node. The reduction must happen before the token is forwarded, since the state that
		// accepts the token only exists once visitAtomicExpressionOfAny has returned it.
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitEqual(symbol);
	}

	/**
	 * Same walk and reduction as visitEqual; only the final forwarded call differs. Each handler
	 * below repeats this pattern for its own lookahead.
	 */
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
	 * An In lookahead after a closing parenthesis is handled like any other accepted token: reduce
	 * first, then forward the In token.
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
	 * A second closing parenthesis takes this path in nested input such as "((a))". The inner ")"
	 * reduces "(a)" to an atomic expression. That ")" token is then passed on, where it is shifted
	 * as the outer closing parenthesis.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitRPar(symbol);
	}

	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitOr(symbol);
	}

	/**
	 * The reduced atomic expression becomes the left operand seen by whichever state the And token
	 * is delivered to.
	 */
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitAnd(symbol);
	}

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
	 * A Dot after ")" also triggers the reduction, so the atomic expression exists before the Dot
	 * token is forwarded.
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
	 * Comma and RPar are accepted as lookaheads here. StateRPar28 accepts neither, but it accepts
	 * Then instead. Apart from that, the two states perform the same reduction.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		StackState<LPar,? extends State> $1 = $2.getPrev();
		State next = $1.getPrev();
		return next.visitAtomicExpressionOfAny(
			getFactory().is($1.getNode(),$2.getNode(),getNode())
		).visitComma(symbol);
	}

	/**
	 * Returns the three nodes this state covers, bottom to top (LPar, Expression, RPar). Entries
	 * below the "(" are not included. Arrays.asList gives a fixed-size list, so callers cannot add
	 * or remove elements.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,StackState<LPar,? extends State>> $2 = getPrev();
		// Same two-step walk as the handlers, stopping at the LPar entry because only its node is
		// needed.
		StackState<LPar,? extends State> $1 = $2.getPrev();
		return Arrays.asList($1.getNode(),$2.getNode(),getNode());
	}
}
