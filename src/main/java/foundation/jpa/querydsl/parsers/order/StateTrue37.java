/*
 * Parser state reached after a True token, where boolean, arithmetic, percent, dot or When symbols
 * may follow. On each lookahead handled here, it turns the held True into an object through the
 * factory and hands that object to the state below. It then replays the same lookahead on whatever
 * state comes back, so the reduction consumes no input.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue37 extends StackState<True, State> {

    /**
     * factory supplies the reduction action, node is the shifted True, and prev is the state this
     * frame sits on and returns to when reducing.
     */
    public StateTrue37(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        // Reduce then replay: getPrev().visitObject receives factory.is(node) and returns the next
        // state. That state, not this one, then sees the When symbol, so the When is handled only
        // after the True has become an object.
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Exposes the one value this frame keeps on the parse stack, the True node. The state below is
     * reached only through getPrev and is not listed here.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
