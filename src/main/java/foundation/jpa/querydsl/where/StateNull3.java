/*
 * Reduces the stacked sequence expression, Is, Null into one node when a closing parenthesis, Or
 * or And follows. Each visit method reaches the state under the expression through two getPrev
 * links and combines the three stacked values with the factory's is method. It feeds the result to
 * that state as a relational boolean expression and forwards the same lookahead to the state
 * returned. End is not among the overridden lookaheads, unlike StateNull2.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateNull3 extends StackState<Null, StackState<Is, StackState<Expression, ? extends State>>> {

    public StateNull3(QueryFactory factory, Null aNull, StackState<Is, StackState<Expression, ? extends State>> prev) {
        super(factory, aNull, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        val prev0 = getPrev();
        val expression0 = prev0.getPrev();
        val prev1 = expression0.getPrev();

        // The symbol is forwarded after the goto, so the state produced by that goto, not this
        // one, consumes the closing parenthesis.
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
