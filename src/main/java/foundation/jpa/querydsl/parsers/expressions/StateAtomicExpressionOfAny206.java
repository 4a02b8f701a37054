/*
 * Parser state holding one atomic Expression, with a narrower set of following symbols than the
 * others: Else, When, Or, And, Plus, Minus, Star, Sl and the "%" token. It overrides no comparison
 * symbols. Each of these reduces the node through the factory's is3, passes the result to the
 * previous state's visitUnaryExpressionOfAny and replays the symbol on the state returned. A Dot
 * instead shifts into StateDot12 with this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny206 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny206(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // Else ends the operand like an operator. The wrapped node must reach the previous state
        // first, and the Else is consumed only by the state that call returns.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // Shifting the dot leaves the node unwrapped; StateDot12 receives this state as prev, the
        // same link the reductions use.
        return new StateDot12(getFactory(), symbol, this);
    }

    /**
     * A fixed-size list holding just this state's node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
