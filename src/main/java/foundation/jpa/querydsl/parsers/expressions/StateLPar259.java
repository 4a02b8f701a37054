/*
 * Parser state for a '(' read right after an identifier, the frame its generic type puts beneath
 * it. Its transitions match StateLPar253 target for target, except for the whole argument list,
 * which goes to state 24 rather than 23. That one difference separates an identifier followed
 * directly by '(' from one reached after an expression and a dot. An immediate ')' is turned into
 * an empty list before the ')' is passed on, and stack reports the identifier and the '('.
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

public class StateLPar259 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    /**
     * prev must be the identifier's frame, because stack() reads its node through one getPrev
     * step.
     */
    public StateLPar259(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // An immediate ')' means an empty argument list.
        State state = this.visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is());
        // The same ')' is handed on rather than taken here, and the result of that second visit is
        // what this method returns.
        return state.visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny24(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // Non-empty lists go to state 1 in both '(' states that follow an identifier.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // The expression visits from here through visitAtomicExpressionOfAny each push an operand
        // already reduced to one precedence level.
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // A Case symbol is pushed as StateCase10, the same target used inside StateLPar253.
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
        // A Not here is pushed as its own frame, ahead of whatever follows it.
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
        // A nested '(' inside the argument list is pushed as StateLPar49.
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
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

    @Override
    public State visitObject(Object symbol) {
        // Literal values of every kind go to states with suffix 27, the same as after
        // StateLPar253.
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
        // The cast narrows getPrev to the declared prev type so that the identifier node can be
        // read.
        StackState<Identifier, ? extends State> p1 = (StackState<Identifier, ? extends State>) getPrev();
        // Lists the identifier and then the '('.
        return Arrays.asList(p1.getNode(), getNode());
    }
}
