/*
 * Parser state holding Null over Not over an expression. It reduces when the lookahead is end of
 * input, the token named as, Or, And or Comma. Each of the five handlers collects the three nodes
 * in push order and passes them to the factory's is method. It then gives the resulting expression
 * to the state under the expression frame as a relational expression. The lookahead itself is not
 * consumed; it is re-sent to the state returned by that goto. Symbols without an override here are
 * handled as StackState defines.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Typed so that getPrev().getPrev() is statically known to be the expression frame, which lets
 * every handler reach the operand without casts.
 */
public class StateNull2 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull2(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End end) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // The new state, not prev3, receives End. This order keeps the built expression on the
        // stack before end of input is processed.
        return prev3.visitRelationalExpressionOfAny(not).visitEnd(end);
    }

    @Override
    public State visitToken(@Named("as") Token as) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(not).visitToken(as);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(not).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(not).visitAnd(and);
    }

    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> not = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // A Comma also ends the negated null test, and is then handled by the state reached after
        // the goto.
        return prev3.visitRelationalExpressionOfAny(not).visitComma(comma);
    }

    /**
     * Returns the three frames in push order, for example [x, Not, Null] for a stack built from x,
     * Not and Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
