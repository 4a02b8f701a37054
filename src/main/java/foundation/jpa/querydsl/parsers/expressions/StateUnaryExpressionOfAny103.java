/*
 * Completes a unary minus. This state holds an operand expression whose previous state holds the
 * Minus symbol that preceded it. On each accepted lookahead it pops both entries and asks the
 * SelectRules factory's is method to combine the Minus and the operand into one expression. It
 * then hands that result to the state below the Minus as a unary expression and replays the
 * lookahead on the state that transition returns. RPar is among the accepted lookaheads while
 * comma and end of input are not, so this state only covers the lookaheads listed here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The generic bound on the previous state guarantees that it carries a Minus node. This lets the
 * reduction read that node without a cast.
 */
public class StateUnaryExpressionOfAny103
    extends StackState<Expression<?>, StackState<Minus, ? extends State>>
{
    public StateUnaryExpressionOfAny103(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        // The reduction spans two stack entries. The state holding the Minus and the state below
        // it must both be reached, because the new expression is given to the lower one.
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        // For "-x" followed by Plus, prev.getNode() is the Minus and this.getNode() is x. The
        // factory builds one expression from the pair, prevPrev receives it as a unary expression,
        // and Plus is then dispatched to the resulting state.
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevPrev = prev.getPrev();
        return prevPrev.visitUnaryExpressionOfAny(getFactory().is(prev.getNode(), this.getNode())).visitToken$(symbol);
    }

    /**
     * Lists the two stack values this state covers, bottom first: the Minus symbol, then the
     * operand expression.
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
