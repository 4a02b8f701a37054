/*
 * Parser state for '(' that follows an expression, a Dot and an Identifier, as in x.name( , where
 * an argument list begins. Each visit method pushes a new state linked back to this one and hands
 * on the same factory. List values, and each expression or token that can begin an argument, lead
 * to their own states. A ')' read at once is handled in two steps: the list from
 * CommaSeparated.Rules.is() is supplied first, and the ')' is then passed to the state that list
 * produced. stack() walks the typed chain of predecessors to return all four nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type arguments encode the frames required below '(': Identifier, then Dot, then an
 * expression frame over any other state. stack() relies on that shape.
 */
public class StateLPar227 extends StackState<
        LPar,
        StackState<
            Identifier,
            StackState<
                Dot,
                StackState<
                    Expression<?>,
                    ? extends State
                >
            >
        >
        > {
    /**
     * prev must be the Identifier frame whose own predecessors are a Dot frame and an expression
     * frame, and the parameter type enforces this at compile time.
     */
    public StateLPar227(
        QueryRules factory,
        LPar node,
        StackState<
            Identifier,
            StackState<
                Dot,
                StackState<
                    Expression<?>,
                    ? extends State
                >
            >
        > prev
    ) {
        super(factory, node, prev);
    }
    /**
     * A ')' straight after '(' means no argument was parsed. The list from
     * CommaSeparated.Rules.is() is first pushed as the comma-separated list value, and the ')' is
     * then fed to that new state, so an argument-free call takes the same path as one with
     * arguments.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return
            visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * Both the plain list and the non-empty list can arrive here, each pushing its own state.
     * visitRPar goes through this plain-list method.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny20(getFactory(), symbol, this);
    }
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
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
     * A nested '(' inside the argument list pushes a fresh LPar state with this one as
     * predecessor, so parentheses nest through the prev chain.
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
     * Walks four frames down the stack and returns their nodes bottom to top. For "x.name(" the
     * result is [expression x, Dot, Identifier name, LPar].
     */
    public List<Object> stack() {
        // getPrev() already returns the declared Identifier frame type, so it is assigned without
        // a cast.
        @SuppressWarnings("unchecked")
        final
        StackState<
            Identifier,
            StackState<
                Dot,
                StackState<
                    Expression<?>,
                    ? extends State
                >
            >
        > identifierState = getPrev();
        // The Dot frame comes from the typed predecessor of the identifier, so it needs no cast.
        final
        StackState<
            Dot,
            StackState<
                Expression<?>,
                ? extends State
            >
        > dotState = identifierState.getPrev();
        // The expression frame is the lowest one read; frames below it are not included in the
        // result.
        final
        StackState<
            Expression<?>,
            ? extends State
        > expressionState = dotState.getPrev();
        // Arrays.asList yields a fixed-size list, so the four nodes can be read but not added to
        // or removed.
        return Arrays.asList(
            expressionState.getNode(),
            dotState.getNode(),
            identifierState.getNode(),
            getNode()
        );
    }
}
