/*
 * Parser state after a Tilda token that follows an expression, so the stack ends with the left
 * operand and the Tilda. A visit method takes the next symbol and returns a new state that pushes
 * it, with this state as predecessor. The symbols accepted are the same as StateTilda1: additive
 * level and tighter, minus, parenthesis, identifier, aggregate-named tokens and literals. Only the
 * successor classes differ, which keeps this context's continuations apart from the other Tilda
 * states. stack() reports the two nodes in stack order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The declared prev type requires an expression state directly under the Tilda node.
 */
public class StateTilda2 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {
    /**
     * node is the shifted Tilda and prev is the state with the left operand; both are passed to
     * the base state unchanged.
     */
    public StateTilda2(OrderRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // An additive expression is the widest operand this state accepts. Relational or logical
        // forms are absent, so they are not shifted directly after the Tilda here.
        return new StateAdditiveExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A minus token opens a unary negation for the right operand.
        return new StateMinus40(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis pushes a state for a grouped subexpression, allowing nested
        // expressions inside the operand.
        return new StateLPar59(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier38(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // This and the next four methods shift the tokens @Named count, sum, avg, min and max,
        // each into its own state.
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals (Object, Double, Long, String, True, False) each get a dedicated successor
        // state. Unlisted symbol types use the inherited visit methods.
        return new StateObject37(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // The cast restates the prev type from the class declaration so the node below the Tilda
        // can be read.
        StackState<Expression<?>, ? extends State> prev0 = (StackState<Expression<?>, ? extends State>) getPrev();
        // For instance, after "name ~" the list is [expression for name, Tilda node], oldest
        // first.
        return Arrays.asList(
            prev0.getNode(),
            getNode()
        );
    }
}
