/*
 * Holds one state of a table-driven parser: the one entered when a left parenthesis (LPar) has
 * been pushed onto a state whose node is a Token. Each visit method handles the next grammar
 * symbol, raw terminal or reduced expression, by constructing the successor state. That state gets
 * the same factory, the symbol as its node and this object as predecessor, so the states form a
 * linked stack through prev. No data lives here beyond the superclass arguments, and stack() reads
 * both nodes back along that link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Type arguments fix the node to an LPar and require the predecessor to be a stack state with a
 * Token node.
 */
public class StateLPar337 extends StackState<LPar, StackState<Token, ? extends State>> {
    @SuppressWarnings("unchecked")
    public StateLPar337(QueryRules factory, LPar node, StackState<Token, ? extends State> prev) {
        // The constructor passes its arguments through to the superclass and adds nothing.
        super(factory, node, prev);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // An expression of any type after the parenthesis reaches StateExpressionOfAny127. This is
        // the only target that differs from the other StateLPar classes; every other visit here
        // goes to the same states they use.
        return new StateExpressionOfAny127(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        // Each precedence level of expression has its own numbered target state, so which rule
        // reduced the symbol stays encoded in the state that is returned.
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitNot(Not symbol) {
        // Not and Minus push prefix states, and the operand that follows is visited against those
        // states, not against this one.
        return new StateNot4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitLPar(LPar symbol) {
        // A further opening parenthesis moves to StateLPar5, not to this class, and each new state
        // keeps this one as its predecessor.
        return new StateLPar5(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The five Token visits, @Named count, sum, avg, min and max, receive the same Token type
        // and are distinguished only by the method called. Each leads to its own StateToken
        // target.
        return new StateToken$4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitObject(Object symbol) {
        // Each literal kind (Object, Double, Long, String, True, False) is pushed as a separate
        // state whose predecessor is this one.
        return new StateObject4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }
    // Nodes on the parser stack for this state, oldest first.
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // The unchecked cast matches what the constructor accepts, because prev can only be a
        // Token-holding StackState when it reaches super.
        StackState<Token, ? extends State> parent = (StackState<Token, ? extends State>) getPrev();
        // Returns two entries, with the Token below first and the LPar second. The list from
        // Arrays.asList has a fixed size, so add or remove throws UnsupportedOperationException.
        return Arrays.asList(parent.getNode(), getNode());
    }
}
