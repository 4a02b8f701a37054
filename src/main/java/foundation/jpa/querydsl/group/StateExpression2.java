/*
 * Holds a single expression on top of any state, where the parser decides whether a comparison
 * follows. The operator tokens Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual and LtEqual
 * are shifted: each pushes a new operator state with this state as its predecessor, so the
 * expression stays on the chain as the left operand. RPar, Or and And instead reduce the
 * expression alone into a relational boolean expression through the factory's one-argument is.
 * That value is handed to the previous state, and the token is replayed on the returned state.
 */
package foundation.jpa.querydsl.group;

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
    public StateExpression2(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A bare expression with no operator still becomes a relational boolean expression, so "a
        // and b" can reduce a on its own once And is seen.
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalBooleanExpression(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitEqual(Equal symbol) {
        // Passing this as prev keeps the expression reachable. StateGt1 and StateGtEqual1 read it
        // back as the left operand through the same link.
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
        // Not after an expression is shifted like the other operators here, not treated as a
        // reduction.
        return new StateNot2(getFactory(), symbol, this);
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
     * Only one value is held, since the previous state's type is unknown here.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
