/*
 * Parser state for an opening parenthesis directly after an Identifier, where the parser expects a
 * comma-separated list of expressions followed by RPar. Each visit method takes one grammar symbol
 * and pushes a successor state built from the shared SelectRules factory, the symbol, and this
 * object as predecessor. An immediate RPar is handled specially: an empty list is reduced first,
 * then the RPar is passed on. stack() returns the Identifier and LPar on top of the stack.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The predecessor is bound to a StackState over Identifier, so stack() reads the Identifier node
 * from it.
 */
public class StateLPar127 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    /**
     * The factory is passed to every successor, including the list state created when RPar is
     * handled.
     */
    public StateLPar127(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar arriving straight after the LPar means no expressions were written. The list symbol
     * is first built from CommaSeparated.Rules.is() called with no expressions and pushed as
     * StateCommaSeparatedListOfExpressionOfAny11. The RPar is then visited on that new state, not
     * on this one. For an input such as an identifier, then an LPar, then an RPar, the stack
     * becomes Identifier, LPar, list, and the list state receives the RPar. Any
     * UnexpectedInputException from that state reaches the caller.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State state = visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.<Expression<?>>is());
        return state.visitRPar(symbol);
    }

    /**
     * A reduced list, empty or not, moves to StateCommaSeparatedListOfExpressionOfAny11; visitRPar
     * depends on this method to place the list before the RPar.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * A non-empty list goes to its own state, separately from the general list.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A single expression here begins the list, moving to StateExpressionOfAny10.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis inside the list pushes StateLPar49 above this state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Each literal kind (Object, Double, Long, String, True, False) moves to its own successor
     * state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The Identifier node sits below the LPar, so it comes first in the two-element list.
        StackState<Identifier, ? extends State> previousStack = getPrev();
        return Arrays.asList(previousStack.getNode(), getNode());
    }
}
