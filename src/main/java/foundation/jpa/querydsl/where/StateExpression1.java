/*
 * Parser state holding a complete expression with no comparison operator before it on the stack
 * yet. A following comparison token (equals, not-equals, is, not, in, tilde or one of the four
 * ordering operators) is shifted into its own operator state, with this expression as the left
 * operand. On End, Or or And the expression stands alone as a condition. It is reduced through the
 * factory's single-argument is call and handed to the state below, and the same lookahead token is
 * then replayed on whatever state that call returns.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression1 extends StackState<Expression, State> {
    public StateExpression1(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with stack [P, a] and End, P.visitRelationalBooleanExpression(is(a)) yields the
     * next state G, and G.visitEnd(end) continues; the reduction consumes no input, so without the
     * replay the token would be lost.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitRelationalBooleanExpression(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitRelationalBooleanExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State previous = getPrev();
        return previous.visitRelationalBooleanExpression(getFactory().is(getNode())).visitAnd(symbol);
    }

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

    /**
     * Not here follows a left operand, so it is shifted as part of an operator instead of ending
     * the condition.
     */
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
     * One entry only, because this state never looks below its own node.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
