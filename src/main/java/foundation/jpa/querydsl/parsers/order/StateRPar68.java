/*
 * Collapses a Token, LPar, Expression and RPar on top of the parse stack into a single atomic
 * expression via the factory's is4 rule, matching StateRPar66 and StateRPar67 except for the rule
 * used. Because each StackState holds one node plus a link to the entry below, the handlers step
 * down with getPrev to collect the four nodes and then to the state underneath. Every one of the
 * nine lookahead handlers reduces, pushes the result onto that lower state, and forwards its
 * lookahead to the state produced, so the lookahead is processed after the reduction and not by
 * this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

/**
 * StateRPar68.
 *
 */
public class StateRPar68 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

				/**
				 * Takes the RPar as its node and the Expression, LPar and Token chain as aPrev;
				 * the type signature guarantees those entries exist in that order.
				 */
				public StateRPar68(final OrderRules factory, final RPar node, final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> aPrev) {
					super(factory, node, aPrev);
				}


				/**
				 * An RPar lookahead makes is4 combine the nodes in order Token, LPar, Expression,
				 * RPar; the state under the Token receives the value and returns the next state,
				 * which then reads the RPar, so nested groups are closed innermost first.
				 */
				@Override
				public State visitRPar(final RPar aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					// r5 is what remains once the four entries are popped, so the new value is
					// stacked there.
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitRPar(aNode);
				}

				/**
				 * Or is handled the same way as RPar, differing only in the method used to forward
				 * the lookahead.
				 */
				@Override
				public State visitOr(final Or aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitOr(aNode);
				}

				@Override
				public State visitAnd(final And aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitAnd(aNode);
				}

				@Override
				public State visitPlus(final Plus aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitPlus(aNode);
				}

				@Override
				public State visitMinus(final Minus aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitMinus(aNode);
				}

				/**
				 * As with Plus, Minus and Sl, a Star lookahead first completes the reduction and
				 * then goes to the resulting state.
				 */
				@Override
				public State visitStar(final Star aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitStar(aNode);
				}

				@Override
				public State visitSl(final Sl aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitSl(aNode);
				}

				@Override
				public State visitToken$$$$$(final @Named( "%" ) Token aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitToken$$$$$(aNode);
				}

				/**
				 * A Dot lookahead is forwarded only after the group is reduced.
				 */
				@Override
				public State visitDot(final Dot aNode) throws UnexpectedInputException {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					final State r5 = r4.getPrev();
					return r5.visitAtomicExpressionOfAny(s.getFactory().is4(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode())).visitDot(aNode);
				}

				/**
				 * Gives the four entries' nodes bottom-up (Token, LPar, Expression, RPar), read
				 * without modifying the stack and without the state below them.
				 */
				public List<Object> stack() {
					final StateRPar68 s = this;
					final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> r2 = s.getPrev();
					final StackState<LPar,StackState<Token,? extends State>> r3 = r2.getPrev();
					final StackState<Token,? extends State> r4 = r3.getPrev();
					return Arrays.asList(r4.getNode(), r3.getNode(), r2.getNode(), s.getNode());
				}
			}
