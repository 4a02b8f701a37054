/*
 * Reduces a shifted True once a following symbol ends it, in a state where that symbol may be a
 * comparison, When, an arithmetic or logical operator, the token named "%", or Dot. Every override
 * wraps the node with the factory's is method and gives the result to the previous state's
 * visitObject. It then replays the lookahead on the state that comes back, so the symbol is
 * consumed by whichever state the reduction leads to. Nineteen lookaheads are listed. Among the
 * True states shown, this is the one that accepts comparisons together with When, but not Then,
 * RPar, Comma or Else.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
 * StackState is parameterised with True as the stored node type and State as the type of the
 * previous state and of every visit result.
 */
public class  StateTrue2 extends StackState<True, State>{
    /**
     * The factory provides the is method each reduction calls, and prev is the state that takes
     * over once the True has been reduced.
     */
    public StateTrue2(OrderRules factory, True node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // This is the pattern every method below shares. With Equal next, the True becomes
        // factory.is(node), prev.visitObject moves to the state that follows that value, and that
        // state then receives Equal.
        return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // Is, Not and In are separate lookaheads, and each triggers the same reduction; the
        // keyword itself is handled only by the state reached through visitObject.
        return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        // Tilda is treated like the other comparison symbols: the True is reduced first, and the
        // operator is interpreted afterwards.
        return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // When sits alongside the comparisons here, and the order is the same: the value is built
        // and pushed first, then When is delivered.
        return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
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
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The Token is forwarded unchanged, so the next state gets the same object that was
        // matched here.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Dot closes the True operand as well, so the reduced value, not the raw True, is what the
        // following state sees before the Dot.
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The list holds just this state's node and nothing from the states reached through prev; the
     * cast to Object gives Arrays.asList the List<Object> element type the signature needs.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)getNode());
    }
}
