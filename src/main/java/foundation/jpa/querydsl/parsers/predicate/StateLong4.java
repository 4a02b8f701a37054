/*
 * Parser state whose stack top is a Long literal, reached where comparison operators (=, !=, <, >,
 * <=, >=, is, not, in, ~) may follow, as well as arithmetic, and/or, closing-parenthesis, %-token
 * and dot symbols. Every visit method does the same reduction. It passes the Long through the
 * factory's is(...) rule and hands the result to the previous state as an Object. Then it replays
 * the lookahead symbol, which was not consumed, on the state that comes back. So the literal never
 * outlives the first symbol after it: it is folded into the state below before that symbol is
 * examined again.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one Long node above an arbitrary previous State. That link is where the reduction returns,
 * so it must be the state that was current when the literal was shifted.
 */
public class StateLong4 extends StackState<Long, State>
{
    public StateLong4(QueryRules factory, Long node, State prev)
    {
        super(factory, node, prev);
    }

    /**
     * Reduce, then re-dispatch. For input like 5 = x, this state holds 5 when = arrives. is(5) is
     * built, prev.visitObject(...) returns a new state S, and S.visitEqual(symbol) decides what =
     * does there. The symbol is passed along untouched because it has not been consumed yet.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitEqual(symbol);
    }

    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
    }

    public State visitIs(Is symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitIs(symbol);
    }

    /**
     * A not after the literal gets the same reduce-and-replay; whatever state receives the Object
     * decides whether not is valid there.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitNot(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitIn(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitTilda(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
    {
        State prev = this.getPrev();
        return prev.visitObject(this.getFactory().is(this.getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis only folds the literal here. Any further reductions back to the
     * matching open parenthesis are left to the state that visitObject returns.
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
     * Reports the raw Long, not its is(...) form, because while this state is current the
     * reduction has not happened yet.
     */
    public List<Object> stack()
    {
        return Arrays.asList(this.getNode());
    }
}
