/*
 * Handles the parser step where a left expression, an equals operator and a right additive
 * expression sit on the stack. At end of input, or before or and and, the three entries are popped
 * and passed to the factory's is method. The resulting relational expression goes to the state
 * below, which then receives the same symbol. Plus and minus push a new state instead, extending
 * the right operand first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny9
        extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny9(QueryRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reaching End here means the input finished with a = b. The comparison is(a, =, b) is built,
     * and End is forwarded so the lower states can finish their own reductions.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___40 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___39 = _op___40.getPrev();
        // The state under the left operand is the one that accepts the comparison as a relational
        // expression.
        State _state___38 = _e1___39.getPrev();
        return _state___38.visitRelationalExpressionOfAny(getFactory().is(_e1___39.getNode(), _op___40.getNode(), getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___40 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___39 = _op___40.getPrev();
        State _state___38 = _e1___39.getPrev();
        return _state___38.visitRelationalExpressionOfAny(getFactory().is(_e1___39.getNode(), _op___40.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___40 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___39 = _op___40.getPrev();
        State _state___38 = _e1___39.getPrev();
        return _state___38.visitRelationalExpressionOfAny(getFactory().is(_e1___39.getNode(), _op___40.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus and minus bind tighter than equals here: the comparison is not formed until the
     * additive expression on the right is complete.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus57(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___40 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___39 = _op___40.getPrev();
        return Arrays.asList(_e1___39.getNode(), _op___40.getNode(), getNode());
    }
}
