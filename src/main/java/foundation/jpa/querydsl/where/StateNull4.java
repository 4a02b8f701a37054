/*
 * Handles the same expression, Not, Null sequence as StateNull2, but reduces it when a closing
 * parenthesis, Or or And follows instead of End. Each visit method takes the expression two links
 * below and builds the node through the factory's is method from expression, Not and Null in that
 * order. It hands that node to the state below the expression as a relational boolean expression
 * and replays the lookahead there.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateNull4 extends StackState<Null, StackState<Not, StackState<Expression, ? extends State>>> {

    /**
     * prev is typed as a Not entry over an expression entry, which lets the visit methods reach
     * both nodes without casts.
     */
    public StateNull4(QueryFactory factory, Null aNull, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, aNull, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();
        val prev1 = expression0.getPrev();

        return prev1.visitRelationalBooleanExpression(getFactory().is(expression0.getNode(), prev0.getNode(), getNode())).visitRPar(symbol);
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

        return Arrays.asList(expression0.getNode(), prev0.getNode(), getNode());
    }
}
