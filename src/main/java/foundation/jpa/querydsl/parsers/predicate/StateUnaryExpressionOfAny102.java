/*
 * Parser state for a prefix minus whose operand has just been read, with a Minus entry directly
 * below a unary expression on the parse stack. Each overridden visit method treats its token as
 * lookahead and does not consume it. It combines the Minus and the operand through the rule
 * factory's is overload and hands the result to the state beneath the Minus as a new unary
 * expression. It then replays the same token on the state that call returns. Only the listed
 * lookaheads are handled here; other tokens fall to the inherited behavior.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The generic shape fixes the chain: node is the operand, prev must hold the Minus, so
 * getPrev().getPrev() is the state that was active before the minus sign was read.
 */
@SuppressWarnings("all")
public class StateUnaryExpressionOfAny102 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    public StateUnaryExpressionOfAny102(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * For input "-a)" the stack ends in Minus then a. is(Minus, a) yields one expression, the
     * state below Minus takes it, and only then does the returned state receive the RPar, so the
     * parenthesis closes around the finished negation.
     */
    @Override public State visitRPar(final RPar s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        // The raw cast drops the Expression<?> wildcard. Reduction must happen before the replay
        // because the lower state, not this one, decides what may follow the expression.
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitRPar(s);
    }
    @Override public State visitOr(final Or s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitOr(s);
    }
    @Override public State visitAnd(final And s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitAnd(s);
    }
    @Override public State visitPlus(final Plus s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitPlus(s);
    }
    /**
     * A second Minus after the operand, as in "-a - b", is lookahead here too, so the prefix minus
     * binds to a alone before the subtraction is handled further down.
     */
    @Override public State visitMinus(final Minus s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitMinus(s);
    }
    @Override public State visitStar(final Star s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitStar(s);
    }
    @Override public State visitSl(final Sl s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitSl(s);
    }
    @Override public State visitToken(@Named("%") final Token s) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitToken(s);
    }

    /**
     * Reports the two entries this state spans, bottom first: the Minus token, then the operand
     * expression.
     */
    public List<Object> stack() {
        final StackState<Minus, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
