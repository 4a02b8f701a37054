/*
 * Parser state for a multiplicative expression over any predecessor; in this variant RPar and
 * Comma reduce, and When has no handler. On comparison, logical, additive, closing-parenthesis and
 * comma symbols it promotes the node to an additive expression through the predecessor's
 * visitAdditiveExpressionOfAny. It then replays the symbol on the state that call returns. Star,
 * Sl and "%" are shifted into the 7-suffixed states with this state beneath them, which continues
 * the product. stack() reports the single node.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * This is a one-frame state: the reductions need only the top node and the predecessor that
 * receives it.
 */
public class StateMultiplicativeExpressionOfAny21 extends StackState<Expression<?>, State>{

    public StateMultiplicativeExpressionOfAny21(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException{
        // Promotion comes first and only the resulting state handles Equal, so in a * b = c the
        // comparison's left side is the full product.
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
    public State visitRPar(RPar symbol) throws UnexpectedInputException{
        // RPar reduces here, which lets a product end a parenthesised group. Matching the
        // parenthesis is left to whichever state the promotion returns.
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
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

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException{
        // Comma also ends the product: in a list such as a * b, c, the product a * b is promoted
        // before the comma is processed.
        return  getPrev().visitAdditiveExpressionOfAny(getNode()).visitComma(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        // The new state receives this frame as its predecessor, so the left factor stays on the
        // stack until the right factor arrives.
        return new StateStar7(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl7(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$7(getFactory(), symbol, this);
    }

    /**
     * The list has one entry, matching the single frame this state owns.
     */
    @Override
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }
}
