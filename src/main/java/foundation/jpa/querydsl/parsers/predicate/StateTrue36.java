/*
 * Parser state that holds a True literal where When, Or, And, an arithmetic operator, the "%"
 * token or Dot may follow; comparison symbols are not among its handlers. On each of these symbols
 * it wraps the literal with the factory's is rule and gives the result to the previous state
 * through visitObject. It then forwards the same symbol to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * The node, factory and previous state come from StackState. The previous state is the reduction
 * target for every handler.
 */
public class StateTrue36 extends StackState<True, State> {
    public StateTrue36(QueryRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // When reduces like the other symbols. The literal is made an object first, so the lower
        // state receives When with a complete operand beneath it.
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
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
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // The "%" token reaches this method as a Token chosen by its @Named annotation. It is then
        // re-sent unchanged after the reduction.
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Lists only the True node, as one entry.
     */
    public List<Object> stack() {
        // The cast makes the list's element type Object, so the result fits List<Object>.
        return Arrays.asList((Object) getNode());
    }
}
