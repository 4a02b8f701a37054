/*
 * Reduces the four top stack frames, an identifier, a left parenthesis, an expression list and a
 * right parenthesis, into one atomic expression. Each overridden visit method walks down the
 * linked StackState chain, passes the four nodes to QueryRules.is, hands the result to the state
 * found beneath them through visitAtomicExpressionOfAny, and then sends the same lookahead symbol
 * to the state that call returns. The lookahead is not consumed by the reduction; it is only
 * processed once the stack has been shortened. The stack method reads the four frames without
 * popping them.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * The generic signature fixes the exact frame layout, so each getPrev step below yields the right
 * node type without casts; an instance must only be placed on a chain with that layout.
 */
public class StateRPar77 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * currentNode is the right parenthesis just shifted; prev must be the expression-list frame,
     * which itself rests on the LPar and Identifier frames.
     */
    public StateRPar77(QueryRules factory, RPar currentNode, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, currentNode, prev);
    }

    /**
     * Another right parenthesis closes an enclosing construct, so this reduction has to finish
     * first and the state below then decides what that parenthesis means.
     */
    @Override
    public State visitRPar(RPar n) throws UnexpectedInputException {
        // sk1 is the expression-list frame, sk2 the LPar frame and sk3 the Identifier frame.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        // prev is the state that was active before the identifier was shifted, and it is the one
        // that receives the reduced result.
        final State prev = sk3.getPrev();
        // Trace: with frames [id, (, [e1, e2], )] above state S and lookahead ')', this evaluates
        // S.visitAtomicExpressionOfAny(is(id, (, [e1, e2], ))) and then calls visitRPar on the
        // state returned. The nodes are passed bottom first, in the order they were read.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitRPar(n);
    }

    @Override
    public State visitOr(Or n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // The reduction is the same as in visitRPar; only the final re-dispatch differs, so the Or
        // is shifted by the state reached after the atomic expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitOr(n);
    }

    @Override
    public State visitAnd(And n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitAnd(n);
    }

    /**
     * A comma reduces the same way, so the state below sees a complete atomic expression before it
     * handles the comma.
     */
    @Override
    public State visitComma(Comma n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitComma(n);
    }

    @Override
    public State visitPlus(Plus n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // The sign, star and slash symbols also end the construct; the reduced expression then
        // meets the operator in the state below.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitPlus(n);
    }

    @Override
    public State visitMinus(Minus n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitMinus(n);
    }

    @Override
    public State visitStar(Star n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitStar(n);
    }

    @Override
    public State visitSl(Sl n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitSl(n);
    }

    /**
     * The Named annotation ties this override to the token named "%", which triggers the same
     * reduction as the other symbols.
     */
    @Override
    public State visitToken(@Named("%") Token n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitToken(n);
    }

    @Override
    public State visitDot(Dot n) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        final State prev = sk3.getPrev();
        // A dot after the right parenthesis also reduces first, so the next state sees the dot
        // after a complete atomic expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode())).visitDot(n);
    }
    
    /**
     * Returns the four frame nodes bottom first, the same order the reduction uses. Arrays.asList
     * gives a fixed-size list, and the chain itself is left untouched.
     */
    public List<Object> stack() {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> sk1 = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> sk2 = sk1.getPrev();
        final StackState<Identifier, ? extends State> sk3 = sk2.getPrev();
        return Arrays.asList(sk3.getNode(), sk2.getNode(), sk1.getNode(), getNode());
    }

}
