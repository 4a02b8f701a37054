/*
 * Parser stack state for a Token that follows an expression, reading a unary-level operand on its
 * right. Its minus, atomic, object, literal and identifier targets are the ones StateTilda2 uses,
 * including StateString25, which accepts a closing parenthesis. Only the unary goto,
 * StateUnaryExpression59, is separate. Each new state keeps this token as prev, so reductions in
 * the shared leaves return here.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken7 extends StackState<Token, StackState<Expression, ? extends State>> {
    public StateToken7(QueryFactory factory, Token node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression59(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMinus(Minus symbol) {
        return new StateMinus27(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression25(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitObject(Object symbol) {
        return new StateObject25(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitDouble(Double symbol) {
        return new StateDouble25(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitLong(Long symbol) {
        return new StateLong25(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitString(String symbol) {
        return new StateString25(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier26(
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
