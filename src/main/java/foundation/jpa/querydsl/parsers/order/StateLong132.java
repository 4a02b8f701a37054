/*
 * Keeps one parsed Long value and reduces it when one of these symbols arrives: Then, Or, And,
 * Plus, Minus, Star, Sl, the token named "%" or Dot. The reduction turns the Long into an object
 * with the OrderRules is method and hands that object to the previous state through visitObject.
 * The same symbol is then dispatched to whatever state that call returns. Every other symbol is
 * handled by the methods inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong132 extends StackState<Long, State> {

    /**
     * The factory, the Long and the previous state go straight to StackState, and the getFactory,
     * getNode and getPrev calls below read them back.
     */
    public StateLong132(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // The symbol is replayed on the state that visitObject returns, not on prev itself,
        // because that call can move the parser to a different state. If either call throws
        // UnexpectedInputException, the exception passes through unchanged.
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Arrays.asList yields a fixed-size list with a single element, for example [7] for a node of
     * 7, or [null] if the node is null.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
