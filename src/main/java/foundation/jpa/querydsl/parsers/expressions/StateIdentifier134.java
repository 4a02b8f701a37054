/*
 * Handles the parser step after an identifier is read where comparison operators, IS, NOT, IN, the
 * tilde, ELSE or WHEN can follow, as well as Or, And, the arithmetic operators, the "%" token and
 * Dot. For each of these, the factory's is method wraps the identifier into an atomic expression
 * and the previous state receives it through visitAtomicExpressionOfAny. The symbol is then
 * re-sent to the state that call returns. A left parenthesis is the one symbol shifted without
 * that reduction, and it pushes StateLPar259 above this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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

/**
 * Works like the other identifier states and differs only in which follow symbols trigger the
 * reduction and which left-parenthesis state is pushed. Symbols with no override here go to the
 * inherited visit method.
 */
public class StateIdentifier134 extends StackState<Identifier, State> {

    public StateIdentifier134(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Reduce, then forward: for a = 1, is(a) is given to prev, and the state prev returns
        // receives the equal sign, not this one. The comparison is therefore built over an
        // expression rather than a bare identifier.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // IS, NOT and IN take the same path as the comparison operators, so a IS, a NOT and a IN
        // each start with a already reduced to an atomic expression.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitLtEqual(symbol);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // ELSE and WHEN after an identifier close it off as a complete expression before the
        // keyword is handled by the state returned from prev.
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(
                            getFactory().is(getNode()))
                        .visitWhen(symbol);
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
        // The left parenthesis is shifted rather than used to reduce. The identifier stays
        // unconverted as this state's node, and this state becomes the previous state of
        // StateLPar259.
        return new StateLPar259(getFactory(), symbol, this);
    }

    /**
     * Lists only this state's own node, so the result always has exactly one element and holds
     * none of the previous state's nodes.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
