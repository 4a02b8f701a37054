/*
 * Parser state for a left parenthesis that directly follows a Not symbol, as in "not (". As a
 * StackState it holds the LPar as its node and the Not state as its predecessor, so the states
 * form a linked stack of the symbols shifted so far. Each visit method is one transition: it
 * receives the next terminal or a just-reduced nonterminal and pushes it by building the successor
 * state from the shared SelectRules factory, with this state as predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The nested generic bound records what lies beneath on the stack: this LPar sits directly on a
 * state whose node is a Not, while anything deeper is left open.
 */
public class StateLPar14
extends
StackState<
LPar,
StackState<
Not,
? extends State
>
>
{
    /**
     * The prev parameter's type only accepts a Not-holding state, which is what lets stack() read
     * that node without a cast.
     */
    public StateLPar14(
        SelectRules factory,
        LPar node,
        StackState<Not, ? extends State> prev
    ) {
        super(factory, node, prev);
    }
    /**
     * Goto once the parenthesised content has been reduced to a full expression. This is the only
     * transition whose target differs from StateLPar140's, which sends the same symbol to
     * StateExpressionOfAny73, so the remembered Not first makes a difference here.
     */
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny17(getFactory(), symbol, this);
    }
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }
    /**
     * A nested not starts another chain; StateNot4 keeps this state as its predecessor, so nesting
     * depth lives in the stack links rather than in a counter.
     */
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }
    /**
     * A second opening parenthesis moves to StateLPar5, not back to this class, because the symbol
     * below it is then an LPar instead of a Not.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }
    /**
     * Literal values are dispatched by their Java type, with Object as the catch-all entry beside
     * the Double, Long and String ones.
     */
    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }
    /**
     * Returns the symbols held by this state and its predecessor, oldest first: the Not node, then
     * this parenthesis.
     */
    public List<Object> stack() {
        // Reading the predecessor through its declared type gives the Not node directly; the list
        // is built oldest first so it matches source order.
        StackState<Not, ? extends State> not = this.getPrev();
        return Arrays.asList(
            not.getNode(),
            getNode()
        );
    }
}
