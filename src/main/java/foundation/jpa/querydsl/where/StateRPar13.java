/*
 * Parser state for the same four-entry stack shape as the comma-accepting state: identifier, '(',
 * expression list and ')'. Each overridden visit method passes these four nodes in input order to
 * the QueryFactory's is method and delivers the result to the state below the identifier via
 * visitObject. It then replays the lookahead token on the state that call returns. The lookaheads
 * handled here are ')', or, and, '+', '-', '*', Sl, '%' and '.', but not ','. This overridden set
 * is all that decides which following tokens end the construct in this context.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * Type parameters fix the stack order from the top: RPar, List<Expression>, LPar, Identifier, then
 * any State. That lets getPrev be chained three times with no casts.
 */
public class StateRPar13 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * Pushes ')' on top of the list entry; the caller must supply a prev whose chain matches the
     * declared shape.
     */
    public StateRPar13(final QueryFactory queryFactory, final RPar o, final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(queryFactory, o, prev);
    }

    @Override
    public State visitRPar(final RPar o) throws UnexpectedInputException {
        // Walk down one entry at a time: list, then '(', then identifier.
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        // si is the state below the identifier, the one that resumes after the reduction.
        final State si = item2.getPrev();
        // The combined value is pushed onto si through visitObject, and ')' is then fed to the
        // state that results, since reducing does not consume it. Example: stack identifier, '(',
        // list, ')' plus an incoming ')' ends with one value on si and that ')' still pending.
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitRPar(o);
    }

    @Override
    public State visitOr(final Or o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitOr(o);
    }

    @Override
    public State visitAnd(final And o) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        final State si = item2.getPrev();
        return si.visitObject(getFactory().is(item2.getNode(), item1.getNode(), item0.getNode(), getNode())).visitAnd(o);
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

    /**
     * Returns the identifier, '(', list and ')' nodes in stack order as a fixed-size Arrays.asList
     * view; nothing is popped.
     */
    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> item0 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> item1 = item0.getPrev();
        final StackState<Identifier, ? extends State> item2 = item1.getPrev();
        return Arrays.asList(item2.getNode(), item1.getNode(), item0.getNode(), getNode());
    }
}
