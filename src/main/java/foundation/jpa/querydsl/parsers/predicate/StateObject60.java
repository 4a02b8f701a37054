/*
 * Holds a parsed Object value like StateObject4, but in a context that accepts fewer follow
 * tokens: RPar, Or, And, Plus, Minus, Star, Sl, the "%" token and Dot. On each of them
 * QueryRules.is turns the value into an atomic expression, and that expression goes to the
 * previous state via visitAtomicExpressionOfAny. The token is then re-sent to the resulting state.
 * Equal, ExclEqual, the ordering comparisons, Is, Not, In and Tilda are not overridden here, so
 * they get the inherited behaviour instead of a reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateObject60 extends StackState<Object, State> {

    public StateObject60(QueryRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Replaying the symbol on the state returned by the goto call, not on this, keeps the
        // token unconsumed. Calling visitRPar on this state instead would land back in this same
        // method.
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * One-element list: only the Object value sits on the stack for this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
