/*
 * Parser state reached once an expression, an Is and a Null have been pushed in that order. When
 * the lookahead is end of input, the token named as, Or, And or Comma, it reduces those three
 * frames to one expression. Each handler walks two links down the prev chain and passes the three
 * nodes, bottom first, to the factory's is method. It hands the result to the state below the
 * expression as a relational expression, then re-sends the lookahead to the state that goto
 * returns. Any other symbol gets the behaviour inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The generic arguments pin the stack shape this state relies on: Null on top, Is under it, an
 * expression under that, and an unspecified state at the bottom.
 */
public class StateNull1 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull1(SelectRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End end) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // End goes to the state returned by visitRelationalExpressionOfAny, not to prev3. If it
        // were sent to prev3 directly, the freshly built expression would never be on the stack.
        return prev3.visitRelationalExpressionOfAny(is).visitEnd(end);
    }

    @Override
    public State visitToken(@Named("as") Token as) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitToken(as);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitAnd(and);
    }

    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> is = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(is).visitComma(comma);
    }

    /**
     * Returns the frames this state covers in push order. For example, a stack built from x, Is,
     * Null yields [x, Is, Null].
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
