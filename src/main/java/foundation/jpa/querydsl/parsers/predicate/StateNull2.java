/*
 * Parser state on top of the sequence expression, Not, Null, where the negated null test can be
 * reduced. On End, Or or And it walks back through the Not and expression states and builds the
 * node with QueryRules.is. The Not token takes the place an Is token has in other states. The node
 * goes to visitRelationalExpressionOfAny on the state below the expression, and the same lookahead
 * is then replayed on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the stack below this state: Not, then an expression, then any
 * state.
 */
public class StateNull2 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    public StateNull2(QueryRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        State outerState = exprState.getPrev();

        // The lookahead is not consumed here; the returned state may reduce further or accept it.
        return outerState
            .visitRelationalExpressionOfAny(
                    getFactory().is(
                            exprState.getNode(),
                            notState.getNode(),
                            getNode()))
            .visitEnd(symbol);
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
