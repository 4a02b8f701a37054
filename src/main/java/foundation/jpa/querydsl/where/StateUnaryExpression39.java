/*
 * Does the same reduction of a Minus followed by an expression, for a parser state that reacts to
 * RPar, Comma, Plus, Minus, Star, Sl or the % token, with no handling for end of input, Or or And.
 * Each handler builds the unary expression with QueryFactory.is from the Minus node and this
 * state's expression. It passes that to the state below the Minus through visitUnaryExpression and
 * replays the symbol on the state returned.
 */
package foundation.jpa.querydsl.where;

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
 * The previous state is typed to carry a Minus node, so each handler reaches both operands and the
 * underlying state with two getPrev steps.
 */
public class StateUnaryExpression39 extends StackState<Expression, StackState<Minus, ? extends State>> {
    public StateUnaryExpression39(QueryFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // With lookahead RPar and a stack [S, Minus, x], this becomes
        // S.visitUnaryExpression(is(Minus, x)). The RPar is then visited on that result, not
        // handled here.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitComma(symbol);
    }

    public List<Object> stack() {
        // Returns the Minus node and then the expression, the order in which they were pushed.
        StackState<Minus, ? extends State> stack1 = getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
