/*
 * Parser state for a right operand above a Star frame and a left operand frame on the linked parse
 * stack. Each of the nine visit methods walks two frames down and passes the left operand, Star
 * and right operand to the factory's three-argument is. It gives the result to the state beneath
 * the left operand through visitMultiplicativeExpressionOfAny and replays the lookahead on the
 * state that returns. Reducing before every accepted lookahead keeps products left-grouped and
 * tighter than addition, subtraction and the logical operators. stack() reports the three reduced
 * values bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces left operand, star and right operand to a multiplicative expression, then handles the lookahead.
public class StateUnaryExpressionOfAny246 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * node is the right operand; prev must be the Star frame, with the left operand frame under
     * it.
     */
    public StateUnaryExpressionOfAny246(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        // Nothing is reduced on construction; the reduction waits for one of the lookahead visits
        // below.
        super(factory, node, prev);
    }

    @Override
    public State visitElse( Else symbol )
    throws UnexpectedInputException {
        // The frame under this one holds the Star and the one under that holds the left operand.
        // That frame's prev is the state active before the left operand was pushed, which receives
        // the product.
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // For a * b else, is(a, *, b) is built and passed to outer, and Else is then visited on
        // the state outer returns, not on this one.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen( When symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr( Or symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd( And symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus( Plus symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // For a * b + c, the Plus lookahead reduces the product first, so the sum's left operand
        // is is(a, *, b) and multiplication binds tighter than addition.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus( Minus symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // A following Minus, as in a * b - c, is handled the same way: the product is complete
        // before the Minus is replayed.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar( Star symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // For a * b * c, the second Star reduces is(a, *, b) before being replayed, so the chain
        // groups as (a * b) * c.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl( Sl symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken( @Named( "%" ) Token symbol )
    throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // The % token also closes the product first, so in a * b % c the left side is the finished
        // a * b.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }
    
    public List<Object> stack() {
        final StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Bottom first: left operand, Star symbol, right operand, in a fixed-size list backed by a
        // new array.
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
