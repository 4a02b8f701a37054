/*
 * Parser state for the point just after an Or symbol that follows an expression, choosing the next
 * state for each symbol of the right-hand operand. Every visit method wraps the incoming symbol in
 * a new state and passes this instance as its predecessor. The states therefore form a chain back
 * to the start of input that serves as the parse stack. StateOr5 and StateOr6 have the same set of
 * visit methods and differ only in which successor classes they create.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The type arguments fix this state's node as the Or symbol and its predecessor as a stack state
 * holding an Expression, the operand left of the Or.
 */
public class StateOr4 extends StackState<Or, StackState<Expression<?>,?extends State>> {
    /**
     * The factory is handed unchanged to every successor through getFactory(), so one QueryRules
     * instance serves the whole chain.
     */
    public StateOr4(QueryRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * Results of reductions arrive here as Expression values, and the method name tells which
     * grammar level produced them. This is the widest level accepted after this Or.
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny54(getFactory(), symbol, this);
    }

    /**
     * A Not directly after Or opens a negated operand, as in "a or not b".
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    /**
     * Literal values (Object, Double, Long, String, True, False) each lead to a separate
     * successor, all sharing the same numeric suffix.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevStack = (StackState<Expression<?>, ? extends State>)this.getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
