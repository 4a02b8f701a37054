/*
 * Parser stack state for a Token that follows an expression, with the right operand read at unary
 * level, since only unary, atomic, minus, object and literal transitions exist. Apart from
 * StateUnaryExpression45, its targets are the same leaf states StateTilda1 uses, including
 * StateString9, which also accepts End. Those leaves reduce through their prev, so a value shifted
 * here still returns to this token and not to a tilde.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken3 extends StackState<Token, StackState<Expression, ? extends State>> {
    public StateToken3(QueryFactory factory, Token node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression45(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMinus(Minus symbol) {
        return new StateMinus11(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitObject(Object symbol) {
        return new StateObject9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitDouble(Double symbol) {
        return new StateDouble9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitLong(Long symbol) {
        return new StateLong9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitString(String symbol) {
        return new StateString9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier9(
            getFactory(),
            symbol,
            this
        );
    }

    public List<Object> stack() {
        // Bottom first: the expression before the token, then the token.
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
