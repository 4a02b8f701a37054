/*
 * Parser state reached when an additive expression sits directly on the state it was built over.
 * End, OR and AND cannot extend it, so it reduces. The expression goes through the factory's is1
 * into a relational expression, the predecessor takes that as its goto, and the same symbol is
 * replayed to the resulting state. Comparison and membership operators, plus and minus are shifted
 * instead, each to a new state that keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny1 extends StackState<Expression<?>, State> {

    public StateAdditiveExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce, then replay. For input that ends after the expression,
     * prev.visitRelationalExpressionOfAny moves to the relational state over prev, and visitEnd is
     * repeated there, where it may reduce further. The raw Expression cast lets the wildcard node
     * pass to is1.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        val prev = getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val prev = getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val prev = getPrev();
        return prev
                .visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode()))
                .visitAnd(symbol);
    }

    /**
     * Comparison operators shift without reducing, so this expression becomes the left operand of
     * the comparison built later.
     */
    @Override
    public State visitEqual(Equal symbol) {
        return new StateEqual1(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual1(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(Is symbol) {
        return new StateIs1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot3(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn1(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda1(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(Gt symbol) {
        return new StateGt1(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(Lt symbol) {
        return new StateLt1(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual1(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual1(getFactory(), symbol, this);
    }

    /**
     * Plus and minus also shift, keeping the additive rule open so the sum grows before any
     * comparison is formed.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus3(getFactory(), symbol, this);
    }

    /**
     * One stored symbol: the additive expression itself.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{
                getNode()
        });
    }
}
