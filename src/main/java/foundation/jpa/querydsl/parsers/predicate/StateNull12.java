/*
 * Parser state on top of the sequence expression, Not, Null, where the negated null test can be
 * reduced. The lookaheads it accepts are Else, When, Or and And. Each of the four handlers walks
 * back through the Not and expression states and calls QueryRules.is with the expression, Not and
 * Null nodes. The Not token takes the place an Is token has in other states. The result goes to
 * the outer state's visitRelationalExpressionOfAny, and the lookahead is replayed on the state
 * that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters record the fixed stack below: a Not state over an expression state over any
 * state.
 */
public class StateNull12 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    public StateNull12(QueryRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        State outerState = exprState.getPrev();

        // The lookahead is not consumed, so the returned state may reduce again or shift it.
        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            notState.getNode(),
                            getNode()))
            .visitElse(symbol);
        }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            notState.getNode(),
                            getNode()))
            .visitWhen(symbol);
        }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            notState.getNode(),
                            getNode()))
            .visitOr(symbol);
        }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            notState.getNode(),
                            getNode()))
            .visitAnd(symbol);
        }

    /**
     * Returns the three nodes bottom-up: expression, Not, Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();

        return Arrays.asList(
            exprState.getNode(),
            notState.getNode(),
            getNode()
        );
    }
    }
