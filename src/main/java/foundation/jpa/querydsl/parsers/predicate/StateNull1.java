/*
 * Parser state on top of the sequence expression, Is, Null, where the is-null test can be reduced.
 * On End, Or or And it walks back through the two predecessor states and builds the node with
 * QueryRules.is. It hands that node to the state below the expression through
 * visitRelationalExpressionOfAny, then replays the same lookahead on the state that call returns.
 * Symbols not overridden here go to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the exact stack below this state: Is, then an expression, then
 * any state.
 */
public class StateNull1 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull1(QueryRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = isState.getPrev();
        State outerState = exprState.getPrev();

        // The lookahead is not consumed here. Passing it on lets the returned state reduce further
        // or shift it.
        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            isState.getNode(),
                            getNode()))
            .visitEnd(symbol);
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
