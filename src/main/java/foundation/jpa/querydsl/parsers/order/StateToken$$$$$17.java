/*
 * Represents the parser position reached once a Token sits on an expression-holding state. Each
 * visit method is one transition: it creates the matching successor state for the incoming symbol,
 * chains this state beneath it and hands over the same OrderRules factory. The new state is
 * returned as the next position. stack() exposes the two symbols this position covers.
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
 * The first type argument is the kind of node held here and the second is the predecessor's type,
 * which stack() depends on.
 */
public class StateToken$$$$$17 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    public StateToken$$$$$17(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    /**
     * A unary expression and an atomic expression both arrive as Expression<?> but go to different
     * successor classes, chosen only by which visit method is called.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny194(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus136(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }
    /**
     * Each of the five named tokens maps to its own successor, so replacing one target class here
     * changes the path for that token only.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }
    @Override
    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }
    public List<Object> stack() {
        // The cast matches the constructor's parameter type.
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        // For an expression e under a token t the result is [e, t], expression first; the list is
        // fixed in size because it comes from Arrays.asList.
        return Arrays.asList(previous.getNode(), getNode()
        );
    }
}
