/*
 * Completes a prefix-minus expression whose Minus token sits in the state directly below this one.
 * On each overridden lookahead it pops both states and builds a new expression by calling the
 * factory's is method with the Minus token and the operand. That result goes to the goto of the
 * state beneath the Minus as a unary expression, the same category as the operand. The lookahead
 * is then replayed on the state the goto returns. The lookahead set here includes End, the token
 * named as, and comma.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the leading minus and the unary expression into a new unary expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny3 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * The type of prev requires the state beneath to carry a Minus node. As a result, every reduce
     * method can read stack1.getNode() as the Minus token without a cast.
     */
    public StateUnaryExpressionOfAny3(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * Two states are popped: stack1 holds the Minus, and stack2 is the state before it. Only
     * stack2's goto receives the combined expression. Example: for -x followed by =, this state
     * holds x, the factory combines the Minus and x, stack2.visitUnaryExpressionOfAny takes the
     * result, and the returned state gets the = token.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // The factory is called only at reduce time, so the combined expression exists only once a
        // lookahead confirms the operand is complete.
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitEqual(symbol);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitExclEqual(symbol);
    }


    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitIs(symbol);
    }


    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitNot(symbol);
    }


    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitIn(symbol);
    }


    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitTilda(symbol);
    }


    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitGt(symbol);
    }


    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitGtEqual(symbol);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitLtEqual(symbol);
    }


    /**
     * End of input also forces the reduction, so a query ending in -x still yields a finished
     * expression before the lower state handles the end symbol.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitEnd(symbol);
    }


    /**
     * The token named as is accepted here, so a negated value can be followed by that keyword.
     * Like every other handler, this one reduces first and then replays the token.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitToken(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitAnd(symbol);
    }


    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitPlus(symbol);
    }


    /**
     * A second Minus after the operand is replayed only after the reduction. In -x - y, the
     * leading Minus is therefore combined with x alone before the lower state sees the next minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitMinus(symbol);
    }


    /**
     * Star and slash also reduce first, so the combined Minus-and-x expression, not x alone,
     * becomes the value the following operator works on.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitStar(symbol);
    }


    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitSl(symbol);
    }


    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitToken$(symbol);
    }


    /**
     * Comma ends the operand too. No handler in this state consumes a symbol itself: each one
     * reduces and delegates.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        State next = stack2.visitUnaryExpressionOfAny(getFactory().is(stack1.getNode(), getNode()));
        return next.visitComma(symbol);
    }


    /**
     * Values bottom to top: first the Minus token as shifted, then the operand.
     */
    public List<Object> stack() {
        // The Minus node is read from the state below, not stored here, so the list always holds
        // two entries, one taken from each of the two states.
        StackState<Minus, ? extends State> stack1 = getPrev();
        return Arrays.<Object>asList(

                stack1.getNode(),

                getNode()
        );
    }
}
