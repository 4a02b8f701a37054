/*
 * Handles a completed multiplicative expression in a context where `Then` can follow it. `*`, `/`
 * and `%` are shifted onto the stack. `Then`, `Or`, `And`, `Plus` and `Minus` reduce the node
 * unchanged into an additive expression on the predecessor state, and then dispatch that lookahead
 * to the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Its predecessor is any `State`, so a reduction is one step down the stack.
 */
public class StateMultiplicativeExpressionOfAny108  extends StackState<Expression<?>,  State> {
    public StateMultiplicativeExpressionOfAny108(QueryRules factory, Expression<?> node, State prevState) {
        super(factory, node, prevState);
    }

    /**
     * With "x then ...", x is handed to the predecessor as an additive expression, and `Then` is
     * then re-dispatched to whatever state that returns.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitMinus(symbol);
    }
    /**
     * `Star`, `Sl` and the `%` token push the `StateStar21`, `StateSl21` and `StateToken21`
     * variants. These are tied to this context, with this state kept as their predecessor.
     */
    @Override
    public State visitStar(Star star) {
        return new StateStar21(this.getFactory(), star, this);
    }

    @Override
    public State visitSl(Sl sl) {
        return new StateSl21(this.getFactory(), sl, this);
    }

    @Override
    public State visitToken(@Named("%") Token token) {
        return new StateToken21(this.getFactory(), token, this);
    }

    /**
     * Only this state's own node is reported.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }

}
