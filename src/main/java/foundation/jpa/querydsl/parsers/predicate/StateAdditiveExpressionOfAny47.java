/*
 * Parser state for the right operand of an ExclEqual comparison, with the ExclEqual symbol, the
 * left expression and an earlier state below it. A closing parenthesis, Or or And closes the
 * comparison: the factory's is receives left, operator and right, and the resulting relational
 * expression is handed to the state beneath the left operand. The terminating symbol is then
 * dispatched again to whatever state that call returns. Plus and Minus are shifted, leaving the
 * comparison pending.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny47 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny47(QueryRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<ExclEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<ExclEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// The state two links below this one is where parsing resumes once the three
			// comparison entries are folded into one expression; Or is then processed there, not
			// here.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<ExclEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			// Passing this as the previous state keeps the ExclEqual comparison on the stack until
			// the sum on its right is complete.
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			return new StateMinus121(getFactory(), symbol, this);
		}

        public List<Object> stack() {
            // Walks op and then left1 down the prev chain, giving the list left operand, ExclEqual
            // symbol, right operand.
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
