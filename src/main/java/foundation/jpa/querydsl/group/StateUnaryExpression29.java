package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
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
 * Stack: Minus, UnaryExpression<br/>
 * Reduction to: UnaryExpression<br/>
 */
public class StateUnaryExpression29 extends StackState<Expression, StackState<Minus, ? extends State>> {
    /**
     * Same Minus, UnaryExpression layout as the other unary states, but the accepted lookaheads
     * are RPar and Comma rather than End. This variant therefore applies inside parentheses or
     * lists.
     */
    public StateUnaryExpression29(GroupFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Both this state and the Minus state beneath it are popped. The folded UnaryExpression goes
     * to the state below the Minus, and RPar is then replayed on the state it returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // The Minus is folded before RPar is handled, so the closing parenthesis sees one complete
        // operand.
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // The fold happens before Plus is processed, so the Minus applies only to this operand.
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
        // Reducing here gives unary Minus higher precedence than Star.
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
     * The token named "%" is handled the same way as Star and Sl.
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
     * Comma closes the operand. The Minus must already be folded so the element is whole before
     * the separator.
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
     * Returns the Minus node and then the operand, matching the order in the stack comment.
     */
    public List<Object> stack() {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        return Arrays.asList(minusState.getNode(), getNode());
    }
}
