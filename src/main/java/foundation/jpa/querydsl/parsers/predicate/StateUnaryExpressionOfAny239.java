/*
 * Parser state for an operand that sits directly above a Minus frame on the linked parse stack.
 * Each of the nine visit methods passes the Minus and the operand to the factory's two-argument
 * is. It hands the result to the state beneath the Minus through visitUnaryExpressionOfAny and
 * replays the lookahead on the state that returns. Because every accepted lookahead reduces first,
 * the minus applies only to this one operand, and stack() reports the two reduced values with the
 * Minus first.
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

// Reduces a minus sign and its operand to a unary expression, then handles the lookahead.
public class StateUnaryExpressionOfAny239 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * node is the operand just parsed and prev must be the frame holding the Minus sign; nothing
     * is reduced until a lookahead visit is called.
     */
    public StateUnaryExpressionOfAny239(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse( Else symbol )
    throws UnexpectedInputException {
        // operator is the Minus frame, and its prev is the state that was active before the Minus
        // was pushed, which receives the reduced expression.
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // For stack outer, -, x with lookahead Else, is(-, x) is built and outer returns its next
        // state for that unary expression. Else is then visited there, not on this state, whose
        // frames have been reduced away.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen( When symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr( Or symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd( And symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus( Plus symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus( Minus symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // A second Minus here, as in - x - y, still reduces is(-, x) first, so the later Minus
        // follows an already complete unary expression.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar( Star symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // For - x * y, the Star lookahead first reduces is(-, x), so the product's left operand is
        // the negated x rather than a minus covering x * y.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl( Sl symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken( @Named( "%" ) Token symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // The % token is replayed unchanged after the reduction, like the typed symbols above.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        // Bottom first: the Minus symbol, then the operand, in a fixed-size list backed by a new
        // array.
        return Arrays.asList(operator.getNode(), getNode());
    }
}
