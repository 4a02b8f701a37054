/*
 * Holds one additive expression above a State predecessor and decides from the next symbol whether
 * that expression is finished. A relational operator, plus or minus is shifted into a new state
 * that has this one as its predecessor. End, the "as" keyword, or, and, and comma close the
 * expression instead: the node is passed through getFactory().is1 and the result is handed to the
 * predecessor as a relational expression.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny1 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny1(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce, then replay: the lookahead End is not consumed here but is re-sent to whatever state
     * the predecessor moves to, so one symbol can drive several reductions before it is consumed.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is1(getNode())).visitEnd(symbol);
    }

    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is1(getNode())).visitToken(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is1(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is1(getNode())).visitAnd(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(
                getFactory().is1(getNode())).visitComma(symbol);
    }

    /**
     * Relational operators are shifted, so with input a = b the = after a leads to StateEqual1,
     * and b is parsed on top of it.
     */
    public State visitEqual(Equal symbol) {
        return new StateEqual1(getFactory(), symbol, this);
    }

    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual1(getFactory(), symbol, this);
    }

    public State visitIs(Is symbol) {
        return new StateIs1(getFactory(), symbol, this);
    }

    public State visitNot(Not symbol) {
        return new StateNot3(getFactory(), symbol, this);
    }

    public State visitIn(In symbol) {
        return new StateIn1(getFactory(), symbol, this);
    }

    public State visitTilda(Tilda symbol) {
        return new StateTilda1(getFactory(), symbol, this);
    }

    public State visitGt(Gt symbol) {
        return new StateGt1(getFactory(), symbol, this);
    }

    public State visitLt(Lt symbol) {
        return new StateLt1(getFactory(), symbol, this);
    }

    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual1(getFactory(), symbol, this);
    }

    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual1(getFactory(), symbol, this);
    }

    /**
     * Plus and minus keep the additive expression growing: in a + b the + is shifted into
     * StatePlus1 instead of a being reduced first.
     */
    public State visitPlus(Plus symbol) {
        return new StatePlus1(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        return new StateMinus3(getFactory(), symbol, this);
    }

    /**
     * Only the node belongs to this state's stack slice.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
