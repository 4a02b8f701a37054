/*
 * Handles a parser state holding an expression pushed after a Minus, and reduces that pair to a
 * unary expression when the next symbol is RPar, Or, And, Plus, Minus, Star, Sl or the % token.
 * Every handler follows the same path. It reads the Minus from the previous state and the
 * expression from this one, and builds the result with QueryFactory.is. It gives the result to the
 * state beneath the Minus through visitUnaryExpression and replays the lookahead on the state that
 * comes back.
 */
package foundation.jpa.querydsl.where;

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
 * Typing prev as a Minus-holding StackState lets the handlers read the operator node and the
 * next-lower state without casts.
 */
public class StateUnaryExpression40 extends StackState<Expression, StackState<Minus, ? extends State>> {
    public StateUnaryExpression40(QueryFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // For a stack [S, Minus, x] and lookahead RPar, is(Minus, x) goes to
        // S.visitUnaryExpression. The RPar is then given to the returned state, which decides what
        // the parenthesis closes.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Or and And take the same reduction as the arithmetic operators. This state only rebuilds
        // the symbol and forwards the lookahead.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitAnd(symbol);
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
        // The % token is forwarded as received, after the same reduction.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        // Lists the two nodes this reduction consumes, Minus first.
        StackState<Minus, ? extends State> stack1 = getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
