/*
 * Turns the four nodes on top of a parser stack into one atomic expression: a token, a left
 * parenthesis, an expression and a right parenthesis. The reduction runs when one of the listed
 * follow symbols arrives. Each visit method walks back through four linked StackState frames and
 * hands their nodes, in stack order, to OrderRules.is3. It gives that result to the frame beneath
 * the token through visitAtomicExpressionOfAny, then sends the same lookahead symbol to the state
 * that call returns. stack() exposes the same four nodes without reducing them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape below this frame: RPar on top, then Expression,
 * then LPar, then Token, then any State. Because of that shape, every getPrev chain in this class
 * is type-checked with no casts.
 */
public class StateRPar53  extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
    /**
     * Pushes the right parenthesis onto prev, which must already hold the expression, the left
     * parenthesis and the token in that order; the factory is kept so that the reductions can call
     * is3.
     */
    public StateRPar53(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
      super(factory, node, prev);
    }

    /**
     * For example, with the stack holding token, "(", expression and ")" and the next symbol "=",
     * the four nodes are combined by is3. The result is pushed onto the state under the token, and
     * only then does "=" reach that new state, so the lookahead is never consumed before the
     * reduction.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each getPrev steps one frame down: this frame's predecessor holds the expression, its
        // predecessor the left parenthesis, then the token, then the state the reduction returns
        // to.
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        // The arguments go to is3 in the same bottom-to-top order as stack() returns them;
        // changing that order would pass the parts to the wrong parameters.
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual, followed by replaying ExclEqual on the state after the
     * reduction.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the parenthesised group; the reduction runs before Is is handed
     * on.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Not is treated like the comparison symbols: reduce first, then forward it unchanged.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In follows the same reduce-then-replay pattern, so the atomic expression becomes the left
     * operand seen by whatever state handles In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual below each repeat the identical four-frame reduction and differ
     * only in which visit method receives the symbol afterwards.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * Then, Or and And also end the group; the new atomic expression is built first, and the state
     * below decides how these symbols combine with it.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * The arithmetic symbols Plus, Minus, Star and Sl take the same path: reduce the group, then
     * forward the symbol.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }

    /**
     * Dot likewise triggers the reduction, so a dot after the closing parenthesis applies to the
     * finished atomic expression rather than to the inner expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        var prev = token.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is3(token.getNode(),lpar.getNode(), expr.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Reads the same three predecessor frames as the visit methods, but neither builds nor pushes
     * anything; the list holds the token, left parenthesis, expression and right parenthesis from
     * bottom to top.
     */
    public List<Object> stack() {
        var expr = getPrev();
        var lpar = expr.getPrev();
        var token = lpar.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or replace its entries but
        // cannot add or remove any.
        return Arrays.asList(token.getNode(), lpar.getNode(), expr.getNode(), getNode());
    }
}
