/*
 * Parser stack state for a Token that follows an expression. It pushes only unary-level operands:
 * unary and atomic expressions, minus, objects and literal values. Each transition builds a state
 * with this token as prev. The targets are StateUnaryExpression53, StateMinus23, the states
 * numbered 21 for atomic, object and literals, and StateIdentifier22. Reductions of the operand
 * come back through prev to this token.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken6 extends StackState<Token, StackState<Expression, ? extends State>> {
    public StateToken6(QueryFactory factory, Token node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression53(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMinus(Minus symbol) {
        return new StateMinus23(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression21(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitObject(Object symbol) {
        return new StateObject21(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitDouble(Double symbol) {
        return new StateDouble21(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitLong(Long symbol) {
        return new StateLong21(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitString(String symbol) {
        return new StateString21(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier22(
            getFactory(),
            symbol,
            this
        );
    }

    public List<Object> stack() {
        // Bottom first: the expression left of the token, then the token.
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
