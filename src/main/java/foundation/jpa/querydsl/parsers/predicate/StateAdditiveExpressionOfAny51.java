/*
 * Parser state for the right operand of a GtEqual comparison, stacked above the GtEqual symbol,
 * the left expression and an earlier state. Upon a closing parenthesis, Or or And, the factory's
 * is folds the three entries into one relational expression. The state below the left operand
 * receives that expression, and the same symbol is passed on to whatever state it returns. Plus
 * and Minus continue the right operand by pushing a new state over this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny51 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny51(QueryRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// In x GtEqual y Or z, the comparison x GtEqual y is finished here, and Or is then
			// processed by the state that received it.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			// Only the subtraction on the right side is started; the GtEqual comparison stays
			// underneath until that operand ends.
			return new StateMinus121(getFactory(), symbol, this);
		}

        public List<Object> stack() {
            // Reads the GtEqual symbol and the left operand from the two states below, and returns
            // them with this state's node as the third entry.
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
