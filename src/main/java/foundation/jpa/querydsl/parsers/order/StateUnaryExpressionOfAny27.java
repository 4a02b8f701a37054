/*
 * Acts as one LR parser stack frame holding a parsed querydsl Expression, with prev as the state
 * directly below it. When one of the overridden lookahead symbols arrives, the visit method drops
 * this frame and hands the expression to the state below through
 * visitMultiplicativeExpressionOfAny. It then replays the same symbol on whatever state that call
 * returns, so the lookahead is never consumed here. Symbols without an override in this class,
 * such as End, Then or the asc, desc and nulls tokens, fall to the inherited StackState handling.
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

// Reduces the unary expression to a multiplicative expression before handling the next symbol.
public class StateUnaryExpressionOfAny27 extends StackState<Expression<?>,State> {

    /**
     * The node is the expression just recognised, and prev is the state that was on top when it
     * was pushed; both go to StackState, and the visit methods read them back through getNode and
     * getPrev.
     */
    public StateUnaryExpressionOfAny27(OrderRules factory,Expression<?> node,State prev) {
        super(factory, node, prev);
    }

    /**
     * The reduction is asked of prev, not this, because the goto for the new nonterminal belongs
     * to the state below this frame. Equal is then replayed on the returned state, which may
     * reduce further before it acts on the symbol.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitLtEqual(symbol);
    }

    /**
     * RPar is one of the accepted lookaheads here, so a unary expression directly before a closing
     * parenthesis is reduced first, and only then is the parenthesis passed on.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitMinus(symbol);
    }

    /**
     * Star, Sl and the token named % take the same path: the expression becomes a multiplicative
     * expression before the state below sees the following symbol.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitToken$$$$$(symbol);
    }

    /**
     * Comma is also replayed unconsumed after the reduction. No check is made in this class, so
     * any UnexpectedInputException comes from the goto or the replay and propagates out unchanged.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        State state=prev.visitMultiplicativeExpressionOfAny(getNode());
        return state.visitComma(symbol);
    }


    /**
     * Lists the node values owned by this frame, here just one expression. Arrays.asList gives a
     * fixed-size list, so adding or removing entries throws UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
