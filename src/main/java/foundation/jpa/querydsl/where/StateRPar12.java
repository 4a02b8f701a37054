/*
 * Parser state reached once ')' closes an identifier, '(' and an expression list, so the four
 * topmost stack entries are identifier, '(', list and ')'. Each overridden visit method does the
 * same reduction. It walks the prev chain down past those four entries and asks the QueryFactory's
 * is method to combine their nodes. It hands the combined value to the state beneath them through
 * visitObject, then forwards the unconsumed lookahead token to whatever state that call returns.
 * The lookaheads handled here are ')', '+', '-', '*', Sl, '%', '.' and ','. The stack method
 * exposes the same four nodes for inspection.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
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
 * The nested type parameters record the stack shape below this state, so each getPrev call returns
 * a correctly typed entry without casts: RPar on top, then List<Expression>, LPar, Identifier and
 * finally any State.
 */
public class StateRPar12 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * Pushes the ')' token; prev must be the entry holding the expression list, whose own chain
     * continues with '(' and the identifier, as the type parameter requires.
     */
    public StateRPar12(final QueryFactory queryFactory, final RPar o, final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(queryFactory, o, prev);
    }

    @Override
    public State visitRPar(final RPar o) throws UnexpectedInputException {
        // item0 is the entry directly below this one (the list), item1 the '(' and item2 the
        // identifier.
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        // si is the state that was current before the identifier was shifted, so the reduction
        // hands control back there.
        final State si = item2.getPrev();
        // Nodes go to is in input order, identifier first and ')' last. The returned state
        // receives the same ')' because a reduction consumes no input; without that call the token
        // would be lost. Example: with the stack holding identifier, '(', list and ')' and a
        // second ')' arriving, the four entries collapse into one value on si, and the resulting
        // state then handles the second ')'.
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitRPar(o);
    }

    @Override
    public State visitPlus(final Plus o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitPlus(o);
    }

    @Override
    public State visitMinus(final Minus o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitMinus(o);
    }

    @Override
    public State visitStar(final Star o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitStar(o);
    }

    @Override
    public State visitSl(final Sl o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitSl(o);
    }

    @Override
    public State visitToken(final @Named("%") Token o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitToken(o);
    }

    @Override
    public State visitDot(final Dot o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitDot(o);
    }

    @Override
    public State visitComma(final Comma o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitComma(o);
    }

    /**
     * Reads the four nodes bottom to top without popping anything. Arrays.asList gives a
     * fixed-size list, so callers may read it but not add or remove elements.
     */
    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        return Arrays.asList(item2.getNode(), item1.getNode(), item0.getNode(), getNode());
    }
}
