/*
 * Implements the parser state for a Not, an opening parenthesis, an expression and a closing
 * parenthesis on top of the stack. On Then, Or or And, each visit method walks three getPrev links
 * to reach the state below the Not. It builds one node with the factory's is from the four
 * entries, bottom to top. It gives that node to the lower state as a logical and-expression, then
 * re-dispatches the same lookahead to the state returned.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State with Not ( Expression ) on the stack; every lookahead reduces it to a logical and-expression.
 */
public class StateRPar48
        extends StackState<
        RPar,
        StackState<
                Expression<?>,
                StackState<LPar, StackState<Not, ? extends State>>>> {


    public StateRPar48(SelectRules factory,
                       RPar node,
                       StackState<
                               Expression<?>,
                               StackState<LPar, StackState<Not, ? extends State>>> prev
                       ) {
        super(factory, node, prev);
    }


    /**
     * Re-dispatching Then after the goto is required because the reduction consumes no input;
     * without visitThen the Then would be lost from the parse.
     */
    @Override
    public State visitThen(Then symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> p11 = p12.getPrev();
        final StackState<Not, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        // The factory's is, not is4 as in the Token-headed state, builds this result, and the goto
        // goes to the logical and-expression level. The negated group is therefore never treated
        // as an atomic expression here.
        return
          p9.visitLogicalAndExpressionOfAny(
          getFactory().is(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitThen(symbol);
    }


    /**
     * Same reduction as for Then, re-dispatching Or.
     */
    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> p11 = p12.getPrev();
        final StackState<Not, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitLogicalAndExpressionOfAny(
          getFactory().is(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitOr(symbol);
    }


    /**
     * Same reduction as for Then, re-dispatching And.
     */
    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> p11 = p12.getPrev();
        final StackState<Not, ? extends State> p10 = p11.getPrev();
        final State p9 = p10.getPrev();
        return
          p9.visitLogicalAndExpressionOfAny(
          getFactory().is(
                p10.getNode(),
                p11.getNode(),
                p12.getNode(),
                getNode()))
          .visitAnd(symbol);
    }


    /**
     * Returns the four handle nodes in the same bottom-to-top order that is receives them, without
     * reducing. The fixed-size list from Arrays.asList rejects adding and removing entries.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> p12 = getPrev();
        final StackState<LPar, StackState<Not, ? extends State>> p11 = p12.getPrev();
        final StackState<Not, ? extends State> p10 = p11.getPrev();
        return
          Arrays.asList(
                 p10.getNode(),
                 p11.getNode(),
                 p12.getNode(),
                 getNode()
               );
    }
}
