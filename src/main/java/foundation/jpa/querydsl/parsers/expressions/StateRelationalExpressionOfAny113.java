/*
 * Parser stack state for a relational expression that sits on top of an And symbol and a left
 * expression. When Else, When, Or or And arrives, it reduces these three entries into one
 * logical-and expression. It then steps back to the state below the left operand, lets that
 * state's visitLogicalAndExpressionOfAny pick the next state, and replays the same symbol on it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;

/**
 * The nested type parameters fix the stack below this state: the previous entry holds an And
 * symbol and the one before it an expression. Each getPrev walk in the methods below is therefore
 * type-checked with no casts.
 */
public class StateRelationalExpressionOfAny113 extends StackState<com.querydsl.core.types.Expression<?>, StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny113(SelectRules factory, com.querydsl.core.types.Expression<?> node, StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * prevPrev is the And entry and aPrev the left operand, whose own prev is the state to resume.
     * For a AND b followed by ELSE, the factory's is method receives (a, AND, b) in source order.
     * The Else symbol is then visited again on the goto state, so it is not consumed here.
     */
    public State visitElse(Else symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitElse(symbol);
    }

    /**
     * Same three-entry reduction as visitElse; only the symbol replayed on the resulting state
     * differs.
     */
    public State visitWhen(When symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitWhen(symbol);
    }

    public State visitOr(Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * Reducing on an And lookahead, before shifting it, makes a AND b AND c group as (a AND b) AND
     * c.
     */
    public State visitAnd(And symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Lists the three entries this state owns from bottom to top, the same left, And, right order
     * the reduction passes to the factory.
     */
    public java.util.List<Object> stack() {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        return java.util.Arrays.asList(new Object[]{aPrev.getNode(), prevPrev.getNode(), this.getNode()});
    }

}
