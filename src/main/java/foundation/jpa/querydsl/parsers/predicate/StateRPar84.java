/*
 * Handles the parser position just after a closing parenthesis that ends a call written as
 * expression, dot, identifier and parenthesised argument list. The stack is a linked chain of
 * StackState objects, read top first through getPrev(): this ")" token, then the argument list,
 * "(", the identifier, the dot and the receiver expression. On each lookahead this class
 * overrides, it walks down that chain and hands all six nodes to the factory's is rule. It then
 * passes the result to the state beneath the receiver as an atomic expression. The lookahead is
 * replayed on whatever state that step returns, so the reduction itself consumes no input.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the stack shape this state sits on, top to bottom: RPar, list
 * of expressions, LPar, Identifier, Dot, Expression, then any State. Every method below depends on
 * the chain being built in exactly that order.
 */
public class StateRPar84 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

						/**
						 * prev must be the state holding the argument list, and node is the ")"
						 * token just shifted. The factory is kept for the reduction that the visit
						 * methods run later.
						 */
						public StateRPar84(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
							super(factory, node, prev);
						}

						/**
						 * Reached when "=" follows the call, for instance a.f(x) = 3. The call is
						 * reduced first, so the state below reads "=" after one finished operand
						 * rather than after six separate stack entries.
						 */
						@Override
						public State visitEqual(Equal symbol) throws UnexpectedInputException {
																		// Raw cast: the declared type of getPrev() is
																		// widened here to the full five-level shape under
																		// this state. It holds only because this state is
																		// created on top of an argument-list state of that
																		// shape, so any change to how StateRPar84 is
																		// constructed must keep that order.
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		// Each getPrev() steps one entry deeper: the "(",
																		// then the identifier, then the dot, then the
																		// leading expression.
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		// below is the state under the receiver, six
																		// getPrev() steps from this one. Once the call is
																		// reduced it becomes the top, so it decides which
																		// state the finished expression leads to.
																		State below = receiver.getPrev();
			// Nodes go to the factory in source order, receiver first and ")" last, which is the
			// reverse of the order the chain was walked. visitAtomicExpressionOfAny returns a new
			// state, and the lookahead, not yet consumed, is sent on to that state.
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitEqual(symbol);
					}
						/**
						 * Same six-entry reduction as for "=", triggered by "!=" after the call,
						 * e.g. a.f(x) != y. Only the method called on the returned state differs.
						 */
						@Override
						public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitExclEqual(symbol);
					}
						/**
						 * An "is" after the call also ends it: the operand has to be complete
						 * before the state below can read the keyword.
						 */
						@Override
						public State visitIs(Is symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitIs(symbol);
					}
						/**
						 * A "not" following the call ends it the same way. The state returned from
						 * visitAtomicExpressionOfAny receives "not" as its next symbol, not this
						 * state.
						 */
						@Override
						public State visitNot(Not symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitNot(symbol);
					}
						/**
						 * For "in" the folded call is what the state below sees in front of the
						 * keyword, e.g. a.f(x) in (...). None of the six stack entries is read
						 * again after the factory call.
						 */
						@Override
						public State visitIn(In symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitIn(symbol);
					}
						/**
						 * A "~" lookahead triggers the identical reduction. The node the factory's
						 * is rule returns is passed unchanged into visitAtomicExpressionOfAny.
						 */
						@Override
						public State visitTilda(Tilda symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitTilda(symbol);
					}
						/**
						 * Comparisons such as a.f(x) > 1 reduce here. This state only reads the
						 * chain through getters and changes none of its entries, so the reduction
						 * is expressed entirely by the state that is returned.
						 */
						@Override
						public State visitGt(Gt symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitGt(symbol);
					}
						/**
						 * For "<" the walk is unchanged: five getPrev() steps reach the receiver
						 * and a sixth reaches the state below, with six nodes collected along the
						 * way.
						 */
						@Override
						public State visitLt(Lt symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitLt(symbol);
					}
						/**
						 * ">=" after the call, e.g. a.f(x) >= 2, reduces the call to one operand
						 * before the comparison is read.
						 */
						@Override
						public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitGtEqual(symbol);
					}
						/**
						 * "<=" is handled exactly like ">=": reduce the six entries, then replay
						 * "<=" on the state that comes back.
						 */
						@Override
						public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitLtEqual(symbol);
					}
						/**
						 * A second ")" right after this one, as in (a.f(x)), closes an enclosing
						 * group. The inner call is reduced first, and the new ")" is then offered
						 * to the state below, which can match it to an earlier "(".
						 */
						@Override
						public State visitRPar(RPar symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitRPar(symbol);
					}
						/**
						 * The call is folded into one atomic expression before the state below
						 * sees "or", so the call always binds tighter than the operator.
						 */
						@Override
						public State visitOr(Or symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitOr(symbol);
					}
						/**
						 * "and" is handled like "or": the finished call becomes a single operand,
						 * then "and" is replayed on the resulting state.
						 */
						@Override
						public State visitAnd(And symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitAnd(symbol);
					}
						/**
						 * Arithmetic such as a.f(x) + 1 starts here. The "+" is read only after
						 * the call has become one expression.
						 */
						@Override
						public State visitPlus(Plus symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitPlus(symbol);
					}
						/**
						 * A "-" after the call triggers the same reduction, and the minus token is
						 * forwarded unchanged to the next state.
						 */
						@Override
						public State visitMinus(Minus symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitMinus(symbol);
					}
						/**
						 * A "*" after the call, e.g. a.f(x) * 2, reduces the call first, so the
						 * multiplication sees one operand on its left.
						 */
						@Override
						public State visitStar(Star symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitStar(symbol);
					}
						/**
						 * An Sl lookahead is handled like the other operators: reduce the six
						 * entries, then call visitSl on the state that comes back.
						 */
						@Override
						public State visitSl(Sl symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitSl(symbol);
					}
						@Override
						public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitToken(symbol);
					}
						/**
						 * A dot after the call, as in a.f(x).g(y), first folds a.f(x) into one
						 * expression. The state below then reads the dot after that expression
						 * instead of after the ")".
						 */
						@Override
						public State visitDot(Dot symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitDot(symbol);
					}
						/**
						 * When a comma follows the call, the call is closed before the comma is
						 * handed on. That way whatever state reads the comma finds one complete
						 * expression in front of it.
						 */
						@Override
						public State visitComma(Comma symbol) throws UnexpectedInputException {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
																		State below = receiver.getPrev();
			return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode()))
				.visitComma(symbol);
					}
						/**
						 * Returns the six nodes this state covers, bottom first: index 0 is the
						 * receiver expression and index 5 is this ")" token. It walks only as far
						 * as the receiver and reads the chain without changing it.
						 */
						public List<Object> stack() {
																		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args = (StackState)getPrev();
																		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
																		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
																		StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
																		StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
											// Same order as the arguments passed to the factory's
											// is rule, so the list lines up one to one with a
											// reduction. Arrays.asList gives a fixed-size list, so
											// entries cannot be added or removed.
											return Arrays.asList(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode());
										}
					}
