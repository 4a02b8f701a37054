/*
 * Reduces the four top stack frames, a plain token, a left parenthesis, a single expression and a
 * right parenthesis, into one atomic expression built by QueryRules.is. Every overridden visit
 * method walks down the StackState chain, builds the expression, gives it to the state beneath the
 * four frames through visitAtomicExpressionOfAny, and then replays the lookahead symbol on the
 * state that call returns. The stack shape matches that of StateRPar79; the two classes differ
 * only in the factory method they call, so which one gets built decides how the construct is
 * turned into an expression.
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
 * The bottom frame here is a Token rather than an Identifier and the middle frame holds one
 * expression rather than a list, which selects the is overload taking a single Expression.
 */
public class StateRPar78 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the expression frame sitting on LPar and Token frames, otherwise the typed
     * getPrev walk below would not match the real chain.
     */
    public StateRPar78(QueryRules factory, RPar currentNode, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, currentNode, prev);
    }

    /**
     * A further right parenthesis closes an outer construct, so this inner one must be reduced
     * before that parenthesis is handled.
     */
    @Override
    public State visitRPar(RPar n) throws UnexpectedInputException {
        // sk1 holds the expression, sk2 the left parenthesis and sk3 the leading token.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        // prev is the state beneath the leading token; it receives the reduced expression and
        // returns the state that goes on parsing.
        final State prev = sk3.getPrev();
        // Trace: with frames [t, (, e, )] above state S and lookahead ')', this runs
        // S.visitAtomicExpressionOfAny(is(t, (, e, ))) and then visitRPar on the result. The
        // lookahead is re-sent, not dropped.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitRPar(n);
    }

    @Override
    public State visitOr(Or n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitOr(n);
    }

    @Override
    public State visitAnd(And n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // Same reduction; the And is shifted only by the state reached after the atomic expression
        // has been pushed.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitAnd(n);
    }

    @Override
    public State visitComma(Comma n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // A comma ends the construct as well, so the state below receives a finished expression
        // before the comma.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitComma(n);
    }

    @Override
    public State visitPlus(Plus n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitPlus(n);
    }

    @Override
    public State visitMinus(Minus n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // Arithmetic symbols trigger the same reduction, and the operator is then applied by the
        // state below to the completed expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitMinus(n);
    }

    @Override
    public State visitStar(Star n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitStar(n);
    }

    @Override
    public State visitSl(Sl n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitSl(n);
    }

    /**
     * The Named annotation binds this override to the "%" token, which reduces exactly like the
     * other symbols.
     */
    @Override
    public State visitToken(@Named("%") Token n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitToken(n);
    }

    @Override
    public State visitDot(Dot n) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // A dot after the right parenthesis also completes the construct first, so the next state
        // sees the dot after an atomic expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitDot(n);
    }
    
    /**
     * Lists the four frame nodes bottom first without changing the chain; the list from
     * Arrays.asList has a fixed size.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Token, ? extends State> sk3 = sk2.getPrev();
        return Arrays.asList(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode());
    }

}
