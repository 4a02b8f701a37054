/*
 * Parser stack state for a tilde that follows an expression, pushed above that expression's state.
 * It only shifts. Each visit method wraps the incoming symbol in a new state whose prev is this
 * tilde, so later reductions walk back through it. There are transitions for every level from full
 * Expression down to atomic, plus minus, object and literal values, so the right side of the tilde
 * is parsed at full expression level. The leaf targets StateMinus11, StateAtomicExpression9,
 * StateObject9, StateDouble9, StateLong9, StateString9 and StateIdentifier9 are the same ones
 * StateToken3 uses.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type requires an expression state beneath the tilde, and the cast in stack depends on
 * this.
 */
public class StateTilda1 extends StackState<Tilda, StackState<Expression, ? extends State>> {
    public StateTilda1(QueryFactory factory, Tilda node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitExpression(Expression symbol) {
        return new StateExpression9(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression7(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression7(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression9(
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

    /**
     * A string shifted through visitString comes back here as an object once StateString9 reduces
     * it, and it is pushed as StateObject9.
     */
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

    /**
     * Lists the two topmost symbols, bottom first: the expression before the tilde, then the
     * tilde.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
