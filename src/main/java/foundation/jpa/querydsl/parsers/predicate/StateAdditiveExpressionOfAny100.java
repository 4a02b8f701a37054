/*
 * Parser state for the right side of a tilde comparison. Its reduction matches the not-equal case,
 * building the relational expression with the factory's is from the left node, the tilde and this
 * node. The symbols that trigger it are Then, OR and AND. End is not overridden, so input that
 * ends here is rejected.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny100 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny100(QueryRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Then closes the comparison. The three states are popped, the result goes to the state under
     * the left operand, and Then is replayed there to continue whatever rule expects it.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        val op = getPrev();
        val lhs = op.getPrev();
        val prev = lhs.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(lhs.getNode(), op.getNode(), (Expression) getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val op = getPrev();
        val lhs = op.getPrev();
        val prev = lhs.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(lhs.getNode(), op.getNode(), (Expression) getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val op = getPrev();
        val lhs = op.getPrev();
        val prev = lhs.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(lhs.getNode(), op.getNode(), (Expression) getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus or minus binds tighter than the tilde, so a ~ b + c uses b + c as the right operand.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }

    /**
     * Same bottom-to-top layout as the other three-symbol states: left, operator, right.
     */
    public List<Object> stack() {
        val op = getPrev();
        val lhs = op.getPrev();
        return Arrays.asList(new Object[]{
                lhs.getNode(),
                op.getNode(),
                getNode()
        });
    }
}
