/*
 * Parser state for a left parenthesis read right after an Identifier, which opens a
 * comma-separated list of expressions closed by a right parenthesis. It keeps the parenthesis as
 * its node, links to the Identifier state, and creates one successor state per incoming symbol,
 * passing the shared OrderRules factory along. Unlike the other parenthesis states, it also
 * accepts RPar and the two comma-separated list symbols. Its expression targets come from a
 * numbered family of their own (10, 11, 12, 19, 21, 27, 28, 30, 49), so every expression read here
 * is treated as a list element. stack() returns the Identifier and the parenthesis.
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
 * The state below must hold an Identifier node, the fact stack() relies on when it casts
 * getPrev().
 */
public class StateLPar115 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar115(
            OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev
    ) {
        // Records the parenthesis and the link to the Identifier state; nothing is consumed here.
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // A right parenthesis straight after the opening one means no expression was read. So
        // instead of pushing RPar, this state first takes the list value from
        // CommaSeparated.Rules.is() as if a list had been parsed and moves to the list state. It
        // then hands that state the same RPar, and any UnexpectedInputException thrown there
        // propagates to the caller. For example, an Identifier followed by "(" then ")" passes
        // through StateCommaSeparatedListOfExpressionOfAny10 before the RPar is handled.
        return
                visitCommaSeparatedListOfExpressionOfAny(
                        CommaSeparated.Rules.is()
                )
                .visitRPar(symbol)
        ;
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
            java.util.List<Expression<?>> symbol) {
        // Both the direct route through visitRPar and the route after reading list elements end in
        // StateCommaSeparatedListOfExpressionOfAny10, so the closing parenthesis is always handled
        // in that one state.
        return new StateCommaSeparatedListOfExpressionOfAny10(this.getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
            java.util.List<Expression<?>> symbol) {
        // A non-empty list built from the expressions read so far gets its own state, separate
        // from the general list state above.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(this.getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A finished expression here becomes StateExpressionOfAny10, a list element, not the
        // group-closing states used by StateLPar11 or StateLPar112; the parser can then look for a
        // comma or a closing parenthesis.
        return new StateExpressionOfAny10(this.getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not and the expression levels go to the 10–30 family and not to the shared 3/4/5 states,
        // so each element keeps this Identifier-led context on the stack.
        return new StateNot14(this.getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(this.getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested left parenthesis inside the list is pushed as StateLPar49, not StateLPar5,
        // since it opens a group inside a list element.
        return new StateLPar49(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The @Named values "count", "sum", "avg", "min" and "max" tell the five Token methods
        // apart; here each leads to a numbered-27 state.
        return new StateToken$$$$$$27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals are pushed unchanged as list-element states; symbols with no override here are
        // left to the inherited visit methods.
        return new StateObject27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(this.getFactory(), symbol, this);
    }

    /**
     * Returns the Identifier and this parenthesis as a two-element list in stack order.
     */
    public List<Object> stack() {
        // The constructor only accepts a StackState of Identifier as prev, so for instances built
        // through it this unchecked cast matches.
        @SuppressWarnings("unchecked")
        final StackState<Identifier, ? extends State> previous = (StackState<Identifier, ? extends State>) getPrev();
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove elements.
        return Arrays.asList(previous.getNode(), this.getNode());
    }
}
