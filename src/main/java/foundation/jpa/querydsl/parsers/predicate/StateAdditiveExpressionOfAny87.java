/*
 * Handles the parser step where a left expression, a less-or-equal operator and a right additive
 * expression sit on top of the parse stack. When the next symbol is a closing parenthesis, or,
 * and, or a comma, the three entries are popped and combined by the factory's is method into one
 * relational expression. That expression is handed to the state below, and the state it returns is
 * then given the same symbol. A plus or minus instead pushes a new state on top, so the right
 * operand can keep growing before any comparison is built.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments spell out the stack shape beneath this entry, so each getPrev call
 * reads back the right type without casts.
 */
public class StateAdditiveExpressionOfAny87
        extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny87(QueryRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Walk down two entries: first the operator, then the left operand; the state under them
        // is the one that receives the finished comparison.
        StackState<LtEqual, StackState<Expression<?>, ? extends State>
                > _op___198 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___197 = _op___198.getPrev();
        State _state___196 = _e1___197.getPrev();
        // For a <= b ) this passes (a, <=, b) to is and lets the lower state take the result. The
        // parenthesis is then re-sent to the state that call returns, since the reduction consumes
        // no input.
        return _state___196.visitRelationalExpressionOfAny(getFactory().is(_e1___197.getNode(), _op___198.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>
                > _op___198 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___197 = _op___198.getPrev();
        State _state___196 = _e1___197.getPrev();
        return _state___196.visitRelationalExpressionOfAny(getFactory().is(_e1___197.getNode(), _op___198.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>
                > _op___198 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___197 = _op___198.getPrev();
        State _state___196 = _e1___197.getPrev();
        return _state___196.visitRelationalExpressionOfAny(getFactory().is(_e1___197.getNode(), _op___198.getNode(), getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>
                > _op___198 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___197 = _op___198.getPrev();
        State _state___196 = _e1___197.getPrev();
        return _state___196.visitRelationalExpressionOfAny(getFactory().is(_e1___197.getNode(), _op___198.getNode(), getNode()))
                .visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifting here means that for a <= b + c the comparison waits, and b stays on the stack
        // beneath the plus state.
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus203(getFactory(), symbol, this);
    }


    /**
     * Returns the three stacked values in source order, left operand first.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>
                > _op___198 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___197 = _op___198.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(_e1___197.getNode(), _op___198.getNode(), getNode());
    }
}
