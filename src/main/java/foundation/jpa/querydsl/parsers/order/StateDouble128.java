/*
 * Parser state for a just-shifted number whose handled lookaheads include Else and When, alongside
 * comparisons, or, and, arithmetic and dot, but not end of input or comma. Each of them reduces
 * the number: the factory's is rule converts it, the predecessor receives the result through
 * visitObject, and the lookahead then goes to the state that visitObject returns. Once it has
 * reduced, this state takes no further part, because the returned state is built on the
 * predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble128 extends StackState<Double, State> {

    public StateDouble128(OrderRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // For 2.5 = x, the Equal is not shifted onto the raw Double. is(2.5) goes into the state
        // below first, and that state's successor takes the Equal.
        return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Is and Not follow the same path; the returned state, not this one, decides how the
        // following words combine.
        return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // With In, the number before it is reduced first, so the state that takes In already has
        // the converted value on its stack.
        return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // An Else directly after a number reduces it, so the number is a finished value before the
        // returned state handles the Else.
        return prev.visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A When after the number is replayed the same way. This When is the type from the
        // querydsl parsers package, not from the common symbols.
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
        // And and Or reduce the number before either operator is shifted, so the operator's left
        // side is a single value.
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
        // The token named % is forwarded unchanged; only the Double on this state is converted.
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Dot also reduces first. This state has no handler for end of input or comma, so those
        // symbols take the inherited path.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * The rule covers one symbol, so the list holds only the number, e.g. [2.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
