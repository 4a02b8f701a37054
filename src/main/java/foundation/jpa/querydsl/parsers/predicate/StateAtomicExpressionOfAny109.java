/*
 * Parser state reached after an atomic expression has been read in this context, holding that
 * expression as its node and the state below it as prev. On a Dot it shifts: a StateDot9 is
 * created with this state as its prev, so the node stays on the stack for the Dot state. On each
 * of RPar, Or, And, Comma, Plus, Minus, Star, Sl and the token named "%", it reduces instead. The
 * node is passed through the factory's is3 and handed to prev as a unary expression. The same
 * symbol is then replayed on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateAtomicExpressionOfAny109 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny109(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The RPar is not consumed here. Reducing first lets the state under this one decide what the
     * closing parenthesis means. The state returned by visitUnaryExpressionOfAny, not prev itself,
     * is the one that receives the symbol.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        return new StateDot9(getFactory(), symbol, this);
    }

    /**
     * Lists only this state's own node.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list, so callers can replace the element, but adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(getNode());
    }
}
