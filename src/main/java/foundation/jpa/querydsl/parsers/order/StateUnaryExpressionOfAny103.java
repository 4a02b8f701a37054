/*
 * Parser state holding an expression that follows a Minus, two frames deep: this frame's prev is
 * the StackState holding the Minus. On each lookahead handled here it pops both frames and builds
 * a unary expression with getFactory().is(minus, expression). It hands that to the state below the
 * Minus through visitUnaryExpressionOfAny and replays the lookahead on the result.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The second generic argument pins prev to a Minus frame, which lets the handlers read the Minus
 * node and reach past it without casts.
 */
public class StateUnaryExpressionOfAny103 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    public StateUnaryExpressionOfAny103(OrderRules factory,
                                        Expression<?> node,
                                        StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // Two-level pop: prev is the Minus frame and prev.getPrev() is the state before it. The
        // Minus and its operand are combined before the RPar is processed.
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        // Example: for -a * b, this state holds a over the Minus. The Star lookahead first
        // combines the two into is(minus, a), so the negation covers a alone, and the Star is then
        // replayed on the state that received that result.
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev().visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final StackState<Minus, ? extends State> prev = getPrev();
        return prev.getPrev()
            .visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), (Expression) getNode()))
            .visitToken$$$$$(symbol);
    }

    /**
     * Lists both frames bottom to top, Minus then expression, because this state's reduction
     * consumes them together.
     */
    public List<Object> stack() {
        final StackState<Minus, ? extends State> prev = getPrev();
        return Arrays.asList(new Object[]{prev.getNode(), getNode()});
    }
}
