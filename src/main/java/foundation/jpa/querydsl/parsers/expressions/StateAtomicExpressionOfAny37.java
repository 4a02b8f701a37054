/*
 * Parser state reached after an atomic expression, holding that Expression as its node with the
 * state below it as prev. On each listed lookahead (When, Or, And, Plus, Minus, Star, Sl and the
 * "%" token) it reduces: the node is passed through the factory's is3, given to prev as a unary
 * expression, and the same symbol is then visited on the state that call returns. A Dot is shifted
 * instead, and this state stays below the new one. Symbols with no override here get whatever
 * StackState and State do by default.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

/**
 * The set of overridden symbols is what sets this state apart, so adding or removing a visit
 * method changes which inputs end the atomic expression here.
 */
public class StateAtomicExpressionOfAny37 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny37(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Order matters: reduce first, then hand on the symbol unconsumed. For "a or b", with a as
        // node, is3(a) goes to prev, and the state prev returns receives the Or. The new state
        // comes from getPrev(), so this state is dropped rather than kept below it.
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return this.getPrev().visitUnaryExpressionOfAny(this.getFactory().is3(this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        // Shift, not reduce: the Dot joins the parse on top of this state, so the node is not
        // wrapped by is3 yet.
        return new StateDot7(getFactory(), symbol, this);
    }

    /**
     * Only this state's own node is listed; the previous state's entries are not included.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
