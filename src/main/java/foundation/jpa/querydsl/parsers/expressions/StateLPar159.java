/*
 * Parser state reached after an identifier followed by an opening parenthesis, where an argument
 * list may start. Each visit method either shifts an input terminal or takes the goto for a
 * reduced nonterminal. It does so by wrapping the symbol in a new state whose previous state is
 * this one, so the chain of prev links forms the parse stack. A right parenthesis read here means
 * the list is empty, so a list symbol is produced first and the parenthesis is then replayed on
 * the resulting state.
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
 * The type parameters fix the stack shape below this state: the node is the LPar and the previous
 * state holds an Identifier, which stack() relies on when it reads the previous node without a
 * cast.
 */
public class StateLPar159 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    /**
     * Creates a new <code>LPar</code> state.
     *
     * @param factory <code>SelectRules</code> object.
     * @param node <code>LPar</code> new node object.
     * @param prev previous state.
     */
    public StateLPar159(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        // Every successor is built with getFactory(), so one SelectRules instance is passed along
        // the whole stack.
        super(factory, node, prev);
    }

    /**
     * Nothing lies between the parentheses when RPar arrives here, so the list symbol comes from
     * CommaSeparated.Rules.is() without consuming input. Its goto is taken first and the same RPar
     * is then given to that new state, because the closing parenthesis can only be consumed once
     * the list sits on the stack.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny15(getFactory(), symbol, this);
    }

    /**
     * A non-empty list has its own state, separate from the possibly empty list handled just
     * above.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * The expression gotos from here down to AtomicExpressionOfAny follow the grammar's precedence
     * levels. Each level gets its own target because a reduction can stop at any of them.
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

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False are literal terminals, each shifted into its
     * own state.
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
     * Returns the symbols this state covers, oldest first: the identifier and then this
     * parenthesis.
     */
    public List<Object> stack() {
        // The class declaration types getPrev() as an Identifier state, so its node is the
        // identifier.
        var parent = getPrev();
        // Arrays.asList returns a fixed-size list over the two values, so callers cannot add or
        // remove entries.
        return Arrays.asList(parent.getNode(), getNode());
    }
}
