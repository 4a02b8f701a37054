/*
 * Reduces the stacked sequence expression, Not, Null into one node when End, Or or And follows.
 * Each visit method walks two links down to the state under the expression. It builds the node
 * with the factory's is method from the three stacked values and passes it to that state as a
 * relational boolean expression. It then replays the lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

// State of: expr not null _

public class StateNull2 extends StackState<Null, StackState<Not, StackState<Expression, ? extends State>>> {

    public StateNull2(QueryFactory factory, Null aNull, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, aNull, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();
        // prev1 is the state that was current before the expression was pushed, so the reduced
        // node goes there rather than to the Not or expression entries.
        val prev1 = expression0.getPrev();

        return prev1.visitRelationalBooleanExpression(getFactory().is(expression0.getNode(), prev0.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();
        val prev1 = expression0.getPrev();

        return prev1.visitRelationalBooleanExpression(getFactory().is(expression0.getNode(), prev0.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();
        val prev1 = expression0.getPrev();

        return prev1.visitRelationalBooleanExpression(getFactory().is(expression0.getNode(), prev0.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public List<Object> stack() {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();

        // Lists the three entries bottom to top, for example [expression, Not, Null]; states below
        // the expression are left out.
        return Arrays.asList(expression0.getNode(), prev0.getNode(), getNode());
    }
}
