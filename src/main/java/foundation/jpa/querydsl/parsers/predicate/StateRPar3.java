/*
 * Parser state on top of the frames Not, LPar, Expression and RPar, which together form a negated
 * parenthesised expression. On End, Or or And it pops all four frames by walking getPrev() and
 * builds one expression with the four-argument is overload. It feeds that expression to the state
 * below Not as a logical-and expression, then re-sends the lookahead to the resulting state.
 * stack() lists the same four nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar3 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {
    public StateRPar3(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for not (a) at the end of input, the frames Not, LPar, a, RPar meet End and reduce
     * through is(Not, LPar, a, RPar). The state below Not then receives the expression, and End
     * goes to the state it returns.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Not, ? extends State> ruleT4 = ruleT3.getPrev();
        // prev lies below all four frames; the goto is taken from it because the reduced
        // expression replaces everything from Not upward.
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        // The goto uses the logical-and level, not the atomic level used for a bare parenthesised
        // group, so it lands in a different successor state.
        return prev.visitLogicalAndExpressionOfAny(ruleT1).visitEnd(symbol);
    }

    /**
     * Or and And reduce the same way; only the forwarded lookahead differs.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Not, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitLogicalAndExpressionOfAny(ruleT1).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Not, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitLogicalAndExpressionOfAny(ruleT1).visitAnd(symbol);
    }

    /**
     * Nodes in bottom-to-top order, matching the argument order of is.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Not, ? extends State> ruleT4 = ruleT3.getPrev();
        return Arrays.asList(ruleT4.getNode(),ruleT3.getNode(),ruleT2.getNode(),getNode());
    }
}
