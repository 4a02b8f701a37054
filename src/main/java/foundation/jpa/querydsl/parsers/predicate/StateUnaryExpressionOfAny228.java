/*
 * Parser state for a right operand that sits above an operator token and a left operand on the
 * linked parse stack. Every visit method walks two frames down and passes the left operand,
 * operator token and right operand to the factory's three-argument is. It gives the result to the
 * state beneath the left operand through visitMultiplicativeExpressionOfAny. The same lookahead
 * symbol is then replayed on the state that call returns, so reducing never consumes input. Only
 * the eight overridden symbols trigger this reduction in this class, and stack() reports the three
 * reduced values bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces left operand, operator token and right operand to a multiplicative expression, then handles the lookahead.
public class StateUnaryExpressionOfAny228 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * node is the right operand just parsed; prev must be the operator frame, with the left
     * operand frame under it.
     */
    public StateUnaryExpressionOfAny228(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        // Construction only links the frame above prev; nothing is reduced until one of the
        // lookahead visits below is called.
        super(factory, node, prev);
    }

    @Override
    public State visitThen( Then symbol )
    throws UnexpectedInputException {
        // The frame directly under this one holds the operator token and the frame under that
        // holds the left operand. That frame's own prev is the state that was active before the
        // left operand was pushed, and the declared generic types fix this shape.
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // With stack outer, a, op, b and lookahead Then, the factory builds is(a, op, b) and outer
        // turns it into its follow-up state. Then is visited on that new state rather than on this
        // one, because this frame and the two below it are no longer on the stack.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr( Or symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd( And symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus( Plus symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus( Minus symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar( Star symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // Reducing before the Star is replayed makes a chain group from the left: for a op b * c,
        // the value is(a, op, b) becomes the left operand of the star.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl( Sl symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken( @Named( "%" ) Token symbol )
    throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // This overload's parameter is annotated with the name %; the token is replayed unchanged
        // after the reduction, just as the typed symbols are.
        return outer.visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }
    
    public List<Object> stack() {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        final StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Values are listed bottom first (left operand, operator token, right operand) in a
        // fixed-size list backed by a new array.
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
