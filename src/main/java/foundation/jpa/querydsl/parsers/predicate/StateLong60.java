/*
 * Parser state holding a Long literal that follows a < comparison (StateLt3 creates it on a Long).
 * It reduces like the other Long states: the factory's is(...) result goes to the previous state's
 * visitObject, and the lookahead is replayed on the state returned. Only closing parenthesis, or,
 * and, arithmetic, %-token and dot lookaheads are handled here. Comparison symbols such as =, < or
 * in have no method in this class, so a second comparison right after the literal is not reduced
 * by it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateLong60 extends StackState<Long, State>
{
    public StateLong60(QueryRules factory, Long node, State prev)
    {
        super(factory, node, prev);
    }

    /**
     * In a < 5 ), the ) ends the right operand; the 5 is folded into the state below before ) is
     * seen again there.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitRPar(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads also trigger the reduction. In 1 < 2 + 3 the 2 becomes an Object
     * first, and the returned state decides how + binds.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitSl(symbol);
    }

    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitToken(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitDot(symbol);
    }

    /**
     * Reports just the literal.
     */
    public List<Object> stack()
    {
        // Arrays.asList wraps the single Long in a fixed-size list, so callers cannot grow the
        // reported stack.
        return Arrays.asList(this.getNode());
    }
}
