/*
 * Reduces six stack entries, an expression, Not, In, a left parenthesis, a list of expressions and
 * the right parenthesis held by this state, into a relational expression. Each visit method
 * unwinds the chain to the state below the first expression and passes the six nodes in stack
 * order to getFactory().is. It hands the result to that state through
 * visitRelationalExpressionOfAny and forwards the lookahead to the returned state. Only four
 * lookaheads, RPar, Or, And and Comma, trigger the reduction here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Read from the top down, the bound requires RPar, List of Expression, LPar, In, Not, Expression,
 * then any State, so all six reduced entries are typed.
 */
public class StateRPar83 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
	/**
	 * prev must already hold the parenthesised expression list with the LPar, In, Not and left
	 * operand below it.
	 */
	public StateRPar83(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * With a stack of e, Not, In, '(', list, ')' and a further ')' as lookahead, s1 receives is(e,
	 * not, in, '(', list, ')') and the state it returns then visits that ')'.
	 */
	@Override
	public State visitRPar(RPar node) throws UnexpectedInputException {
		// s6 down to s2 match the six stack entries below this state, in reverse order; s1 lies
		// beneath all of them.
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s6 = getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s5 = s6.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s4 = s5.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> s3 = s4.getPrev();
		StackState<Expression<?>, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		// The six nodes are passed bottom first, so the left operand comes first and this RPar
		// last; the lookahead is forwarded only after the relational expression is built.
		return s1.visitRelationalExpressionOfAny(getFactory().is(s2.getNode(), s3.getNode(), s4.getNode(), s5.getNode(), s6.getNode(), getNode())).visitRPar(node);
	}

	/**
	 * The reduction is the same, with Or forwarded to the state that accepted the relational
	 * expression.
	 */
	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s6 = getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s5 = s6.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s4 = s5.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> s3 = s4.getPrev();
		StackState<Expression<?>, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitRelationalExpressionOfAny(getFactory().is(s2.getNode(), s3.getNode(), s4.getNode(), s5.getNode(), s6.getNode(), getNode())).visitOr(node);
	}

	/**
	 * The reduction is the same, with And forwarded.
	 */
	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s6 = getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s5 = s6.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s4 = s5.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> s3 = s4.getPrev();
		StackState<Expression<?>, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitRelationalExpressionOfAny(getFactory().is(s2.getNode(), s3.getNode(), s4.getNode(), s5.getNode(), s6.getNode(), getNode())).visitAnd(node);
	}

	/**
	 * The reduction is the same, with Comma forwarded.
	 */
	@Override
	public State visitComma(Comma node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s6 = getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s5 = s6.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s4 = s5.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> s3 = s4.getPrev();
		StackState<Expression<?>, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitRelationalExpressionOfAny(getFactory().is(s2.getNode(), s3.getNode(), s4.getNode(), s5.getNode(), s6.getNode(), getNode())).visitComma(node);
	}

	/**
	 * Returns the six nodes bottom to top in a fixed-size list without touching s1 or reducing.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s6 = getPrev();
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s5 = s6.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s4 = s5.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> s3 = s4.getPrev();
		StackState<Expression<?>, ? extends State> s2 = s3.getPrev();
		return Arrays.asList(s2.getNode(), s3.getNode(), s4.getNode(), s5.getNode(), s6.getNode(), getNode());
	}

}
