/*
 * Parser state reached when a Tilda comparison has its right-hand additive operand on the stack
 * above the Tilda symbol, the left expression and an earlier state. Seeing a closing parenthesis,
 * Or or And means the operand is finished. The three entries are combined by the factory's is, the
 * result is given to the state under the left operand, and the same symbol is replayed on the
 * state that returns. Plus or Minus push a new state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny48 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny48(QueryRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<Tilda, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<Tilda, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// For x Tilda y followed by Or, x Tilda y becomes one relational expression first, and
			// only then does Or get handled by the resulting state.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<Tilda, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			// The right operand may still grow, so no reduction happens yet; StatePlus20 sits on
			// top with this state beneath it.
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			return new StateMinus121(getFactory(), symbol, this);
		}

        public List<Object> stack() {
            // Lists the left operand, the Tilda symbol and this state's own right operand, in that
            // order.
            StackState<Tilda, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
