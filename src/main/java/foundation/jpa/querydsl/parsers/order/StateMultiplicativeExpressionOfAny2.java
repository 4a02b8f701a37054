/*
 * Parser state reached when a multiplicative expression sits on top of the stack above any earlier
 * state; the next symbol decides whether the product goes on or ends. Star, Sl and the token named
 * "%" are shifted: each pushes a new state that holds the symbol and has this state as its
 * predecessor, so the current node waits for a right-hand factor. Each other symbol overridden
 * here causes a reduction. The node is passed to the predecessor's visitAdditiveExpressionOfAny as
 * an additive expression, and the same symbol is then replayed on the state that call returns. The
 * node lives only in this frame, and stack() exposes it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * A one-frame state: the predecessor is typed as plain State because the reduction uses nothing
 * below the top node.
 */
public class StateMultiplicativeExpressionOfAny2 extends StackState<Expression<?>, State>{

    public StateMultiplicativeExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException{
        // The symbol is not consumed here. The predecessor picks the state that follows an
        // additive expression, and only that state acts on Equal, so the comparison sees the whole
        // product this node holds and not just its last factor.
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException{
        // When is one of the symbols that reduce in this state. The variant ending in 21 instead
        // reduces on RPar and Comma and has no When handler.
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException{
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }

    /**
     * This is a shift, not a reduction: the new state keeps this frame beneath it, so both
     * operands are available once the right-hand factor has been read. Because nothing reduces
     * yet, the product is finished before any pending addition or comparison runs.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar2(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl2(getFactory(), symbol, this);
    }

    /**
     * Here the symbol is a generic Token picked out by the name "%", not a dedicated symbol class.
     * It is shifted the same way as Star and Sl.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    /**
     * The list has exactly one entry, because this state owns only its own node; entries from the
     * predecessor are not included.
     */
    @Override
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }
}
