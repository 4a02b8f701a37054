/*
 * Parser state for the point just after an expression and an ExclEqual symbol, where the
 * right-hand operand must follow. Every visit pushes its symbol by constructing a successor state
 * that links back to this one, so nothing is popped here. Any reduction happens later in the
 * states built from these. The transitions have the same shape as in StateExclEqual4, but each
 * leads to a different successor class, so the two are not interchangeable.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExclEqual5 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * The predecessor is typed to hold an expression, the operand already read to the left of the
     * ExclEqual symbol.
     */
    public StateExclEqual5(QueryRules factory, ExclEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // Operands already reduced to the additive, multiplicative, unary or atomic level each
        // enter their own state, because what may follow differs by level.
        return new StateAdditiveExpressionOfAny99(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny108(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a nested operand; the state built for it keeps this one as
        // predecessor so the group can later reduce back here.
        return new StateLPar194(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier136(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named ("count") Token symbol) {
        // The count, sum, avg, min and max tokens are told apart only by the @Named value on the
        // parameter, and each gets its own successor.
        return new StateToken$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named ("sum") Token symbol) {
        return new StateToken$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named ("avg") Token symbol) {
        return new StateToken$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named ("min") Token symbol) {
        return new StateToken$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named ("max") Token symbol) {
        return new StateToken$$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Each literal kind, from Object through False, is shifted into a state class of its own.
        return new StateObject131(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble131(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong131(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString131(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue131(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse131(getFactory(), symbol, this);
    }

    // Symbols held on the parse stack for this state, oldest first.
    public List<Object> stack() {
        // Two entries, oldest first: the expression from the predecessor, then the ExclEqual
        // symbol held here.
        final StackState<Expression<?>, ? extends State> left = getPrev();
        return Arrays.asList(left.getNode(), getNode());
    }
}
