/*
 * Parser state holding one expression on top of any earlier state. When a comparison operator
 * follows (=, !=, is, not, in, ~, >, <, >= or <=), it shifts: a state for that operator is created
 * with this state as its predecessor, so the expression becomes the left operand of the later
 * comparison. When a closing parenthesis, or, or and follows instead, the lone expression is
 * reduced through the one-argument factory call to a relational boolean expression. That node goes
 * to the state beneath as a goto, and the same lookahead is replayed on the state it returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression2 extends StackState<Expression, State> {

    public StateExpression2(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // The state below decides where parsing continues after the reduction; the parenthesis is
        // then handed on because reducing does not consume it.
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // For a followed by or, the stack loses this frame, gains is(a) in the state below, and
        // that new state then sees the or.
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitAnd(symbol);
    }

    /**
     * Shift methods build nothing yet; they only record the operator token and keep this state
     * reachable through getPrev so the right-hand state can later find the left operand.
     */
    @Override
    public State visitEqual(Equal symbol) {
        return new StateEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(Is symbol) {
        return new StateIs2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot8(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn2(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda2(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(Gt symbol) {
        return new StateGt2(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(Lt symbol) {
        return new StateLt2(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual2(getFactory(), symbol, this);
    }

    /**
     * This state owns a single frame, so the list has exactly one element, the expression.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
