/*
 * Parser state for '(' read right after an Identifier frame, as in name( , where an argument list
 * begins. Each visit method pushes a new state whose predecessor is this one, passing the same
 * factory along. List values and anything that can start an argument lead to their own states. A
 * ')' arriving at once is turned into a list value from CommaSeparated.Rules.is() first, and only
 * then handed on. stack() returns the identifier and the '(' nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments require an Identifier frame directly below '(' and allow any state beneath
 * that.
 */
public class StateLPar244 extends StackState<
        LPar,
        StackState<
            Identifier,
            ? extends State
        >
        > {
    /**
     * prev is the Identifier frame; the factory and node are kept by the base class and read back
     * through getFactory() and getNode().
     */
    public StateLPar244(
        QueryRules factory,
        LPar node,
        StackState<
            Identifier,
            ? extends State
        > prev
    ) {
        super(factory, node, prev);
    }
    /**
     * With nothing parsed between '(' and ')', the list from CommaSeparated.Rules.is() is pushed
     * first. The ')' then goes to the list state, which keeps the empty-argument case on the same
     * path as the others.
     */
    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(
            CommaSeparated.Rules.is()
        ).visitRPar(symbol);
    }
    /**
     * The plain list and the non-empty list each push their own state; visitRPar relies on this
     * plain-list method.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny21(getFactory(), symbol, this);
    }
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    /**
     * Expression values at every precedence level push a state with this frame beneath them. The
     * level runs from the whole expression down to atomic ones, so an argument may be a value of
     * any of these kinds.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }
    @Override
    public State visitCase(Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }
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
    /**
     * A nested '(' pushes another LPar state on top of this one, so nesting depth is carried by
     * the prev chain.
     */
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
     * Literals are dispatched by Java type, and each type pushes its own state.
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
    /**
     * Returns the nodes bottom to top; for name( the result is [Identifier name, LPar].
     */
    public List<Object> stack() {
        // getPrev() is cast to the Identifier frame type named in the class declaration, and the
        // unchecked warning for that cast is suppressed on this local only.
        @SuppressWarnings("unchecked")
        final
        StackState<
            Identifier,
            ? extends State
        > identifierState =
                (StackState<
                    Identifier,
                    ? extends State
                >) getPrev();
        // Arrays.asList gives a fixed-size view, so callers cannot add or remove nodes through it.
        return Arrays.asList(identifierState.getNode(), getNode());
    }
}
