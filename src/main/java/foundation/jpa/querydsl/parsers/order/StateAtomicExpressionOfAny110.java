/*
 * Parser state reached after an atomic expression, when a closing parenthesis, a logical or
 * arithmetic operator, a comma, "%" or a dot may come next. A dot is shifted by pushing a
 * StateDot9 that links back to this state. Every other accepted symbol reduces first: the held
 * Expression goes through the factory's is3, the result is handed to the previous state's
 * visitUnaryExpressionOfAny, and the same symbol is then replayed on whatever state that call
 * returns. Symbols without an override here go to the handlers inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
 * Holds one Expression node plus the state below it, and the chain of prev links forms the parse
 * stack. Each reduce continues from getPrev(), so once this state reduces it plays no further
 * part.
 */
public class StateAtomicExpressionOfAny110 extends StackState<Expression<?>, State> {

    public StateAtomicExpressionOfAny110(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The reduce has to happen before the parenthesis is handled. The parenthesis only makes sense
     * to the state reached after the goto on the unary expression, so it is re-sent there rather
     * than consumed here.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Shifting the dot keeps this state as prev of StateDot9, so the node stays on the stack for
     * the later reduce of the dotted path. This handler declares no UnexpectedInputException
     * because it only constructs a state.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot9(getFactory(), symbol, this);
    }

    /**
     * Returns the one symbol this state holds as a fixed-size, one-element list.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
