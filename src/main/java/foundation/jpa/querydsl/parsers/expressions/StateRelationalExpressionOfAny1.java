/*
 * Raises a relational expression one level when the parse reaches end of input, the "as" token,
 * Or, And or Comma. The state below receives the expression as a logical-and expression, and the
 * same symbol is then replayed on the state that call returns.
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
 * Holds a single frame, so the state below is a plain State rather than a nested StackState chain.
 */
public class StateRelationalExpressionOfAny1 extends StackState<Expression<?>, State> {

    public StateRelationalExpressionOfAny1(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State s1 = getPrev();
        return s1.visitLogicalAndExpressionOfAny(getNode()).visitEnd(symbol);
    }

    /**
     * The "as" keyword comes in as a generic Token marked by the Named annotation and ends the
     * expression like the other handled symbols.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        State s1 = getPrev();
        return s1.visitLogicalAndExpressionOfAny(getNode()).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State s1 = getPrev();
        return s1.visitLogicalAndExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State s1 = getPrev();
        return s1.visitLogicalAndExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State s1 = getPrev();
        return s1.visitLogicalAndExpressionOfAny(getNode()).visitComma(symbol);
    }

    /**
     * Holds one element, the stored expression, because this state covers only one frame.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{
                this.getNode()
        });
    }
}
