/*
 * Parser state for a just-shifted number whose lookaheads include a closing parenthesis but
 * neither end of input nor comparisons. On each handled symbol it reduces the number through the
 * factory's is rule and gives the result to the predecessor's visitObject. It then replays the
 * symbol on the returned state.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

public class StateDouble110 extends StackState<Double, State> {

    public StateDouble110(OrderRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // For (2.5), the RPar arrives here and is(2.5) is reduced into the state below first. The
        // state that finally consumes the parenthesis therefore sees a value, not a Double.
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A comma reduces the number too. For input such as 1.0, 2.0 inside parentheses, each
        // number is converted before the next one is read.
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
        // Symbols not overridden here are left to the inherited handling from StackState. Adding a
        // new lookahead means adding another handler with this same reduce-then-replay body.
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }


    /**
     * The rule holds only the number, e.g. [2.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
