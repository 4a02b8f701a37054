/*
 * Holds one parsed node and reduces it on a closing parenthesis, Or, And, an arithmetic operator,
 * the "%" token or Dot. The node is passed through getFactory().is to the previous state's
 * visitAtomicExpressionOfAny, and the same symbol is then replayed on the state that comes back.
 * Comparisons, Is, Not, In and Comma are not triggers here and take the inherited StackState
 * handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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

//*****************************************************************************
//** States delegate to other states if they can't handle received symbol
//*****************************************************************************
public class StateObject61 extends StackState<Object, State> {

    public StateObject61(SelectRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The parenthesis is not consumed here; it reaches the state returned after the reduction,
        // which accepts or rejects it.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        // And reduces the node exactly as Or does; the logical symbols get no separate treatment
        // in this state.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$(symbol);
    }
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Gives a fixed-size list with exactly one element, the node, because the Object-typed
     * argument is wrapped rather than spread; a null node yields a list holding null.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList(getNode());
    }
}
