/*
 * Handles a third parser state with the RPar-over-Expression-over-LPar-over-Token stack, reducing
 * through the SelectRules method is2. Each of its nine overridden lookaheads follows the same
 * path: Then, Or, And, Plus, Minus, Star, Sl, the token named "%" and Dot. It fetches the four
 * entries, calls is2 with their nodes, feeds the result to the state below the token with
 * visitAtomicExpressionOfAny, then re-dispatches the lookahead to the state that comes back. stack
 * returns the four nodes, bottom first.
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
 * The nested generic types spell out the four entries this state expects, from the RPar on top
 * down to the Token, above an arbitrary State.
 */
public class StateRPar95
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
    /**
     * prev must be the expression entry whose chain continues through an LPar and a Token entry.
     * The types enforce that order at construction.
     */
    public StateRPar95(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol)
        throws UnexpectedInputException
    {
        // Three getPrev() calls reach the token entry, and a fourth yields p4, the state the
        // reduction goes back to.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // is2 takes its arguments bottom first: token, LPar, expression, RPar. For t ( e )
        // followed by Then, is2(t, (, e, )) is built, p4 takes it, and Then goes to p4's
        // successor.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Or causes the same is2 reduction before it is forwarded.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // And is not consumed here; it reaches the state returned from p4 after the group is
        // reduced.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // With Plus next, is2 runs first, so the returned state handles Plus.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Minus repeats the reduce-then-forward sequence with the same four nodes.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Star follows the same route. Every visit method must pass the nodes in the same order to
        // is2.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Sl is reduced and forwarded like the operators above.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // The @Named("%") annotation routes the token named "%" here. It is reduced like the other
        // lookaheads.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Dot finishes the set: is2, hand-off to p4, then visitDot on the result.
        return p4.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    public List<Object> stack()
    {
        // Takes the same three steps down as the visit methods, without calling the factory or
        // touching p4.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        // Yields a fixed-size list of the four nodes, ordered token, LPar, expression, RPar.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
