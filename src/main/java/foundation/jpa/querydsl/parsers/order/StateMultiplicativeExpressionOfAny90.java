/*
 * Parser state for a multiplicative expression that sits directly on top of some earlier state,
 * holding that expression as its single stack entry. A closing parenthesis, or, and, comma, plus
 * or minus lookahead ends the multiplicative level: the same node is handed unchanged to the
 * previous state as an additive expression, and the lookahead is then replayed on whatever state
 * that returns. A star, slash or the token named "%" instead pushes a new operator state that
 * keeps this one as its predecessor, so the operator's right side is read before any additive
 * reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State after a multiplicative expression; on an additive-level lookahead the expression
 * is passed on as an additive expression, on a multiplicative operator it is shifted.
 */
public class StateMultiplicativeExpressionOfAny90 extends StackState<Expression<?>, State>{

    public StateMultiplicativeExpressionOfAny90(final OrderRules factory, final Expression<?> node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The node is not rebuilt; this reduction only changes which grammar symbol the previous
        // state receives, and the lookahead stays unconsumed until the returned state handles it.
        final State prevState = getPrev();
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prevState = getPrev();
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prevState = getPrev();
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitAnd(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final State prevState = getPrev();
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitComma(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State prevState = getPrev();
        // Comparison symbols have no override in this class, unlike the states reached after a
        // plus or minus; only the lookaheads listed here take the reduce-and-replay path.
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State prevState = getPrev();
        return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Shifting keeps this state as the predecessor, so the left operand stays on the chain and
        // no additive reduction happens while the multiplication is read.
        return new StateStar17(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        return new StateSl17(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) {
        return new StateToken$$$$$17(getFactory(), symbol, this);
    }

    /**
     * The list has one element, the node, and is fixed-size because it comes from Arrays.asList.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
