package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Rule <pre>{@code logicalAndExpressionOfAny -> relationalExpressionOfAny}</pre>.
 *
<pre>
 State {
   . relationalExpressionOfAny
 }
</pre>
 */
public class StateRelationalExpressionOfAny1 extends StackState<Expression<?>,State> {

    /**
     * Constructor.
     * @param factory the QueryRules
     * @param node the parameter for State
     * @param prev parameter previous State
     */
    public StateRelationalExpressionOfAny1(final QueryRules factory, final Expression<?> node, final State prev) {
        // prev is the state that was current before the relational expression was pushed, and it
        // receives the reduced value.
        super(factory, node, prev);
    }

    /**
     * On symbol End.
     * <p>
     *     State {
     *          . relationalExpressionOfAny
     *     }
     * </p><p>
     * Call
     * {@code prev.visitLogicalAndExpressionOfAny(logicalAndExpressionOfAny).visitEnd(symbol)}
     * </p>
     * @param symbol given End
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // This is a unit reduction. The same Expression node is passed up as
        // logicalAndExpressionOfAny, with no factory call and no wrapping. End is then re-sent to
        // the resulting state.
        final State _state5 = getPrev();
        return _state5.visitLogicalAndExpressionOfAny(getNode()).visitEnd(symbol);
    }

    /**
     * On symbol Or.
     * <p>
     *     State {
     *          . relationalExpressionOfAny
     *     }
     * </p><p>
     * Call
     * {@code prev.visitLogicalAndExpressionOfAny(logicalAndExpressionOfAny).visitOr(symbol)}
     * </p>
     * @param symbol given Or
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State _state7 = getPrev();
        // The Or lookahead ends this operand, and Or is handed on after the unit reduction.
        return _state7.visitLogicalAndExpressionOfAny(getNode()).visitOr(symbol);
    }

    /**
     * On symbol And.
     * <p>
     *     State {
     *          . relationalExpressionOfAny
     *     }
     * </p><p>
     * Call
     * {@code prev.visitLogicalAndExpressionOfAny(logicalAndExpressionOfAny).visitAnd(symbol)}
     * </p>
     * @param symbol given And
     * @return the visitX method result
     * @throws UnexpectedInputException
     */
    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State _state9 = getPrev();
        // The relational expression becomes the and-level operand before And is handed on.
        return _state9.visitLogicalAndExpressionOfAny(getNode()).visitAnd(symbol);
    }

    /**
     * Current stack: <p>
     *     State {
     *          . relationalExpressionOfAny
     *     }
     * </p>
     * @return List of current Stack
     */
    public List<Object> stack() {
        // Only this state's node is listed; states below are not included.
        return Arrays.asList(getNode());
    }
}
