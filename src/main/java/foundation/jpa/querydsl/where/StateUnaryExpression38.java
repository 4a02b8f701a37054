/*
 * Reduce step of a table-driven parser for the state that holds an expression pushed right after a
 * Minus, taken when the next symbol is end of input, Or, And, Plus, Minus, Star, Sl or the %
 * token. Each handler takes the Minus node and this state's expression, combines them through the
 * shared QueryFactory's is method, and passes the result as a UnaryExpression to the state below
 * the Minus. It then replays the same symbol on the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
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
 * The second type argument fixes the previous state as one holding a Minus node. Its getNode
 * therefore yields the Minus without a cast, and its own getPrev reaches the state that was
 * current before the Minus was pushed.
 */
public class StateUnaryExpression38 extends StackState<Expression, StackState<Minus, ? extends State>> {
    public StateUnaryExpression38(QueryFactory factory, Expression node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // The reduction must finish before End is handed on, because the state returned by
        // visitUnaryExpression, not this one, decides how end of input is handled. For a stack [S,
        // Minus, x], this computes is(Minus, x), asks S where a UnaryExpression leads, and visits
        // End there.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        // Or is not consumed here, and neither are the operators below. It is passed to the state
        // reached after the reduction, which then handles it.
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
        // The % token takes the same reduction as the symbol handlers above, and the token object
        // is passed on unchanged.
        return stack2.visitUnaryExpression(getFactory().is(stack1.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Returns the two nodes this state owns in stack order, Minus first and then the expression.
     * For "-x" that gives [Minus, x].
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> stack1 = getPrev();
        // Arrays.asList gives a fixed-size list, built anew on each call from the two stack
        // entries.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
