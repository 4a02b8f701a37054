/*
 * Parser stack state for a tilde that follows an expression, in the variant whose string leaf,
 * StateString25, expects a closing parenthesis rather than the end of input. Like StateTilda1, it
 * only shifts. Each method pushes a new state with this tilde as prev, with targets for full,
 * additive, multiplicative, unary and atomic expressions, minus, objects and literal values. The
 * leaf targets numbered 25, 26 and 27 are the same ones StateToken7 uses. StateExpression20,
 * StateAdditiveExpression18, StateMultiplicativeExpression20 and StateUnaryExpression25 are
 * reached here and not from StateToken7.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;

import java.util.Arrays;
import java.util.List;

/**
 * The prev must be an expression state, and the cast in stack relies on this.
 */
public class StateTilda2 extends StackState<Tilda, StackState<Expression, ? extends State>> {
    public StateTilda2(QueryFactory factory, Tilda node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitExpression(Expression symbol) {
        return new StateExpression20(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression18(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression20(
            getFactory(),
            symbol,
            this
        );
    }

    @Override
	public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression25(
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

    /**
     * Same two-symbol view as StateTilda1: the expression, then the tilde.
     */
    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
        return Arrays.asList(
            prev.getNode(),
            getNode()
        );
    }
}
