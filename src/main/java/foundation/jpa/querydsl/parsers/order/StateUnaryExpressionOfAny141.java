/*
 * Handles the point where the parser stack holds a left expression, a Star symbol and a right
 * unary expression, and a lookahead shows the product is complete. Each override walks back two
 * links through prev to reach the left operand and the Star entry. It combines the three values
 * with the factory's is method and gives the result to the state below the left operand as a
 * multiplicative expression. It then replays the lookahead on the state that returns. The generic
 * types of prev fix this three-entry stack shape, so the walk needs no runtime checks.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments describe the stack from the top down: this entry holds an expression,
 * the one before it holds a Star, and the one before that holds an expression over any State.
 * Changing the grammar shape means changing these types together with every getPrev chain below.
 */
public class StateUnaryExpressionOfAny141 extends StackState<Expression< ? > , StackState<Star, StackState<Expression< ? > , ? extends State>>> {
    /**
     * prev must be the StackState that pushed the Star, and its own prev must hold the left
     * operand; the constructor type enforces both.
     */
    public StateUnaryExpressionOfAny141(OrderRules factory, Expression< ? > node, StackState<Star, StackState<Expression< ? > , ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Three entries are popped by reading links rather than by mutation. For "a * b =", starState
     * holds the "*" symbol, leftState holds "a", and this node is "b". The combined node is pushed
     * onto outerState, and Equal is then visited on the result.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Star entry, which is directly beneath this unary expression.
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        // The left operand entry, beneath the Star.
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        // outerState is the state that was active before the left operand was pushed, and it is
        // the target of the goto.
        State outerState = leftState.getPrev();
        // The factory gets the left node, the Star symbol itself and the right node in that order.
        // The raw cast drops the wildcard on this state's own node to fit the factory parameter.
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitLtEqual(symbol);
    }

    /**
     * Then likewise completes the pending product before the Then is processed by the outer state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitMinus(symbol);
    }

    /**
     * Reducing on Star makes products group to the left. In "a * b * c", the second "*" arrives
     * while this state holds "a * b". The pair is combined first, and the new Star is then shifted
     * after the combined expression, giving (a * b) * c.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitSl(symbol);
    }

    /**
     * The "%" token shares this level with Star and Sl, so it also reduces the existing product
     * first and is then handled on its own.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
            getFactory().is(leftState.getNode(), starState.getNode(), (Expression)getNode())
        )
        .visitToken$$$$$(symbol);
    }

    /**
     * Gives the three entries this state represents, walking the same prev chain as the visit
     * methods.
     */
    public List<Object> stack() { 
        StackState<Star, StackState<Expression< ? > , ? extends State>> starState = getPrev();
        StackState<Expression< ? > , ? extends State> leftState = starState.getPrev();
        // The order runs from left to right as in the source text: left operand, Star symbol,
        // right operand.
        return Arrays.asList( leftState.getNode(), starState.getNode(), getNode() );
    }    
}
