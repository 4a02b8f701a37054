/*
 * Mirrors StateRPar93 for a second parser state with the same stack shape: closing parenthesis on
 * top of an expression, an opening parenthesis and a token. The difference is that the four nodes
 * go to the SelectRules method is1. On Then, Or, And, Plus, Minus, Star, Sl, the "%" token or Dot,
 * it builds that value and gives it to the state beneath the token via visitAtomicExpressionOfAny.
 * It then re-sends the lookahead to the state that call returns. stack lists the four nodes bottom
 * first.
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
 * Typed as an RPar entry over Expression<?>, LPar and Token entries, so the three getPrev() calls
 * in each method resolve to exactly those entry types.
 */
public class StateRPar94
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
    /**
     * prev has to carry the Expression, LPar and Token entries, in that order going down.
     */
    public StateRPar94(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
    {
        // getFactory, getNode and getPrev in the methods below read back the three values handed
        // up here.
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol)
        throws UnexpectedInputException
    {
        // p1, p2 and p3 are the expression, opening parenthesis and token entries. p4 is the state
        // below them, which the reduction returns to.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // is1 receives token, LPar, expression and RPar in left-to-right source order. Its result
        // goes to p4, and Then is passed to the state p4 yields, not handled by this one.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Identical reduction; the Or lookahead is forwarded unchanged to the state chosen by p4.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // And also closes the parenthesised group before it is acted on. With t ( e ) And, is1
        // runs first and And reaches the successor of p4.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Plus triggers the same is1 call; the returned state decides what Plus does next.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Minus is forwarded only after is1 has built the value and p4 has taken it.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Star repeats the four-node reduction. Any change to the arguments here must match the
        // other eight methods.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Sl reduces the same way, with the symbol passed along afterwards.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Serves the token named "%" through the @Named annotation. Apart from the forwarded
        // method, it matches the other visits.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        State p4 = p3.getPrev();
        // Dot closes the group the same way: is1 first, then visitDot on p4's successor.
        return p4.visitAtomicExpressionOfAny(getFactory().is1(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    public List<Object> stack()
    {
        // Reads the same three links as the visit methods. p3.getPrev() is never read, so nothing
        // beneath the token appears in the list.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();

        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();

        StackState<Token, ? extends State> p3 = p2.getPrev();

        // Arrays.asList gives a fixed-size list of four, ordered token, LPar, expression, RPar.
        // Adding or removing elements throws UnsupportedOperationException.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
