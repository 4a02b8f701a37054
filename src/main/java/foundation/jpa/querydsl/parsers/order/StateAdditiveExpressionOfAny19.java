/*
 * Parser state holding one additive expression directly above an arbitrary state. On RPar, Or, And
 * or Comma it reduces just this node through the factory's is1 method into a relational
 * expression. It gives that result to the previous state and then re-dispatches the token to the
 * state returned. A comparison symbol (Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual,
 * LtEqual) or Plus or Minus is shifted instead. Each shift pushes a state that keeps this one as
 * its predecessor, so the node stays available as the left operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

public class StateAdditiveExpressionOfAny19 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny19(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Only one entry is popped, so the previous state is simply the direct predecessor.
        var prev$state1 = getPrev();
        // A closing parenthesis means no comparison follows. The lone expression is wrapped by is1
        // and RPar is then handled by the state that comes back.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitRPar(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitAnd(symbol);
    }


    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        // A comma likewise ends the expression before the lower state handles the separator.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitComma(symbol);
    }


    @Override
    public State visitEqual(Equal symbol) {
        // Shifting keeps this expression on the stack, so a later reduction can use it as the left
        // side of the comparison.
        return new StateEqual4(getFactory(), symbol, this);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual4(getFactory(), symbol, this);
    }


    @Override
    public State visitIs(Is symbol) {
        return new StateIs4(getFactory(), symbol, this);
    }


    @Override
    public State visitNot(Not symbol) {
        // Not is shifted here like the comparison symbols, so it is read after the expression
        // rather than ending it.
        return new StateNot40(getFactory(), symbol, this);
    }


    @Override
    public State visitIn(In symbol) {
        return new StateIn7(getFactory(), symbol, this);
    }


    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda4(getFactory(), symbol, this);
    }


    @Override
    public State visitGt(Gt symbol) {
        return new StateGt4(getFactory(), symbol, this);
    }


    @Override
    public State visitLt(Lt symbol) {
        return new StateLt4(getFactory(), symbol, this);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual4(getFactory(), symbol, this);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual4(getFactory(), symbol, this);
    }


    @Override
    public State visitPlus(Plus symbol) {
        // Plus and Minus shift as well, so a + b = c finishes a + b before the comparison operator
        // is seen.
        return new StatePlus11(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus90(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        // Only this state's own node is listed, because the reductions here span a single entry.
        return Arrays.asList(getNode());
    }
}
