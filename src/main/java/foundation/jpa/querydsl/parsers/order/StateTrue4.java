/*
 * Parser state holding a True token where comparison operators (equal, not-equal, is, not, in,
 * tilde and the four orderings) or a closing parenthesis may follow, as well as boolean,
 * arithmetic, percent and dot operators. Every handler does the same reduction: getFactory().is
 * turns the True into an object, the previous state takes it through visitObject, and the returned
 * state receives the original lookahead. Compared with StateTrue37 and StateTrue61, only the set
 * of handled lookaheads differs.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic arguments fix this frame as one True node over a plain State, so a reduction pops
 * exactly this frame and resumes at prev.
 */
public class StateTrue4 extends StackState<True, State> {

    /**
     * factory supplies the reduction actions, node is the token just shifted, and prev is the
     * state this frame sits on. StackState keeps all three for the getters used below.
     */
    public StateTrue4(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // Example: for true = x, the Equal lookahead first turns true into an object and only then
        // is replayed. The comparison's left side is therefore the reduced object, not the raw
        // token.
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // A closing parenthesis also triggers the reduction, so a True right before ) becomes an
        // object before the returned state deals with the parenthesis.
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
        // The Token parameter is named "%" through @Named, which ties this handler to that
        // terminal. The reduction is the same as in the symbol-typed handlers.
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        return this.<State>getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Single-element view of this frame: only the True node, because the frame holds nothing else.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
