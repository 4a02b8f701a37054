/*
 * Parser state reached when a right parenthesis closes an Expression, Not, In, LPar, list
 * sequence, six stack entries in all. For a Then, Or or And lookahead it pops all six and builds a
 * relational expression through the factory's is rule. It hands that expression to the state below
 * the first Expression via visitRelationalExpressionOfAny, then replays the lookahead on the
 * returned state. Only these three lookaheads are overridden, fewer than the parenthesised-token
 * states take.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar98 extends StackState<RPar, StackState<List<Expression<?>>,
                                StackState<LPar, StackState<In, StackState<Not,
                                StackState<Expression<?>, ? extends State>>>>>>{
    /**
     * Going from the top down, the prev chain must run list, LPar, In, Not, Expression, and the
     * generic type of prev checks that order.
     */
    public StateRPar98(SelectRules factory,
                       RPar node,
                       StackState<List<Expression<?>>,
                               StackState<LPar, StackState<In, StackState<Not,
                                       StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Each getPrev step moves one entry toward the bottom, so p5 holds the leading Expression
        // and p6 is the state that was current before it was shifted.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p2 = p1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p3 = p2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p4 = p3.getPrev();
        StackState<Expression<?>, ? extends State> p5 = p4.getPrev();
        State p6 = p5.getPrev();
        // Worked trace: for the stack Expression, Not, In, LPar, list, RPar with lookahead Or, is
        // receives those six nodes in that order. p6 takes the result as a relational expression,
        // and Or is then visited on the state p6 returns.
        return p6.visitRelationalExpressionOfAny(getFactory().is(p5.getNode(), p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p2 = p1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p3 = p2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p4 = p3.getPrev();
        StackState<Expression<?>, ? extends State> p5 = p4.getPrev();
        State p6 = p5.getPrev();
        return p6.visitRelationalExpressionOfAny(getFactory().is(p5.getNode(), p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p2 = p1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p3 = p2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p4 = p3.getPrev();
        StackState<Expression<?>, ? extends State> p5 = p4.getPrev();
        State p6 = p5.getPrev();
        // As with Then and Or, all six entries become one relational expression before And reaches
        // the state p6 returns.
        return p6.visitRelationalExpressionOfAny(getFactory().is(p5.getNode(), p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Returns the six nodes bottom to top without touching the stack; p6 is left out because it is
     * a State with no node. The second-to-last entry of the list is itself a list.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p2 = p1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p3 = p2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p4 = p3.getPrev();
        StackState<Expression<?>, ? extends State> p5 = p4.getPrev();
        return Arrays.asList(p5.getNode(), p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
