/*
 * Reduces a conjunction on the parse stack. The stack holds a left expression, an And symbol and
 * this relational expression, in that order. Any of five lookaheads (end of input, the "as" token,
 * Or, And, Comma) triggers the same reduction. Each handler walks two links down, combines the
 * three nodes through the factory's is method, and hands the result to the state beneath them as a
 * logical-and expression. It then replays the same lookahead on the state that comes back, so
 * nothing is shifted here and three entries leave the stack first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type bounds fix the stack shape: this node is the right operand, the entry below holds the
 * And, and the one under that holds the left operand.
 */
public class StateRelationalExpressionOfAny8
        extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>>
{
    public StateRelationalExpressionOfAny8(SelectRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }


    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // p3 is the state under the whole conjunction, and it receives the reduced result.
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        return p3.visitLogicalAndExpressionOfAny(getFactory().is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitEnd(symbol);
    }
    

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        // Reducing first means the "as" token is handled by the state that receives the finished
        // conjunction, not by this one.
        return p3.visitLogicalAndExpressionOfAny(getFactory().is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitToken(symbol);
    }
    

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        // An Or ends the conjunction here, so the whole and-chain becomes a single operand before
        // the Or is shifted.
        return p3.visitLogicalAndExpressionOfAny(getFactory().is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitOr(symbol);
    }
    

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        // Reducing on And makes chains group to the left: in "a and b and c", a and b are combined
        // first, and the new And is then replayed onto the state holding that result.
        return p3.visitLogicalAndExpressionOfAny(getFactory().is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitAnd(symbol);
    }
    

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        final var p3 = p2.getPrev();
        return p3.visitLogicalAndExpressionOfAny(getFactory().is(p2.getNode(),p1.getNode(),this.getNode()))
                .visitComma(symbol);
    }
    

    /**
     * Returns the three nodes this state reduces, from the bottom of the stack to the top.
     */
    public List<Object> stack() {
        final var p1 = getPrev();
        final var p2 = p1.getPrev();
        return Arrays.asList(p2.getNode(),p1.getNode(),this.getNode());
    }

}
