/*
 * Parser state holding a single unary expression where comparison tokens or a closing parenthesis
 * may follow. For each accepted lookahead it passes its node to the previous state as a
 * multiplicative expression and replays the token on the returned state. The accepted lookaheads
 * are Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, RPar, Or, And, Plus, Minus,
 * Star, Sl and the token named "%". When is not overridden, so it gets the inherited behaviour.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the node as an Expression and allow any State below, so this state makes
 * no assumption about what lies deeper in the chain.
 */
public class StateUnaryExpressionOfAny4 extends StackState<Expression<?>, State> {

    public StateUnaryExpressionOfAny4(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal o) throws UnexpectedInputException {
        // Only the one level below is read; this state never looks further down the chain.
        State prev = getPrev();

        // Example: for "x = 1", x is held here when Equal arrives; x is folded into a
        // multiplicative expression on prev, and Equal is then handed to the state that step
        // returns.
        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitEqual(o);
    }

    @Override
    public State visitExclEqual(ExclEqual o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitExclEqual(o);
    }

    @Override
    public State visitIs(Is o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitIs(o);
    }

    @Override
    public State visitNot(Not o) throws UnexpectedInputException {
        // Not and In are treated like every other token here: the node is folded first, so
        // whatever precedes them is already a complete multiplicative expression.
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitNot(o);
    }

    @Override
    public State visitIn(In o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitIn(o);
    }

    @Override
    public State visitTilda(Tilda o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitTilda(o);
    }

    @Override
    public State visitGt(Gt o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitGt(o);
    }

    @Override
    public State visitLt(Lt o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitLt(o);
    }

    @Override
    public State visitGtEqual(GtEqual o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitGtEqual(o);
    }

    @Override
    public State visitLtEqual(LtEqual o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitLtEqual(o);
    }

    @Override
    public State visitRPar(RPar o) throws UnexpectedInputException {
        State prev = getPrev();

        // A closing parenthesis also folds first, so in "(x)" x is already raised to a
        // multiplicative expression before RPar is offered to any state below.
        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitRPar(o);
    }

    @Override
    public State visitOr(Or o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitOr(o);
    }

    @Override
    public State visitAnd(And o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitAnd(o);
    }

    @Override
    public State visitPlus(Plus o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitPlus(o);
    }

    @Override
    public State visitMinus(Minus o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitMinus(o);
    }

    @Override
    public State visitStar(Star o) throws UnexpectedInputException {
        State prev = getPrev();

        // Star, Sl and "%" fold the same way as the rest; this state builds nothing itself and
        // only raises its node before the token moves on.
        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitStar(o);
    }

    @Override
    public State visitSl(Sl o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitSl(o);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token o) throws UnexpectedInputException {
        State prev = getPrev();

        return prev.visitMultiplicativeExpressionOfAny(getNode())
                   .visitToken$$$$$(o);
    }

    /**
     * Returns a fixed-size list with exactly one element, this state's node; nothing from the
     * states below is included.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
