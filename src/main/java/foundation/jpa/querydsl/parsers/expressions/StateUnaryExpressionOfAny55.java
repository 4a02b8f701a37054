/*
 * Handles the parser step where a Minus has been shifted and an expression follows it, and the
 * next symbol shows that the expression is complete. For each lookahead accepted here, it pops
 * both entries and hands the Minus and the expression to the factory's is method. The result goes
 * to the state below the Minus as a unary expression, and the same lookahead is then replayed on
 * the state that call returns. The replay is needed because this reduction does not consume the
 * lookahead, so the state below still decides whether to shift it or reduce again.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The second type parameter records that the state beneath this one holds the Minus, so a
 * reduction can read both the operator and the state under it.
 */
public class StateUnaryExpressionOfAny55 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {


    /**
     * Creating the state only links the node to the previous state; nothing is combined until a
     * lookahead arrives.
     */
    public StateUnaryExpressionOfAny55(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Recovers the state that holds the Minus: its node is the operator, and its own previous
        // state is where the stack returns once both entries are popped.
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        // Example: for input "- a" followed by End, the factory builds one expression from the
        // Minus and a, the outer state takes it as a unary expression, and End is then fed to the
        // state that call yields, so the surrounding rules can finish.
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * The Named annotation selects the token spelled "as", so an alias after a negated operand
     * first closes that operand.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * A comma ends the operand in the same way, so in "-a, b" the "-a" is reduced before the
     * separator is handled.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star, slash and percent also reduce first, so in "-a * b" the Minus and a are combined
     * before the star is shifted.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        State outer = prevStack.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(prevStack.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Lists the two stacked nodes from bottom to top, Minus first and then the expression.
     */
    public List<Object> stack() {
        // Uses the same cast as the visit methods, but reads only the Minus node, so the list
        // mirrors exactly the two entries a reduction pops.
        StackState<Minus, ? extends State> prevStack = (StackState<Minus, ? extends State>) getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
