/*
 * Parser state holding the right operand of an Lt comparison above the Lt symbol, the left
 * expression and an earlier state. A closing parenthesis, Or or And ends the operand. The
 * factory's is then builds a relational expression from left, operator and right, the state under
 * the left operand takes it, and the terminating symbol is replayed on the state that comes back.
 * Plus and Minus shift a new state that keeps this one underneath.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny50 extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {
        public StateAdditiveExpressionOfAny50(QueryRules factory, Expression<?> node, StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
            super(factory, node, prev);
        }

		public State visitRPar(RPar symbol) throws UnexpectedInputException {
			StackState<Lt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			// The two nested visits run in order: first the reduced expression is pushed into the
			// earlier state, then the returned state handles RPar and may reject it with
			// UnexpectedInputException.
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitRPar(symbol);
		}

		public State visitOr(Or symbol) throws UnexpectedInputException {
			StackState<Lt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitOr(symbol);
		}

		public State visitAnd(And symbol) throws UnexpectedInputException {
			StackState<Lt, StackState<Expression<?>, ? extends State>> op = getPrev();
			StackState<Expression<?>, ? extends State> left1 = op.getPrev();
			State state = left1.getPrev();
			return state.visitRelationalExpressionOfAny(getFactory().is(left1.getNode(), op.getNode(), getNode())).visitAnd(symbol);
		}

		public State visitPlus(Plus symbol) {
			// Additive operators are shifted rather than reduced, so x Lt y Plus z compares x with
			// the whole sum.
			return new StatePlus20(getFactory(), symbol, this);
		}

		public State visitMinus(Minus symbol) {
			return new StateMinus121(getFactory(), symbol, this);
		}

        public List<Object> stack() {
            // The list runs left operand, Lt symbol, right operand, following op and left1 down
            // the prev chain.
            StackState<Lt, StackState<Expression<?>, ? extends State>> op = getPrev();
            StackState<Expression<?>, ? extends State> left1 = op.getPrev();
            return Arrays.asList(left1.getNode(), op.getNode(), getNode());
        }
    }
