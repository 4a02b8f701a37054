/*
 * Parser state reached when a closing parenthesis completes the sequence expression, not, in, left
 * parenthesis, expression list, right parenthesis. On each of its three lookaheads (When, Or and
 * And) it pops six cells and builds a relational expression from their nodes with the factory's is
 * method. It hands that result to the state found beneath the first expression, then replays the
 * lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
 * The type parameters list the stack from bottom to top: an expression, Not, In, LPar, a list of
 * expressions, RPar.
 */
public class StateRPar61 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
    public StateRPar61(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Walking down, p0 holds the list, p1 the left parenthesis, p2 In, p3 Not and p4 the
        // left-hand expression. p5 is the state below all six.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        // is receives the six nodes oldest first; for a left expression x and a list [a, b] it
        // gets x, Not, In, "(", [a, b], ")". The result goes through
        // visitRelationalExpressionOfAny rather than an atomic path, and the state this returns
        // then handles When.
        return p5.visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        // Or reduces exactly as When does; these three lookaheads are the only ones this class
        // overrides.
        return p5.visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5.visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Returns the same six nodes in the argument order of is, without reducing or changing the
     * stack; Arrays.asList makes the list fixed-size.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> p0 = getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> p1 = p0.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), p0.getNode(), getNode());
    }

}
