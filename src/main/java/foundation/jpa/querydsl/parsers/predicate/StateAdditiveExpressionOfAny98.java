/*
 * Handles a left expression, an equals operator and a right additive expression on the stack, in a
 * context where then, or and and may follow. On any of those three it pops all three entries and
 * builds the comparison with the factory's is method. It hands the result to the state below and
 * re-sends the symbol to the state that returns. Plus and minus push a further state, so the right
 * operand is finished first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny98
        extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny98(QueryRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Seeing then means the condition ends here: for a = b then, is(a, =, b) is built before then
     * is processed.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___83 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___82 = _op___83.getPrev();
        // The state beneath the left operand receives the relational expression, so it has to
        // accept that nonterminal.
        State _state___81 = _e1___82.getPrev();
        return _state___81.visitRelationalExpressionOfAny(getFactory().is(_e1___82.getNode(), _op___83.getNode(), getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___83 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___82 = _op___83.getPrev();
        State _state___81 = _e1___82.getPrev();
        return _state___81.visitRelationalExpressionOfAny(getFactory().is(_e1___82.getNode(), _op___83.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___83 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___82 = _op___83.getPrev();
        State _state___81 = _e1___82.getPrev();
        return _state___81.visitRelationalExpressionOfAny(getFactory().is(_e1___82.getNode(), _op___83.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * The plus and minus states pushed here are the same classes the not-equals variant pushes, so
     * arithmetic after = and != continues alike.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        StackState<Equal, StackState<Expression<?>, ? extends State>
                > _op___83 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___82 = _op___83.getPrev();
        return Arrays.asList(_e1___82.getNode(), _op___83.getNode(), getNode());
    }
}
