/*
 * Parser state after a Tilda token follows an expression, making the stack the left operand and
 * then the Tilda. Each visit method shifts the next symbol into a new state linked back to this
 * one, so the prev chain forms the parse stack. Only additive, multiplicative, unary and atomic
 * symbols and their starting tokens are handled, with no Case, Not, logical or relational forms.
 * The right-hand operand is therefore read at additive rank or tighter. StateTilda2 and
 * StateTilda3 accept the same symbols but push different successor states.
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
 * The type arguments say only that an expression state lies directly beneath the Tilda; anything
 * below that is left open.
 */
public class StateTilda1 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {
    /**
     * node is the Tilda token just shifted, and prev holds the expression to its left.
     */
    public StateTilda1(OrderRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // An additive expression is the widest symbol accepted, so for "a ~ b + c" the whole "b +
        // c" can become the right operand.
        return new StateAdditiveExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading minus pushes a state for a negated operand.
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a grouped subexpression. It is the way a symbol this state
        // does not handle can appear inside the right operand.
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // This and the next four methods shift the tokens @Named count, sum, avg, min and max,
        // each into its own state.
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal symbols (Object, Double, Long, String, True, False) are shifted directly. Other
        // symbol types fall to the inherited visit methods.
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // getPrev() is cast to the type named in the class declaration before its node is read.
        StackState<Expression<?>, ? extends State> prev0 = (StackState<Expression<?>, ? extends State>) getPrev();
        // Worked example: after "price ~", the list is [expression for price, Tilda node].
        return Arrays.asList(
            prev0.getNode(),
            getNode()
        );
    }
}
