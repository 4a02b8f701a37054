/*
 * Parser state for a False node whose only accepted lookaheads are When, the Or and And
 * connectives, the arithmetic operators, the "%" token and Dot. Each of them triggers the same
 * reduction: the factory's is method wraps the node, prev.visitObject takes the result, and the
 * lookahead is replayed on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes", "Duplicates", "DuplicatedCode"})
public class StateFalse37 extends StackState<False, State> {
    public StateFalse37(OrderRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    // When is imported from the querydsl parsers package rather than the shared symbol set, but it
    // is reduced and replayed exactly like the other lookaheads.
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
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

    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    // Dot after false still reduces first, so the next state applies the dot to the object built
    // by is, not to the raw False.
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    // Exposes only the held node, as a one-element fixed-size list.
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }


}
