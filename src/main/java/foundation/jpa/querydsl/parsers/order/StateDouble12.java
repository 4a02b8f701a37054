/*
 * Parser state for a just-shifted number, with no comparison symbols among its lookaheads. It
 * handles end of input, the asc, desc and nulls tokens, or, and, comma, arithmetic and dot. Each
 * handler reduces the number with the factory's is rule into the predecessor via visitObject, then
 * forwards the same lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble12 extends StackState<Double, State> {

    public StateDouble12(OrderRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // With 2.5 as the last symbol, End triggers is(2.5), and the End marker is then given to
        // the state reached after that value.
        return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Reducing before asc means the state below holds the converted value when the direction
        // token arrives; this state never consumes the token itself.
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
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // The nulls token is forwarded as is. This state builds nothing from it and only takes the
        // number off the stack first.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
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
        // For 2.5 * 3, the Star arrives here and 2.5 is reduced. The returned state shifts the
        // Star, leaving 3 to be read next.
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
        // Dot is handled the same way; the state returned from visitObject decides what the dot
        // means.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * The rule covers one symbol, so the list holds only the number, e.g. [2.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
