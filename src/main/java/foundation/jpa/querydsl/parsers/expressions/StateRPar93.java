/*
 * Reduces the stack when a closing parenthesis sits on top of, going down, an expression, an
 * opening parenthesis and a token. Each of nine lookahead symbols triggers the reduction: Then,
 * Or, And, Plus, Minus, Star, Sl, the token named "%" and Dot. The state walks three links down
 * the StackState chain and passes the four stored nodes to the SelectRules method is. It hands
 * that result to the state beneath the token through visitAtomicExpressionOfAny. The state
 * returned from that call then gets the same lookahead, so this state never consumes it. The stack
 * method returns the same four nodes as a list.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the stack shape: RPar on top, then Expression<?>, LPar and Token,
 * with any State below. Each getPrev() step in the methods relies on this shape and needs no cast.
 */
public class StateRPar93
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
    /**
     * The node is the closing parenthesis and prev is the three-entry chain beneath it. This
     * constructor checks nothing itself, so a chain built wrongly only shows up when a visit
     * method or stack walks it.
     */
    public StateRPar93(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol)
        throws UnexpectedInputException
    {
        // Unwinds one link at a time. p1 is the expression entry, p2 the opening parenthesis and
        // p3 the token. p4 is the state that was current before the token was pushed.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Reduces before passing the lookahead on. The arguments go in source order (token, LPar,
        // expression, RPar), and p4 receives the result. For a stack ending t ( e ) with Then
        // next, is(t, (, e, )) is built once, and only the state p4 returns sees Then.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Same reduction as for Then; only the forwarded symbol differs. Whether the Or is shifted
        // or causes a further reduction is decided by the state reached from p4, not here.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // All nine visit methods pass the same four nodes in the same order, so any change to that
        // order must be made in every one of them.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // For a stack ending t ( e ) with Plus next, the parenthesised group is reduced first. The
        // Plus then goes to the state returned from p4.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Minus is forwarded only after p4 has received the reduced value.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Star follows the same reduce-then-forward order. Sending it to this state's own
        // successor instead of p4's would skip the reduction.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Sl is handled like the other operators: one factory call, one hand-off to p4, then the
        // symbol is passed on.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // The @Named("%") annotation makes this overload serve the token named "%". It is reduced
        // exactly like the dedicated symbol classes.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Dot is the last of the nine lookaheads that reduce here, and the same four-node call
        // comes before it is forwarded.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    public List<Object> stack()
    {
        // Walks the same three links as the visit methods but stops at p3 and builds nothing.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        // Only the four rule symbols are listed.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
