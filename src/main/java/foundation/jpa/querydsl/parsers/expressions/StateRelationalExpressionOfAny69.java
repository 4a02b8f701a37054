/*
 * Parser state for the right-hand relational expression of an And, sitting above the And symbol
 * and its left expression. On Then, Or or And it reduces left, And and right via the factory's is
 * method into one logical-and expression. It then resumes from the state under the left operand
 * and re-dispatches the lookahead on the state that the resumed state's goto returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;

/**
 * The generic type of prev pins the two entries below to an And symbol and an expression, so the
 * three-entry reduction can read them without casts.
 */
public class StateRelationalExpressionOfAny69 extends StackState<com.querydsl.core.types.Expression<?>, StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny69(SelectRules factory, com.querydsl.core.types.Expression<?> node, StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Walks from the And entry to the left operand and on to the state before it. For p AND q
     * followed by THEN, the factory receives (p, AND, q), and Then is visited afterwards on the
     * goto state.
     */
    public State visitThen(Then symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitThen(symbol);
    }

    public State visitOr(Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * Reducing on And before shifting it yields left grouping for repeated ANDs.
     */
    public State visitAnd(And symbol) throws foundation.rpg.parser.UnexpectedInputException {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        State prevPrevPrev = aPrev.getPrev();
        return prevPrevPrev.visitLogicalAndExpressionOfAny(this.getFactory().is(aPrev.getNode(), prevPrev.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Left operand, And symbol and right operand, bottom to top, as passed to the factory.
     */
    public java.util.List<Object> stack() {
        StackState<And, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> prevPrev = this.getPrev();
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> aPrev = prevPrev.getPrev();
        return java.util.Arrays.asList(new Object[]{aPrev.getNode(), prevPrev.getNode(), this.getNode()});
    }

}
