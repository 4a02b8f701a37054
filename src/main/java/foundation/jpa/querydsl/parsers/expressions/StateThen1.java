/*
 * Holds the parser stack at the point where a Then token has just been pushed above an expression
 * and a When node, so the next input begins the value that follows then. Each visit method
 * receives the next symbol, which may be a keyword token, a literal or an expression already
 * reduced to some precedence level. It returns a new state that holds that symbol and points back
 * to this one, and the chain of such states is the parse stack. The same SelectRules factory is
 * passed to every successor, and stack() reads back the three nodes up to and including Then.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the stack shape this state relies on: Then on top, an Expression
 * under it, a When under that, and any state below.
 */
public class StateThen1 extends StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> {

    /**
     * prev has to be the state holding the expression directly under Then, because stack() takes
     * the When from that state's own predecessor.
     */
    public StateThen1(SelectRules factory, Then node, StackState<Expression<?>, StackState<When, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny59(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase59(getFactory(), symbol, this);
    }

    /**
     * All expression levels carry the same Expression type, so the method the caller picks, not
     * the value, decides which level and which successor state the symbol gets.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny59(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny63(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not and Minus arrive as tokens and are pushed as their own nodes, since nothing else has
        // been read after then yet.
        return new StateNot68(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny67(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny95(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny105(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus154(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis leads to StateLPar191, the same successor that StateThen2 uses.
        return new StateLPar191(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier134(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals are told apart by their Java type: Object, Double, Long and String each have a
        // handler, while true and false come as their own tokens.
        return new StateObject128(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // The raw cast lets the predecessor be viewed with the nested generic type the constructor
        // took, so getPrev() on it is typed as the When state.
        StackState<Expression<?>, StackState<When, ? extends State>> expressionState = (StackState) getPrev();
        StackState<When, ? extends State> whenState = expressionState.getPrev();
        // Arrays.asList returns a fixed-size list, so callers may replace but not add or remove
        // nodes; it always has three entries, When first and Then last.
        return Arrays.asList(whenState.getNode(), expressionState.getNode(), getNode());
    }
}
