/*
 * Models the parser having read an expression followed by an Or token in a fifth context, so the
 * right side of the disjunction comes next. Every visit method creates a state holding the new
 * symbol with this one as its prev, pushing one level onto the stack, and the caller must continue
 * with that state. It accepts operands already reduced at any level from atomic to logical-and, or
 * their first token: Not, Minus, LPar, an identifier, an aggregate keyword or a literal. stack()
 * returns the expression beneath and the Or token.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Generic bounds require the Or token as node and an expression-holding state beneath it.
 */
public class StateOr5 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

    /**
     * Keeps the given factory, node and prev; each new state below gets the same factory through
     * getFactory().
     */
    public StateOr5(SelectRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        // A reduced logical-and operand goes to StateLogicalAndExpressionOfAny64; the other
        // targets here use suffixes such as 18, 20, 25, 27, 33, 35, 36 and 55.
        return new StateLogicalAndExpressionOfAny64(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot20(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny25(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus36(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A parenthesis opens a nested operand on top of this state; the Or stays on the stack
        // beneath it.
        return new StateLPar55(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier35(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Any Object value moves to StateObject33, separate from the Double, Long and String
        // transitions.
        return new StateObject33(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }
    
    /**
     * Bottom-to-top list of the expression beneath and this state's Or token, for example
     * [expression a, Or token] after "a or".
     */
    public List<Object> stack() {
        // The cast mirrors the prev type that the constructor accepts, so the node read is the
        // left operand.
        StackState<Expression<?>, ? extends State> prevState = (StackState<Expression<?>, ? extends State>)getPrev();
        // Only two stack entries make up the result.
        
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
