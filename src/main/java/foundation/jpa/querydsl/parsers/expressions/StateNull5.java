/*
 * Parser state for an expression, Is and Null, reduced when the lookahead is a right parenthesis,
 * Or or And. Each handler gathers the three nodes in push order and combines them with the
 * factory's is method. It hands the result to the state under the expression frame as a relational
 * expression. The lookahead then goes to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull5 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull5(SelectRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        // Traced for x, Is, Null followed by RPar: is(x, Is, Null) is built first, so the closing
        // parenthesis is seen only after the null test is one expression.
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // RPar is replayed rather than consumed, letting the state after the goto match it against
        // its opening parenthesis.
        return prev3.visitRelationalExpressionOfAny(nullTest).visitRPar(rPar);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        // Or takes the same reduction path; only the forwarded symbol differs.
        return prev3.visitRelationalExpressionOfAny(nullTest).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        State prev3 = prev2.getPrev();
        Expression<?> nullTest = getFactory().is(prev2.getNode(), prev1.getNode(), getNode());
        return prev3.visitRelationalExpressionOfAny(nullTest).visitAnd(and);
    }

    /**
     * Returns [expression, Is, Null], bottom to top.
     */
    public List<Object> stack() {
        StackState<Is, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
        StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
