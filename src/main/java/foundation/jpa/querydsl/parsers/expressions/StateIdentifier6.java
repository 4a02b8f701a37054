/*
 * Parser state for an identifier that follows an expression and a plain token. When the input ends
 * or a comma arrives, it reduces all three symbols through the factory's is method into a select
 * expression, returns to the state below, and passes the same lookahead on.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack layout from the top down is identifier, then a generic Token state, then an Expression
 * state. Only End and Comma are handled here.
 */
public class StateIdentifier6 extends StackState<Identifier, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    public StateIdentifier6(SelectRules factory, Identifier node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
StackState<Expression<?>, ? extends State> exprState = tokenState.getPrev();
State beforeState = exprState.getPrev();
        // The result is given to the state below as a select expression, not an atomic one. Then
        // End is sent again, so that state completes the parse from there.
        return beforeState.visitSelectExpression(getFactory().is(exprState.getNode(), tokenState.getNode(), getNode()))
.visitEnd(symbol);
    }

    @Override public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
StackState<Expression<?>, ? extends State> exprState = tokenState.getPrev();
State beforeState = exprState.getPrev();
        // A comma reduces the same way before the comma is passed on, so each select item is
        // finished before the next one starts.
        return beforeState.visitSelectExpression(getFactory().is(exprState.getNode(), tokenState.getNode(), getNode()))
.visitComma(symbol);
    }

    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> tokenState = getPrev();
StackState<Expression<?>, ? extends State> exprState = tokenState.getPrev();
        return Arrays.asList(exprState.getNode(), tokenState.getNode(), getNode());
    }

}
