/*
 * Handles the parser step after an identifier where Then, Or, And, the arithmetic operators, the
 * "%" token or Dot may follow. On any of these, the identifier becomes an atomic expression
 * through the factory's is method and goes to the previous state via visitAtomicExpressionOfAny.
 * The same symbol is then passed on to the state that comes back. A left parenthesis instead
 * pushes StateLPar267 with this state beneath it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only the symbols overridden here are handled by this class; any other symbol goes to the
 * inherited visit method.
 */
public class StateIdentifier138 extends StackState<Identifier, State> {

    public StateIdentifier138(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then is only looked at here. For a THEN, is(a) is handed to prev first and the returned
        // state consumes Then, so the identifier is a finished operand before that keyword is
        // processed.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // No reduction happens for a left parenthesis. The identifier is kept as this state's
        // node, and StateLPar267 is pushed with this state as its previous state.
        return new StateLPar267(getFactory(), symbol, this);
    }

    /**
     * The result always holds just this state's node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
