/*
 * Reduces the four top stack frames, a plain token, a left parenthesis, one expression and a right
 * parenthesis, into one atomic expression built by QueryRules.is1. Every overridden visit method
 * follows the chain of StackState frames, builds the expression, hands it to the state beneath the
 * four frames through visitAtomicExpressionOfAny, and replays the lookahead symbol on the state
 * that call returns. The stack shape is the same as in StateRPar78, and only the factory method
 * differs, so moving a call from is1 to is changes which expression the construct produces.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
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

/**
 * The generic signature fixes the frames as RPar over Expression over LPar over Token, which lets
 * each getPrev step below return the right type without casts.
 */
public class StateRPar79 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the expression frame resting on LPar and Token frames; the constructor only
     * links to it and builds nothing yet.
     */
    public StateRPar79(QueryRules factory, RPar currentNode, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, currentNode, prev);
    }

    /**
     * A further right parenthesis belongs to an enclosing construct, so this reduction runs before
     * it is handled.
     */
    @Override
    public State visitRPar(RPar n) throws UnexpectedInputException {
        // sk1 holds the expression, sk2 the left parenthesis, sk3 the leading token.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        // prev is the state beneath the leading token and is the one that takes the reduced
        // expression.
        final State prev = sk3.getPrev();
        // Trace: with frames [t, (, e, )] above state S and lookahead ')', this runs
        // S.visitAtomicExpressionOfAny(is1(t, (, e, ))) and then visitRPar on the state returned.
        // The nodes are passed bottom first.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitRPar(n);
    }

    @Override
    public State visitOr(Or n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitOr(n);
    }

    @Override
    public State visitAnd(And n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // Same reduction; the And is handled only after the state below has taken the atomic
        // expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitAnd(n);
    }

    @Override
    public State visitComma(Comma n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // A comma also ends the construct, so the state below gets a finished expression before
        // the comma.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitComma(n);
    }

    @Override
    public State visitPlus(Plus n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitPlus(n);
    }

    @Override
    public State visitMinus(Minus n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // Sign, star and slash symbols reduce the same way, and the state below then applies the
        // operator.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitMinus(n);
    }

    @Override
    public State visitStar(Star n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitStar(n);
    }

    @Override
    public State visitSl(Sl n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitSl(n);
    }

    /**
     * The Named annotation binds this override to the "%" token, which reduces like the other
     * symbols.
     */
    @Override
    public State visitToken(@Named("%") Token n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitToken(n);
    }

    @Override
    public State visitDot(Dot n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // A dot after the right parenthesis also completes the construct first, so the next state
        // sees the dot after an atomic expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is1(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitDot(n);
    }
    
    /**
     * Lists the four frame nodes bottom first without popping them; Arrays.asList gives a
     * fixed-size list.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        return Arrays.asList(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode());
    }

}
