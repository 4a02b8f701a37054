/*
 * Parser state for a Null that completes the sequence expression, Is, Null. Each lookahead it
 * accepts (End, the asc, desc and nulls tokens, Or, And and Comma) triggers the same reduction. It
 * walks two links back through the typed prev chain and passes the expression, Is and Null nodes
 * to the factory's is method. That result goes, through visitRelationalExpressionOfAny, to the
 * state found below the expression. The same lookahead is then replayed on whatever state that
 * call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the stack shape below this state, so the two getPrev calls
 * return the Is state and then the expression state without any casts.
 */
public class StateNull1 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

    public StateNull1(OrderRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        // beforeLeft is the state the reduced result returns to. The expression, Is and Null
        // entries above it are not passed on.
        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();

        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();

        State beforeLeft = leftState.getPrev();
        return beforeLeft.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), isState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the three covered nodes oldest first, in the same order they are passed to the
     * factory's is method.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> isState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = isState.getPrev();
        return Arrays.asList(leftState.getNode(), isState.getNode(), getNode());
    }
}
