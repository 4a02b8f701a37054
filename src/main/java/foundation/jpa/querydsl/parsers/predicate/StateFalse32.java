/*
 * Parser state after a False literal where Then may follow, alongside comparisons, Is, Not, In,
 * Tilda, Or, And, arithmetic, the "%" token and Dot. Each override runs one fixed sequence:
 * getFactory().is wraps the stored literal, and prev.visitObject pushes it as an expression onto
 * the prior state. The original lookahead is then replayed on the state that call returns. When,
 * Else, RPar and Comma have no override here and fall to the inherited StackState handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the False literal to an expression on the previous state, then replays the lookahead symbol.
public class StateFalse32 extends StackState<False, State> {
    /**
     * prev is the state every reduction returns to; the literal stays raw until a lookahead
     * triggers the wrap.
     */
    public StateFalse32(final QueryRules factory, final False node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Comparison symbols all take this identical route. The operator is interpreted only by
        // the state returned from visitObject, never by this one.
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Is, Not, In and Tilda are replayed in the same way after the literal is reduced.
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Trace for ... false then ...: Then arrives here, is(false) is pushed on prev, and the
        // returned state receives Then. The operand before Then is thus reduced to an expression
        // before Then is handled.
        return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Or and And reduce first as well, so any grouping between them is settled by the later
        // states.
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The "%" token is forwarded through visitToken after the same reduction as the typed
        // symbols.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns the single node held by this state, the False literal, as a fixed-size one-element
     * list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
