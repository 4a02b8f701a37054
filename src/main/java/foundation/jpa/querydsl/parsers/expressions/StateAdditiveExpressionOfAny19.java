/*
 * Parser state reached once an additive expression has been read where a closing parenthesis,
 * comma, OR or AND can end it. Each incoming symbol goes to a visit method that returns the next
 * state. Comparison operators, plus and minus are shifted: a new state wraps the symbol and takes
 * this state as its predecessor, so the predecessor links mirror the parser stack. RPar, Or, And
 * and Comma reduce instead: the node becomes a relational expression, that result is handed to the
 * predecessor, and the same symbol is then visited again on the state this produces.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one Expression node; prev is the state that was current before the expression was pushed,
 * and every reduction here resumes from it.
 */
public class StateAdditiveExpressionOfAny19 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny19(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Reduce before consuming: is1 wraps the lone additive expression as a relational one, the
        // predecessor's goto on that result gives a new state, and only then is the RPar visited
        // on it. For "(x)", x is reduced first and the parenthesis is handled by the state after
        // the goto.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Comma follows the same reduce-then-replay path as RPar, Or and And.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitComma(symbol);
    }

    @Override
    public State visitEqual(Equal symbol) {
        // Shift: the new state keeps this one as predecessor, so a later reduction can walk back
        // and read this node as the left operand.
        return new StateEqual4(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) {
        return new StateExclEqual4(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(final Is symbol) {
        return new StateIs4(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot40(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(final In symbol) {
        return new StateIn7(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(final Tilda symbol) {
        return new StateTilda4(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(final Gt symbol) {
        return new StateGt4(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(final Lt symbol) {
        return new StateLt4(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) {
        return new StateGtEqual4(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) {
        return new StateLtEqual4(getFactory(), symbol, this);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Plus and minus shift rather than reduce, so in "a + b = c" the additive expression is
        // extended with b before any comparison starts.
        return new StatePlus11(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus90(getFactory(), symbol, this);
    }

    /**
     * Only the node is listed because this state covers one stack symbol.
     */
    public List<Object> stack() {
        // Arrays.asList over a one-element array returns a fixed-size list, so callers cannot add
        // or remove entries.
        return Arrays.asList(new Object[]{getNode()});
    }
}
