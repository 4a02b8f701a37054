/*
 * Handles the parser step right after an identifier is read, where the next symbol decides what
 * happens to it. On End, the "as" token, Or, And, Comma, the arithmetic operators, the "%" token
 * or Dot, the identifier is wrapped as an atomic expression by the factory's is method. That
 * expression goes to the previous state through visitAtomicExpressionOfAny, and the same symbol is
 * then passed to the state that call returns. A left parenthesis instead pushes a new state on top
 * of this one and leaves the identifier unchanged.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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

public class StateIdentifier13 extends StackState<Identifier, State> {

    /**
     * prev is the state that was current when the identifier was read; every reducing visit method
     * returns its expression to it.
     */
    public StateIdentifier13(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Order matters: End is only looked at here, not consumed. The identifier must become an
        // expression in the previous state before End is delivered. For input a alone, is(a) goes
        // to prev, and the state prev returns then receives End.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        // The parameter is the token named as, so an identifier followed by as is closed off as an
        // expression before the as is dispatched, the same way as End.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitToken(symbol);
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
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitComma(symbol);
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
        // Unlike the other symbols, a left parenthesis is shifted. No expression is built, this
        // state becomes the previous state of the new StateLPar80, and no UnexpectedInputException
        // is declared.
        return new StateLPar80(getFactory(), symbol, this);
    }

    /**
     * Only this state's own node is listed. The list always has exactly one element.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
