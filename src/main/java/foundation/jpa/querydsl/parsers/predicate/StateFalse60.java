/*
 * Parser state for a False value, as pushed by StateGt3 when False follows its Gt. Every override
 * reduces the False through the factory's is rule, passes the result to the previous state as an
 * Object, and replays the lookahead on the state that comes back. Unlike StateFalse4, no
 * comparison, Is, Not, In or Tilda lookaheads are overridden here, so a further comparison after
 * this False is not reduced by this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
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

public class StateFalse60 extends StackState<False, State> {

    public StateFalse60(QueryRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // RPar, Or and And end the right-hand operand. The reduce comes first so that the previous
        // state receives the Object before it sees the closing or joining symbol.
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * One-element list holding just the False node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }

}
