/*
 * Parser state that sits on the stack with a shifted False node and a link to the state beneath
 * it. On any lookahead it handles, it reduces the node to an object through the factory's is
 * method, feeds the object to the previous state's visitObject, and re-dispatches the same
 * lookahead to the returned state, leaving the symbol unconsumed. It accepts the comparison
 * operators, Is, Not, In, Tilda, RPar, the Or and And connectives, the arithmetic operators, the
 * "%" token and Dot, but neither Comma nor Then.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes", "Duplicates", "DuplicatedCode"})
public class StateFalse4 extends StackState<False, State> {
    // Stores the factory, node and previous state for later use through the getters; no reduction
    // happens until a lookahead is visited.
    public StateFalse4(OrderRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    // For false followed by Equal, this state receives Equal, builds is(false), lets prev move to
    // its after-object state, and that state handles Equal. Skipping visitObject would lose the
    // False.
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    // Any UnexpectedInputException from visitObject or from the replayed visit reaches the caller
    // unchanged.
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    // In and Tilda take the same path. The reduction does not inspect the symbol; the symbol only
    // decides which visit method the returned state receives.
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    // RPar reduces the False before the parenthesis is handed on, so the state that receives it
    // already sees a complete object.
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    // After the reduction, the percent-named token is passed on as the same Token instance.
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    // Dot is the last lookahead this class handles; any lookahead not listed here has no method in
    // this class.
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    // Returns only this state's node, in a fixed-size one-element list.
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }


}
