/*
 * Parser state entered right after a False literal is shifted, where a comparison, Is, Not, In,
 * Tilda, When, Or, And, arithmetic, the "%" token or Dot may come next. Each visit method runs the
 * same two steps. It wraps the stored literal with the factory's is and hands the result to the
 * state below through visitObject. It then forwards the unchanged lookahead to whatever state that
 * call returns. Symbols without an override here go to the handling inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the False literal to an expression on the previous state, then replays the lookahead symbol.
public class StateFalse2 extends StackState<False, State> {
    /**
     * Stores the literal and the state beneath it. That previous state is the one every reduction
     * resumes, so it has to be the state that was active when the literal was shifted.
     */
    public StateFalse2(final QueryRules factory, final False node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Trace for false = x: Equal arrives here, and is(false) is built through the factory and
        // passed to prev.visitObject, which yields the state that follows an expression.
        // visitEqual is then called on that state. Equal is not consumed here, so the returned
        // state decides whether to shift it or reduce further.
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
        // Is, Not and In take the same reduce-then-replay path. The state returned by visitObject,
        // not this one, decides whether the symbol is valid after an expression.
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
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // When also closes the literal off as an expression before it is processed, so the next
        // state sees an expression followed by When.
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Or and And reduce first as well. Because this state applies one identical reduction to
        // every symbol, any precedence between And, Or and the comparisons is settled by the
        // states reached after visitObject.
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
        // The token named "%" arrives through the generic visitToken rather than a typed method,
        // but it reduces and replays exactly like the typed symbols.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Dot follows the same route: the literal is wrapped before the dot reaches the next
        // state, so that state sees an expression followed by Dot.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Reports what this state holds on the parse stack: only the False node, in a fixed-size list
     * from Arrays.asList that cannot grow or shrink.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
