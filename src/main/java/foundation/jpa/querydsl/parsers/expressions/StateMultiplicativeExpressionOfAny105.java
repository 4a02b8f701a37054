/*
 * Parser state for a multiplicative expression whose lookahead may be a comparison (Equal,
 * ExclEqual, Gt, Lt, GtEqual, LtEqual), Is, Not, In, Tilda, Else, When, Or, And, Plus or Minus.
 * For each of these the node is reduced to an additive expression at the previous state, and the
 * same symbol is handed to the state that reduction returns. Star, Sl and the "%" token push the
 * operator states numbered 20, chaining back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node held here is a finished operand. Nothing new is built in this class; the reduction only
 * passes the same node upward as an additive expression.
 */
public class StateMultiplicativeExpressionOfAny105 extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny105(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Equal is not consumed here. For input "x = 1", x is held in this state when "="
        // arrives. It becomes an additive expression at the previous state, and "=" is then
        // replayed to whatever state that call returns.
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // Else and When arriving here also end the operand, so the same reduce-then-replay applies
        // and the node never absorbs them.
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAdditiveExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // Star is shifted rather than reduced. This is what makes multiplication bind tighter than
        // Plus, Minus and the comparisons handled above.
        return new StateStar20(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl20(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {
        return new StateToken$20(getFactory(), symbol, this);
    }

    /**
     * One element, because this rule has no operands beneath the node in the same state chain.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
