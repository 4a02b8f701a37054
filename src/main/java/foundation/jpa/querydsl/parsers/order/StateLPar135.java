/*
 * Parser state for an open parenthesis that follows an Identifier on the stack, where an argument
 * list of expressions, possibly empty, comes next. Each visit method answers one symbol by
 * building the next state with the same OrderRules factory and this state as its predecessor, so
 * the chain of states forms the parse stack. Symbols that can begin an expression are shifted
 * here. The list and expression visitors are the targets taken when a finished piece of input has
 * been reduced back down to this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The type parameters fix the stack shape: this state's node is an LPar, and the state below it
 * carries an Identifier.
 */
public class StateLPar135
    extends StackState<LPar, StackState<Identifier, ? extends State>>
{
    /**
     * All three arguments go straight to StackState; prev must be the state holding the Identifier
     * this parenthesis follows, which is the type stack() casts back to.
     */
    public StateLPar135(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    // An immediate ")" means an empty argument list: reduce it first, then shift the ")".
    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // The declared UnexpectedInputException can only come from the chained visitRPar call on
        // the list state that visitCommaSeparatedListOfExpressionOfAny creates.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * Target once a whole argument list has been reduced on top of this state, including the empty
     * one that visitRPar builds.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * A non-empty list leads to a different state from the possibly empty list handled by
     * visitCommaSeparatedListOfExpressionOfAny.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * The visitors from here down to visitAtomicExpressionOfAny each receive a sub-expression
     * reduced to one precedence level, and each level has its own successor state.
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

    /**
     * At this point no operand of the argument has been read yet, so a Minus here stands in front
     * of its operand.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * A nested "(" pushes another parenthesis state (StateLPar49), so parentheses can nest inside
     * an argument.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False are literal operands, and each is shifted into
     * its own state.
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

    /**
     * The Identifier node comes first and this LPar second, so the list runs from the bottom of
     * the stack to the top.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        StackState<Identifier, ? extends State> prevState = (StackState<Identifier, ? extends State>) getPrev();
        // The list covers only these two levels of the stack.
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
