/*
 * Handles a unary expression on the stack that has no operator left to fold into it. On each
 * accepted lookahead it reduces the unary expression to a multiplicative expression on the state
 * below, passing the node unchanged and without calling the factory. It then replays that
 * lookahead on the state that is returned. The accepted lookaheads are a closing parenthesis, the
 * logical operators, and the additive and multiplicative operators.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The previous state is typed as a plain State because only its goto method is called and its node
 * is never read.
 */
public class StateUnaryExpressionOfAny61 extends StackState<Expression<?>, State> {


    public StateUnaryExpressionOfAny61(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        // Only the grammar category changes here; the same Expression object is passed upward.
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

    /**
     * The star is not shifted here: after the reduction, the state that comes back can shift it
     * and continue the product with the next operand.
     */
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

    /**
     * The Named annotation marks the token spelled "%", which is handled like the other
     * multiplicative operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getNode()).visitToken$(symbol);
    }

    /**
     * Holds a single entry, only this state's expression.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
