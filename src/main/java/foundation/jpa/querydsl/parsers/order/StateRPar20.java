/*
 * Parser state reached after the sequence Not, LPar, expression, RPar. On a following RPar, Or or
 * And, it unwinds three links and builds a logical-and level expression from the four nodes with
 * the OrderRules factory's is method. It hands that value to the state below the Not and forwards
 * the lookahead to the returned state; stack lists the four nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar20
        extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

    public StateRPar20(OrderRules factory, RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar lookahead means this negated group sits inside another parenthesis, as in `(not
     * (a))`. The reduction runs first, and the returned state then handles the outer closing
     * parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p5 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> p4 = p5.getPrev();
        StackState<Not, ? extends State> p3 = p4.getPrev();
        // p2 is the state that preceded the Not, so the whole negation, not just its parenthesised
        // part, is replaced by one logical-and level value.
        State p2 = p3.getPrev();
        return p2.visitLogicalAndExpressionOfAny(
                getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * For `not (a) or b`, the negation is reduced before Or, so it becomes the left operand of the
     * disjunction.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p5 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> p4 = p5.getPrev();
        StackState<Not, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p5 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> p4 = p5.getPrev();
        StackState<Not, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitLogicalAndExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Returns Not, LPar, expression and RPar in input order, leaving the stack intact.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p5 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> p4 = p5.getPrev();
        StackState<Not, ? extends State> p3 = p4.getPrev();
        return Arrays.asList(new Object[] { p3.getNode(), p4.getNode(), p5.getNode(),
                getNode() });
    }
}
