package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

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
 * Stack: Minus, UnaryExpression<br/>
 * Reduction to: UnaryExpression<br/>
 */
public class StateUnaryExpression32 extends StackState<Expression, StackState<Minus, ? extends State>> {
    /**
     * Same Minus, UnaryExpression layout. This variant accepts RPar, Or and And as well as
     * arithmetic, but not End or Comma.
     */
    public StateUnaryExpression32(GroupFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The two-level pop yields the state beneath the Minus. That state receives the folded
     * UnaryExpression, and RPar is then replayed on the state it returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * The Minus is folded before Or is handled, so it never spans the logical operator.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is handled like Or: the unary Minus is applied to this operand first.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        return prevState.visitUnaryExpression(getFactory().is(minusState.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        // get rid of minus state
        State prevState = minusState.getPrev();
        // Folding before Plus limits the Minus to the single operand.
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
        // Folding before Star gives unary Minus higher precedence than multiplication.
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
     * Returns both symbols this state stands for: the Minus node, then the operand.
     */
    public List<Object> stack() {
        // get rid of current state
        StackState<Minus, ? extends State> minusState = (StackState<Minus, ? extends State>) getPrev();
        return Arrays.asList(minusState.getNode(), getNode());
    }
}
