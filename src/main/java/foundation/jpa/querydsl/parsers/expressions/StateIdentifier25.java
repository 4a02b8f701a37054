/*
 * Handles the parser position right after an expression, a Dot and an Identifier have been pushed,
 * and uses the next token to choose between two moves. For every accepted lookahead except an
 * opening parenthesis, it walks two links down the chain of stack states. It then asks the
 * SelectRules factory's is method to combine the three nodes into one expression and hands that
 * result to the state below the expression through visitAtomicExpressionOfAny. Finally it replays
 * the same token on the state that comes back. An opening parenthesis is instead shifted onto a
 * new StateLPar88 that keeps this state as its predecessor, so the three entries stay on the
 * stack.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Each instance is the top of a linked stack: its node is the Identifier, getPrev() is the Dot
 * entry and that entry's getPrev() is the expression entry; the nested generic type encodes this
 * layout so the downward walks in every method need no casts.
 */
public class StateIdentifier25 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    /**
     * The factory given here is the one every reduction and the shifted StateLPar88 reach through
     * getFactory(), so all states built from this one share the same SelectRules.
     */
    public StateIdentifier25(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on '=': with expression E, Dot and Identifier n stacked, is(E, dot, n) yields one
     * Expression, prevState (the state under E) moves on with it through
     * visitAtomicExpressionOfAny, and the '=' is passed unconsumed to that new state, which may
     * reduce again before it shifts the token.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        // The goto through visitAtomicExpressionOfAny has to come before the symbol is replayed,
        // because the returned state, not this one, decides what the token means; replaying it on
        // this state would call this method again without end.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same three-entry reduction as for '=', with '!=' replayed on the resulting state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * IN also closes the member expression, so in E.a IN ... the pair E.a is combined into one
     * expression before the In token is handled.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the reduction still runs first, so the member expression is complete before
     * End travels down the remaining states.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * visitToken receives the token registered under the name "as"; like the other lookaheads it
     * ends the member expression and is then replayed.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * visitToken$ receives the token registered under the name "%", treated as one more operator
     * that triggers the reduction.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A second Dot also triggers the reduction, so in E.a.b the pair E.a becomes one expression
     * before the second Dot is handled by the returned state, building the path left to right.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * A Comma ends the member expression too, so E.a is complete before the separator is dealt
     * with.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        State prevState = exprState.getPrev();

        return prevState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * The only shift in this state: '(' is not replayed after a reduction but becomes a new top
     * entry over this state, leaving expression, Dot and Identifier on the stack for whatever the
     * parenthesised part produces; no exception is declared because nothing is reduced here.
     */
    @Override
    public State visitLPar (LPar symbol) {
        return new StateLPar88(getFactory(), symbol, this);
    }

    /**
     * Returns the three stacked values from bottom to top: expression, Dot, Identifier.
     */
    public List<Object> stack() {
        // Reads the two entries below without popping them, so calling stack() leaves the parse
        // position unchanged.
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove elements from
        // it.
        return Arrays.asList(exprState.getNode(), dotState.getNode(), getNode());
    }
}
