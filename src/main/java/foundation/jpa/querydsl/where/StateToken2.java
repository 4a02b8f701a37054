/*
 * Parser stack state for a Token that follows an expression, with the operand on its right parsed
 * at unary level. There is no transition for additive, multiplicative or full expressions. Every
 * shift pushes a new state with this token as prev. All targets carry suffix 2 except the unary
 * goto, StateUnaryExpression36, so this token has its own leaf states rather than sharing those of
 * another operator.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken2 extends StackState<Token, StackState<Expression, ? extends State>> {
    public StateToken2(QueryFactory factory, Token node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression36(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMinus(Minus symbol) {
        return new StateMinus2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitObject(Object symbol) {
        return new StateObject2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitDouble(Double symbol) {
        return new StateDouble2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitLong(Long symbol) {
        return new StateLong2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitString(String symbol) {
        return new StateString2(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(
            getFactory(),
            symbol,
            this
        );
    }

    public List<Object> stack() {
        // Two entries, bottom first: the preceding expression, then this token.
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
