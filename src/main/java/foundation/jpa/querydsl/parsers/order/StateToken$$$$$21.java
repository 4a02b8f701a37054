/*
 * Stands for a parse position in which a Token sits above an expression-holding state. Its visit
 * methods are the transitions out of this position. Each builds the successor state that matches
 * the incoming symbol, links this state as that successor's predecessor along with the shared
 * OrderRules factory, and returns it. stack() lists the expression and the token in bottom-first
 * order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Declaring the predecessor type as StackState<Expression<?>, ...> records in the type that an
 * expression lies under this token.
 */
public class StateToken$$$$$21 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    public StateToken$$$$$21(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny229(getFactory(), symbol, this);
    }
    /**
     * A minus, a left parenthesis and an identifier each start a new successor of their own type,
     * each chained onto this state.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier137(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$132(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$132(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$132(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$132(getFactory(), symbol, this);
    }
    /**
     * Literal values are split by the visit method the caller picks: Object, Double, Long, String,
     * True and False each lead to a separate successor.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }
    public List<Object> stack() {
        // For example, with an expression e below and token t here, the list is [e, t]; each call
        // builds a new fixed-size list.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
