/*
 * Reduces a finished unary expression to a multiplicative expression when the next symbol can
 * follow one. Each overridden visit method hands the held node to the state below through
 * visitMultiplicativeExpressionOfAny and then replays the same symbol on the state that call
 * returns, so the reduction does not consume the lookahead. Symbols not overridden here go to the
 * inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The only stack entry this state owns is its own node, and everything beneath it is reached
 * through the plain State link, which is all a one-entry reduction needs.
 */
public class StateUnaryExpressionOfAny60 extends StackState<Expression<?>, State> {

    public StateUnaryExpressionOfAny60(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        // The reduction comes first and the symbol second: visiting RPar on this state directly
        // would skip the multiplicative-expression step, so for input "x)" the ')' is seen only
        // after x has been reduced.
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitToken(symbol);
    }

    /**
     * Returns only the one node this state holds, since the reduction it performs covers a single
     * stack entry.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
