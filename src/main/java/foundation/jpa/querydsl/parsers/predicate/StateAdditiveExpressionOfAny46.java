/*
 * Parser state holding the right operand of an Equal comparison, stacked above the Equal symbol,
 * the left expression and an earlier state. On a closing parenthesis, Or or And, the three entries
 * are reduced through the factory's is into a relational expression. That expression is passed to
 * the state under the left operand, and the same symbol is then replayed on the state that comes
 * back. Plus and Minus instead push a new state over this one, so the right operand keeps growing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny46 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny46(QueryRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<Equal, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// Reducing consumes no input, so the lookahead goes on to the returned state, which
			// may itself reject it with UnexpectedInputException.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<Equal, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<Equal, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			// Shifting here makes additive operators bind tighter than the comparison: in x Equal
			// y Plus z, the comparison is built only after y Plus z has become one expression.
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			return new StateMinus121(getFactory(), symbol, this);
		}

        /**
         * Entries are listed bottom to top, left operand first.
         */
        public List<Object> stack() {
            StackState<Equal, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
