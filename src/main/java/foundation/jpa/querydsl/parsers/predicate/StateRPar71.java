/*
 * Reduces a parenthesised group once its closing parenthesis is on top of the parse stack and the
 * next token is one of ten lookaheads: RPar, Or, And, Comma, Plus, Minus, Star, Sl, the % token or
 * Dot. Each handler follows the prev links to the state under the LPar. It passes the factory's is
 * result for the three nodes to that state's visitAtomicExpressionOfAny, then replays the
 * unconsumed lookahead on the state returned. stack exposes the same three nodes without reducing.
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
 * The nested generic type records the stack shape: this RPar frame sits on an expression frame,
 * which sits on an LPar frame, so each getPrev below is typed and needs no cast.
 */
public class StateRPar71 extends StackState<RPar,StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * prev is the expression frame this RPar is pushed onto; factory is kept for the reductions
     * the visit methods make.
     */
    public StateRPar71(QueryRules factory, RPar n, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, n, prev);
    }

    /**
     * A second closing parenthesis, as in ((a)): the inner group is reduced first, and the outer
     * RPar is then offered to the state that reduction returns.
     */
    @Override
    public State visitRPar(
        RPar n
    ) throws UnexpectedInputException {

        // The three frames, read from the top down, are RPar, the expression and LPar.
        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        // p3 is the state beneath all three frames; it, not this object, takes the reduced value.
        State p3 = p2.getPrev();
        // Order matters: the reduced value goes to p3 first, and only the state that comes back
        // sees the lookahead token.
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitRPar(n);
    }

    /**
     * In (a) or b the group becomes one atomic expression before Or is handled, so the parentheses
     * keep their contents together.
     */
    @Override
    public State visitOr(
        Or n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitOr(n);
    }

    @Override
    public State visitAnd(
        And n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitAnd(n);
    }

    @Override
    public State visitComma(
        Comma n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitComma(n);
    }

    @Override
    public State visitPlus(
        Plus n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitPlus(n);
    }

    @Override
    public State visitMinus(
        Minus n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitMinus(n);
    }

    /**
     * In (a + b) * c the group is reduced before Star is replayed, so the whole sum becomes the
     * left operand of the multiplication.
     */
    @Override
    public State visitStar(
        Star n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitStar(n);
    }

    @Override
    public State visitSl(
        Sl n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitSl(n);
    }

    /**
     * Handles the token annotated with the name %; the token is forwarded unchanged after the
     * reduction, like the typed symbols.
     */
    @Override
    public State visitToken(
        @Named("%")
        Token n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitToken(n);
    }

    /**
     * In (a).b the group is reduced before Dot, so what follows the dot applies to the whole
     * parenthesised expression.
     */
    @Override
    public State visitDot(
        Dot n
    ) throws UnexpectedInputException {

        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3
            .visitAtomicExpressionOfAny(getFactory().is(p2.getNode(), p1.getNode(), getNode()))
            .visitDot(n);
    }

    /**
     * Returns the symbols of the rule being reduced, in source order: LPar, the expression, then
     * RPar.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p1 = getPrev();
        StackState<LPar, ? extends State> p2 = p1.getPrev();
        // The frames are listed from the bottom up, in the same order the visit methods pass the
        // nodes to the factory.
        return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
    }
}
