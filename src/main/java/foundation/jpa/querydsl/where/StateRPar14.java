/*
 * Parser state whose top six stack entries are an expression, not, in, '(', an object list and
 * ')', the shape of a negated membership test. On ')', or and and it reduces them. It walks five
 * prev links down to the expression entry and passes all six nodes in input order to the
 * QueryFactory's is method. The result goes to the state beneath through
 * visitRelationalBooleanExpression, and the lookahead is replayed on the state that call returns.
 * The stack method reports the six nodes without altering anything.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Type parameters fix the stack order from the top: RPar, List<Object>, LPar, In, Not, Expression,
 * then any State. Unlike the identifier-call states, the list here holds plain objects rather than
 * expressions.
 */
public class StateRPar14 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>>> {
    public StateRPar14(final QueryFactory queryFactory, final RPar o, final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> prev) {
        super(queryFactory, o, prev);
    }

    @Override
    public State visitRPar(final RPar o) throws UnexpectedInputException {
        // item0 through item4 are the list, '(', in, not and expression entries, each reached from
        // the one above.
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> item0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> item1 = item0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> item2 = item1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> item3 = item2.getPrev();
        final StackState<Expression, ? extends State> item4 = item3.getPrev();
        // si is the state active before the expression was shifted; the reduction returns there.
        final State si = item4.getPrev();
        // The reduced value enters si as a relational boolean expression rather than a generic
        // object. Example: with stack expression, not, in, '(', list, ')' and a following ')', all
        // six collapse into one value on si. The ')' is then handled by the state si returns.
        return si.visitRelationalBooleanExpression(getFactory().is(item4.getNode(), item3.getNode(), item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitRPar(o);
    }

    @Override
    public State visitOr(final Or o) throws UnexpectedInputException {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> item0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> item1 = item0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> item2 = item1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> item3 = item2.getPrev();
        final StackState<Expression, ? extends State> item4 = item3.getPrev();
        final State si = item4.getPrev();
        return si.visitRelationalBooleanExpression(getFactory().is(item4.getNode(), item3.getNode(), item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitOr(o);
    }

    @Override
    public State visitAnd(final And o) throws UnexpectedInputException {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> item0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> item1 = item0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> item2 = item1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> item3 = item2.getPrev();
        final StackState<Expression, ? extends State> item4 = item3.getPrev();
        final State si = item4.getPrev();
        return si.visitRelationalBooleanExpression(getFactory().is(item4.getNode(), item3.getNode(), item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitAnd(o);
    }

    /**
     * Lists the six nodes, expression first and ')' last, as a fixed-size Arrays.asList view.
     */
    public List<Object> stack() {
        final StackState<List<Object>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> item0 = getPrev();
        final StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> item1 = item0.getPrev();
        final StackState<In, StackState<Not, StackState<Expression, ? extends State>>> item2 = item1.getPrev();
        final StackState<Not, StackState<Expression, ? extends State>> item3 = item2.getPrev();
        final StackState<Expression, ? extends State> item4 = item3.getPrev();
        return Arrays.asList(item4.getNode(), item3.getNode(), item2.getNode(), item1.getNode(), item0.getNode(), getNode());
    }
}
