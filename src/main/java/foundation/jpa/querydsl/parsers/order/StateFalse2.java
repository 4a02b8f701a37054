/*
 * Parser state holding a shifted False node, reduced when the lookahead is a comparison symbol (=,
 * !=, is, not, in, tilde, >, <, >=, <=), when, or, and, an arithmetic operator, the percent token
 * or dot. Each override sends the node through the factory's is method and gives the result to the
 * previous state with visitObject. It then replays the unconsumed lookahead on the returned state.
 * The lookahead set matches StateFalse128 except that there is no Else override here.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateFalse2 extends StackState<False, State> {

    public StateFalse2(
        OrderRules factory,
        False node,
        State prev
    ) {
        // Delegates storage to StackState. The node and prev passed here are what every reduction
        // below reads.
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Example with false = y: on =, the factory's result for false is handed to the previous
        // state. The = is then dispatched to the state that visitObject returned, so the
        // comparison sees the reduced object, not the raw False symbol.
        return previous.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Is is reduced before it is handled, just like the two-character comparisons; this state
        // treats every listed symbol the same way.
        return previous.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Tilde follows the same reduce-then-replay path. Only the name of the forwarded visit
        // method changes between overrides.
        return previous.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // When reduces here, but this state has no Else override, unlike StateFalse128. An else
        // arriving here is not handled by any override in this class.
        return previous.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        // Dot also reduces first, so the state that receives the dot has the factory's result in
        // place of the False node.
        return previous.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Reports one stack element, the held False node, as a fixed-size Arrays.asList view.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
