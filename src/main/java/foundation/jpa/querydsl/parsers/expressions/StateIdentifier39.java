/*
 * Parser state for an identifier that may be followed by When, Or, And, arithmetic symbols, the
 * token named "%", a dot or an opening parenthesis; no comparison symbols are handled here. The
 * non-parenthesis visits reduce the identifier through the factory's is method into prev and
 * replay the symbol on the returned state, while LPar shifts to StateLPar135.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("All")
public class StateIdentifier39 extends StackState<Identifier, State> {
    public StateIdentifier39(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // When is lookahead: the identifier must become an atomic expression in the state below
        // before that state can take When.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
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
        // The token named "%" is reduced and replayed like the arithmetic symbols.
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // Shifting makes this state the prev of StateLPar135, so the identifier stays on the stack
        // under it.
        return new StateLPar135(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Only the node goes into the fixed-size list; prev is left out.
        return Arrays.asList(getNode());
    }
}
