package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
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
 * Stack: Minus, UnaryExpression<br/>
 * Reduction to: UnaryExpression<br/>
 */
public class StateUnaryExpression2 extends StackState<Expression, StackState<Minus, ? extends State>> {
    /**
     * The stack is Minus below UnaryExpression. Reducing removes both states at once, so prev must
     * be the state that holds the Minus.
     */
    public StateUnaryExpression2(GroupFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * End is accepted here, so this variant may close the whole input once the pending Minus is
     * folded.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // The factory combines the Minus node with the operand. The result is pushed into the
        // state below the Minus as one UnaryExpression, and End is then replayed there.
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * Every lookahead below repeats the same two-level pop. Only the symbol forwarded at the end
     * differs.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // The pending Minus is applied before the Plus is handled. It therefore binds to this
        // operand alone, not to the following sum.
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // Folding before Star makes the unary Minus bind tighter than multiplication.
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The token named "%" reduces in the same way as Star and Sl.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Comma also ends the operand, so the folded expression is complete before the separator is
     * processed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the two symbols this state stands for, bottom first: the Minus node, then the operand.
     */
    public List<Object> stack() {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // The order matches the stack comment, Minus then UnaryExpression.
        return Arrays.asList(minusState.getNode(), getNode());
    }
}
