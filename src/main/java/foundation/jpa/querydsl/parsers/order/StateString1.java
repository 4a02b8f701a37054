/*
 * Parser state with a just-shifted String value on top, which reduces rather than shifts on every
 * overridden lookahead symbol. Each override turns the string into an Object through the factory's
 * is method, hands that Object to the previous state's visitObject, and then replays the same
 * lookahead symbol against the state returned. The lookahead is therefore not consumed here; it is
 * consumed later by whichever state shifts it. Every override follows this pattern and differs
 * only in which visit method it forwards the symbol to.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * prev is plain State because this state pops only its own node and never inspects or casts
 * anything below it.
 */
public class StateString1 extends StackState<String, State> {

    public StateString1(final OrderRules factory, final String node, final State prev) {
        super(factory, node, prev);
    }

    public@Override State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // prev is read first because the reduction pops this state: the new Object is pushed onto
        // prev, not onto this, so the string state drops out of the stack.
        final State prev = getPrev();
        // The order matters: for input 'abc' = x, "abc" becomes getFactory().is("abc"), prev
        // shifts that Object into its successor, and only then is the Equal replayed, so the
        // comparison sees a complete left operand.
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    public@Override State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        // Any UnexpectedInputException comes from the forwarded calls, for example when the state
        // built by visitObject rejects the replayed symbol.
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    public@Override State visitIs(final Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    public@Override State visitNot(final Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    public@Override State visitIn(final In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    public@Override State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    public@Override State visitGt(final Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    public@Override State visitLt(final Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    public@Override State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    public@Override State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    public@Override State visitEnd(final End symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // At end of input the string is reduced in the same way, so a bare string as the whole
        // input becomes an Object before End is handled.
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    public@Override State visitToken$$$(@Named("asc") final Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The asc and desc keywords are treated like any operator here: the string is reduced to
        // an Object first, then the keyword is replayed to the resulting state.
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
    }

    public@Override State visitToken$$$$(@Named("desc") final Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
    }

    public@Override State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public@Override State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public@Override State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public@Override State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public@Override State visitStar(final Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public@Override State visitSl(final Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public@Override State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    public@Override State visitDot(final Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public@Override State visitToken(@Named("nulls") final Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The token annotated nulls is forwarded through visitToken after the same reduction, so
        // it never reaches a state that still holds a raw String.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    public@Override State visitComma(final Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // A comma is replayed only after the reduction, so the entry before it is already an
        // Object when the comma is processed.
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    public List<Object> stack() {
        // This state covers a single symbol, so the list holds just the string node.
        return Arrays.asList(getNode());
    }
}
