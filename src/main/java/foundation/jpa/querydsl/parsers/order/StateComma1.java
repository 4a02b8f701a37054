/*
 * Parser state for a Comma that follows a state holding a List<OrderSpecifier<?>>, the point
 * between entries of an ordering list. From here the next entry may begin either with a finished
 * OrderSpecifier or with any expression-level symbol. Each transition creates the matching state,
 * with this Comma state as its predecessor. stack() returns the list and the comma together, so a
 * reduction can consume both at once.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The second type parameter requires the predecessor to hold a List<OrderSpecifier<?>>; stack()
 * relies on this when it reads the predecessor's node.
 */
public class StateComma1 extends StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>> {

    /**
     * The prev parameter's type ensures that only a state holding an order-specifier list can be
     * placed beneath this comma.
     */
    public StateComma1(OrderRules factory, Comma node, StackState<List<OrderSpecifier<?>>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Of the states here, only StateComma1 accepts an already built OrderSpecifier; it moves to
     * StateOrderSpecifierOfAny2.
     */
    @Override
    public State visitOrderSpecifierOfAny(OrderSpecifier<?> symbol) {
        return new StateOrderSpecifierOfAny2(getFactory(), symbol, this);
    }

    /**
     * Expression-level symbols go to the numbered-1 states, not the numbered-2 states used after a
     * Case, so an expression after this comma is parsed in its own context.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A Case after the comma goes to StateCase1, not to StateCase2, StateCase3 or StateCase59.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * The count, sum, avg, min and max tokens share the Token type and are routed to their
     * numbered-1 states only through these separately named methods.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
    }

    /**
     * Literal values go to a numbered-1 state chosen by the parameter type: Object, Double, Long,
     * String, True or False.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * Returns two elements in stack order. For example, a predecessor holding a list of one
     * OrderSpecifier yields [that list, this Comma].
     */
    public List<Object> stack() {
        // The cast matches the type fixed by the constructor's prev parameter, so getNode() on the
        // predecessor returns the List<OrderSpecifier<?>>.
        StackState<List<OrderSpecifier<?>>, ? extends State> previous = (StackState<List<OrderSpecifier<?>>, ? extends State>)getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
