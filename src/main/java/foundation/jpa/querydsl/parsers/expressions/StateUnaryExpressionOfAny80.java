/*
 * A parser state whose stack top is a unary expression sitting directly above a Minus symbol, so
 * it stands for a sign applied to an operand. Each overridden visit method reduces that pair. It
 * takes the Minus and the expression and asks the SelectRules factory's two-argument is method for
 * the signed expression. It hands that result to the state under the Minus through
 * visitUnaryExpressionOfAny, then replays the unconsumed lookahead on the state that returns. The
 * lookahead set covers Comma as well as the arithmetic, comparison, logical and
 * closing-parenthesis symbols.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

// Reduces the stacked minus sign and this unary expression to a unary
// expression, then handles the lookahead symbol.
public class StateUnaryExpressionOfAny80 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * prev must be the state that holds the Minus token; its own prev is the state that receives
     * the reduced expression.
     */
    public StateUnaryExpressionOfAny80(SelectRules factory, Expression<?> node,
            StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Reducing the sign before any binary operator makes negation bind tightest. For -x = y, the
     * state holds -, x when = arrives, so -x is built and passed down before the comparison is
     * processed.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Only one link is walked here, unlike a binary reduction, because the rule covers just
        // the sign and its operand.
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        // The factory receives the Minus symbol itself rather than a generic token, with the sign
        // first and the operand second. The result goes back to the outer state as a unary
        // expression, not a multiplicative one.
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda, which start predicate forms, see the signed operand as one finished
     * expression.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis reduces the sign inside the group, so (-x) is complete before a lower
     * state matches the parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * A second minus as lookahead still reduces first: in -x - y, the negation of x is completed
     * before the subtraction sign is processed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * With Star next, -x * y becomes (-x) * y, because the signed operand is built before the
     * multiplication is shifted.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Comma is accepted here as well, so a signed value followed by a comma is reduced before the
     * separator is handled.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> opState = getPrev();
        State outerState = opState.getPrev();
        return outerState.visitUnaryExpressionOfAny(getFactory().is(opState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the sign and then its operand, bottom of the stack first; no reduction is performed.
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> opState = getPrev();
        return Arrays.asList(opState.getNode(), getNode());
    }

}
