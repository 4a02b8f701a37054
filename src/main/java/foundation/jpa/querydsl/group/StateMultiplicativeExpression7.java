/*
 * Parser state holding a lone operand with no operator below it. On RPar, Plus, Minus or Comma it
 * pops itself and passes its node, unchanged and without a factory call, to
 * visitAdditiveExpression on the previous state. It then replays the symbol on the state that
 * returns. Star, Sl and the % token are shifted, so a following product is built on this operand
 * first.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression7 extends StackState<Expression, State> {
    public StateMultiplicativeExpression7(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        var prev = getPrev();
        // No combination is needed here; the operand itself becomes the additive expression, for
        // example b standing alone before RPar.
        return prev.visitAdditiveExpression(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAdditiveExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAdditiveExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitAdditiveExpression(getNode()).visitComma(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        return new StateStar5(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl5(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) {
        return new StateToken5(getFactory(), symbol, this);
    }

    /**
     * Only one node, since this single state makes up the whole rule.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
