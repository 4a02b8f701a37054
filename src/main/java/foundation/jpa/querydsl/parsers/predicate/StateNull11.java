/*
 * Parser state on top of the sequence expression, Is, Null, where the null test can be reduced.
 * The lookaheads it accepts are Else, When, Or and And. Each of the four handlers walks back two
 * predecessors, builds the node with QueryRules.is from the expression, Is and Null nodes, and
 * passes it to visitRelationalExpressionOfAny on the state below the expression. The lookahead is
 * then replayed unchanged on the state that call returns. Symbols not overridden here go to the
 * inherited handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters record the fixed stack below: an Is state over an expression state over any
 * state.
 */
public class StateNull11 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull11(QueryRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();
        State outerState = exprState.getPrev();

        // The reduction does not consume the Else token; the returned state decides whether to
        // reduce again or shift it.
        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            isState.getNode(),
                            getNode()))
            .visitElse(symbol);
        }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            isState.getNode(),
                            getNode()))
            .visitWhen(symbol);
        }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            isState.getNode(),
                            getNode()))
            .visitOr(symbol);
        }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();
        State outerState = exprState.getPrev();

        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            isState.getNode(),
                            getNode()))
            .visitAnd(symbol);
        }

    /**
     * Returns the three nodes bottom-up: expression, Is, Null.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();

        return Arrays.asList(
            exprState.getNode(),
            isState.getNode(),
            getNode()
        );
    }
    }
