/*
 * A parser state that holds the same three-link stack as StateRPar27: opening parenthesis,
 * expression, closing parenthesis. Each visit method reduces them with the OrderRules factory's is
 * method and pushes the result onto the state below as an atomic expression. It then passes the
 * triggering lookahead to the state that push returns. The accepted lookaheads here include Then
 * and leave out Comma and RPar. Those two therefore get no override in this class and fall to the
 * behavior StackState or State supplies for them.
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

// On any lookahead, reduces "( expression )" to an atomic expression and passes the symbol on.
public class StateRPar28 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * node is the closing parenthesis, prev is the expression link, and that link's prev is the
     * opening parenthesis link, all fixed by the generic type.
     */
    public StateRPar28(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        // No fields are added here; everything is kept in the inherited chain.
        super(factory, node, prev);
    }

    /**
     * Each visit method repeats three steps. It walks down to the expression link and the opening
     * parenthesis link. It builds one node with getFactory().is from the three nodes in stack
     * order. It pushes that node onto the state below the opening parenthesis.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        // The symbol goes to the state returned after the push, not to beforeState itself, so the
        // lookahead is judged with the group already reduced.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is and Not end the group the same way; the next state decides what may follow them.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In after the group is forwarded once the group has become one node.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * For (a) >= b, GtEqual reaches the next state only after (a) is a single atomic operand.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Then is handled by this class and not by StateRPar27. The group is reduced first so that
     * Then is read against a finished expression.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Stepping down needs no checks, since the generic type of prev ensures two links lie
        // below this one.
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        // The lookahead passes through unchanged, so the next state consumes the same Then token.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or and And close the group too, so whatever came inside the parentheses stays one atomic
     * operand of the logical operator.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * For the arithmetic lookaheads Plus, Minus, Star and Sl, precedence is left to the state
     * reached after the push.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot is forwarded once the group is reduced, so the next state decides whether it may follow.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        State beforeState = parState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(parState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the opening parenthesis, expression and closing parenthesis, bottom to top, in a
     * fixed-size list. Deeper nodes are left out.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> parState = exprState.getPrev();
        return Arrays.asList(parState.getNode(), exprState.getNode(), getNode());
    }
}
