/*
 * Parser state holding a number that was just shifted, waiting for the next symbol to decide how
 * to reduce it. Every lookahead handled here performs the same reduction. The factory's is rule
 * turns the number into an object, that object goes to the state below through visitObject, and
 * the lookahead is then replayed on the state that call returns. This state is dropped in the
 * process, because the new state is built from the predecessor and not from this one. The handled
 * lookaheads are comparisons, end of input, the asc, desc and nulls tokens, or, and, comma,
 * arithmetic and dot.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble1 extends StackState<Double, State> {

    public StateDouble1(OrderRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The predecessor is the state that was current before the number was shifted. Handing the
        // reduced value back to it is how the number leaves the stack.
        State prev = getPrev();
        // Order matters here. visitObject must run first to get the state that follows the reduced
        // value, and only that state receives the Equal; giving the Equal to prev directly would
        // skip the value. For 2.5 = x, is(2.5) goes to prev, and the returned state then takes the
        // Equal.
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
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // End of input also forces the reduction. A trailing number such as 2.5 therefore becomes
        // a value before the end marker reaches the state below.
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // For 2.5 asc, the number is reduced first, so the state below already holds the converted
        // value when it receives the asc token.
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
    }

    
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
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
        // The token named % is passed on unchanged to the returned state, like every other
        // lookahead here; only the number is converted.
        return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A dot after a number also reduces it first. Whatever follows the dot is then handled by
        // the state reached after the reduced value, not by this one.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }


    /**
     * The rule for this state holds one symbol, so the list has one element, e.g. [2.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
