/*
 * Parser state for one additive expression whose reducing followers are Then, Or and And. On those
 * tokens it turns its node into a relational expression with the factory's is1 method, gives that
 * expression to the previous state, and re-sends the token to the resulting state. Comparison
 * symbols, Not, In and Tilda each shift to a dedicated successor, as do Plus and Minus. Each
 * successor keeps this state as its predecessor, so this node can serve as the left operand. The
 * successor states differ from those reached in the When and RPar contexts.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny25 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny25(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Only the direct predecessor is needed, because exactly one stack entry is reduced.
        var prev$state1 = getPrev();
        // Then ends the condition, so the expression is closed before Then is processed by the
        // state returned from the predecessor.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitThen(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        // And is likewise handled after reduction, letting the lower state combine this relational
        // expression with what follows.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitAnd(symbol);
    }


    @Override
    public State visitEqual(Equal symbol) {
        // A comparison symbol is shifted rather than reduced, because the expression still awaits
        // a right operand.
        return new StateEqual5(getFactory(), symbol, this);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual5(getFactory(), symbol, this);
    }


    @Override
    public State visitIs(Is symbol) {
        return new StateIs5(getFactory(), symbol, this);
    }


    @Override
    public State visitNot(Not symbol) {
        // Not is shifted as part of the expression, not treated as a terminator.
        return new StateNot45(getFactory(), symbol, this);
    }


    @Override
    public State visitIn(In symbol) {
        return new StateIn8(getFactory(), symbol, this);
    }


    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda5(getFactory(), symbol, this);
    }


    @Override
    public State visitGt(Gt symbol) {
        return new StateGt5(getFactory(), symbol, this);
    }


    @Override
    public State visitLt(Lt symbol) {
        return new StateLt5(getFactory(), symbol, this);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual5(getFactory(), symbol, this);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual5(getFactory(), symbol, this);
    }


    @Override
    public State visitPlus(Plus symbol) {
        // Plus and Minus shift so that an arithmetic chain such as a - b + c finishes before any
        // Then.
        return new StatePlus12(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus96(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        // Only this single node is listed, mirroring the one-entry reduction through is1.
        return Arrays.asList(getNode());
    }
}
