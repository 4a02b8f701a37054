/*
 * Parser state for the right side of a not-equal comparison, with the operator state and the left
 * expression's state below it. On End, OR or AND it pops all three. It then builds the comparison
 * with the factory's is from the left node, the operator and this node. The result goes to the
 * state under the left operand as a relational expression, and the symbol is replayed there.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny10 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny10(QueryRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The prev chain is walked in the order the stack was built. op is the ExclEqual state, lhs is
     * its predecessor, and prev is the state underneath both, which receives the reduced result.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        val op = getPrev();
        val lhs = op.getPrev();
        val prev = lhs.getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is(lhs.getNode(), op.getNode(), (Expression) getNode()))
                .visitEnd(symbol);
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
     * Plus or minus extends the right operand first, so a != b + c compares a against the whole
     * sum.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus57(getFactory(), symbol, this);
    }

    /**
     * Lists the three symbols from bottom to top: left operand, operator, right operand.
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
