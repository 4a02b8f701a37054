/*
 * Parser state for the right operand of a Gt comparison, whose stack below holds the Gt symbol,
 * the left expression and an earlier state. When a closing parenthesis, Or or And follows, the
 * comparison is reduced through the factory's is into a relational expression. That expression
 * goes to the state beneath the left operand, which then receives the same symbol again. Plus and
 * Minus extend the right side instead, by pushing a new state on top of this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny49 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny49(QueryRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<Gt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// Reducing consumes no input: the RPar is not used up here but is replayed on the
			// state that accepts the relational expression.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<Gt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<Gt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// Reduction on And is what gives And a looser binding than Gt: x Gt y And z yields the
			// comparison x Gt y before And is handled.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			// Keeps the comparison pending so that in x Gt y Minus z the right operand becomes y
			// Minus z.
			return new StateMinus121(getFactory(), symbol, this);
		}

        public List<Object> stack() {
            StackState<Gt, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
