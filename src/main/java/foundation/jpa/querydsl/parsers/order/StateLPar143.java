/*
 * Parser state for the "(" that follows "expression . identifier", which opens an argument list.
 * Each visit builds a successor that takes this object as predecessor and gets the shared factory.
 * The two list visits take the finished comma-separated arguments. A ")" right after the "(" is
 * handled in two steps: the code moves on the list from CommaSeparated.Rules.is() and forwards the
 * ")" to the resulting state. stack() climbs three links to collect the four prefix symbols.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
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
 * The type parameters spell out the stack as LPar over Identifier over Dot over an expression,
 * which lets stack() reach each of them without casts.
 */
public class StateLPar143 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {
    public StateLPar143(
            OrderRules factory,
            LPar node,
            StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev
    ) {
        // Passes the three parts to StackState; the Identifier state given here is what getPrev()
        // returns later.
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(
            RPar symbol
    ) throws UnexpectedInputException {
        // The order matters because it is the list state,
        // StateCommaSeparatedListOfExpressionOfAny14, that receives the ")", so it must exist
        // first. For "x.f()" the stack becomes expression, Dot, Identifier, "(", list, and the ")"
        // is then processed above the list.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
            List<Expression<?>> symbol
    ) {
        // This list target is the one thing that distinguishes this class from StateLPar141, which
        // sends the same symbol to StateCommaSeparatedListOfExpressionOfAny13. Every other
        // transition here matches that class.
        return new StateCommaSeparatedListOfExpressionOfAny14(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
            List<Expression<?>> symbol
    ) {
        // A non-empty list goes to StateCommaSeparatedNonEmptyListOfExpressionOfAny1, shared with
        // StateLPar141, so both contexts continue from the same state after their arguments.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each argument starts from here: a complete expression moves to StateExpressionOfAny10.
        // The lower-level symbols (Case, Not, Minus, literals, identifiers) go to their own
        // states, so an argument can arrive at any level from atomic up to logical or.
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
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(
            @Named("count") Token symbol
    ) {
        // The Token visits are told apart only by the @Named tag on their parameter (count, sum,
        // avg, min, max), and each pushes its matching successor numbered 27.
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(
            @Named("sum") Token symbol
    ) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(
            @Named("avg") Token symbol
    ) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(
            @Named("min") Token symbol
    ) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(
            @Named("max") Token symbol
    ) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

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
     * Collects the receiver expression, the dot, the method identifier and this parenthesis,
     * deepest first, matching the left-to-right order of the call rule.
     */
    public List<Object> stack() {
        // The first getPrev() yields the Identifier state; the next two steps reach the Dot and
        // then the receiver expression, each typed by the generic chain.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
        StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
        return Arrays.asList(
                expressionState.getNode(),
                dotState.getNode(),
                identifierState.getNode(),
                getNode()
        );
    }
}
