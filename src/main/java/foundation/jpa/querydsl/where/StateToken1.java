/*
 * Parser stack state for a Token that follows an expression, pushed above that expression's state.
 * It shifts only unary-level material. There are transitions for unary and atomic expressions,
 * minus, objects and literal values, but none for additive, multiplicative or full expressions, so
 * the operand right of this token is parsed at unary level. Each transition builds a new state
 * with this token as prev, so reductions of the operand return here.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken1 extends StackState<Token, StackState<Expression, ? extends State>> {
    public StateToken1(QueryFactory factory, Token node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression20(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMinus(Minus symbol) {
        return new StateMinus1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitObject(Object symbol) {
        return new StateObject1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitDouble(Double symbol) {
        return new StateDouble1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitLong(Long symbol) {
        return new StateLong1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitString(String symbol) {
        return new StateString1(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * Cast is sound because the constructor requires an expression state as prev.
     */
    public List<Object> stack() {
        // Bottom first: the expression left of the token, then the token.
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
