/*
 * Parser state reached once a Token, a "(", an expression and a ")" are the top four entries of
 * the state stack, where every overridden lookahead leads to one reduction into an atomic
 * expression. Each stack entry is a StackState holding one node and a link to the entry below it,
 * so the generic type spells out the four right-hand-side symbols from the top down. A handler
 * reads the four nodes back in source order, builds the result with the factory's is method, and
 * gives it to the state beneath the Token through visitAtomicExpressionOfAny. The lookahead is not
 * consumed by that reduction, so it is then delivered again to whichever state that call returns.
 * stack() exposes the same four nodes, bottom first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The type nest reads from the top of the stack outward: this state's node is the RPar, its
 * predecessor holds the Expression, then the LPar, then the Token, and the Token entry's
 * predecessor is typed only as some State. That last bound is why the walk stops at the fourth
 * entry and calls only the State-level visitAtomicExpressionOfAny on it.
 */
public class StateRPar13 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ?
        extends State>>>> {

    /**
     *  &lt;atomic_expression&gt; |= &lt;Token&gt; &lt;( &gt; &lt;expression&gt; &lt;) &gt; ;
     */
    
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Every lookahead handled here triggers the same reduction. The walk goes down four links:
        // exprState holds the expression, lParState the "(", tokenState the Token, and state is
        // the state underneath the whole right-hand side, which is where the reduced nonterminal
        // must be pushed.
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        // Order matters: the factory call runs first, then visitAtomicExpressionOfAny returns the
        // state that follows the new atomic expression, and only that state sees the Dot. Trace:
        // with entries S, Token t, "(", e, ")" and lookahead Dot d, state is S, is(t, "(", e, ")")
        // yields x, S.visitAtomicExpressionOfAny(x) yields S2, and the result is S2.visitDot(d).
        // Dropping the final call would lose d from the input.
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                lParState.getNode(), exprState.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Same reduction as visitDot, differing only in the symbol replayed afterwards; every handler
     * in this class repeats the four-step walk, so any change to the rule's nodes or their order
     * has to be made in each of them.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        // Arguments go in source order, Token first and ")" last, matching the order stack()
        // reports.
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * Reducing on In, as on the comparison symbols, completes the parenthesised atomic expression
     * before the In is looked at, so the state below decides how the In applies to it.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * When is the one lookahead type taken from this project's parsers package rather than the
     * shared symbols package, yet it is reduced in exactly the same way.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitWhen(symbol);
    }

    /**
     * Because Or, And and the arithmetic symbols also trigger the reduction here, the
     * parenthesised form becomes a finished atomic expression before any operator that follows it
     * is handed on.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        val state = tokenState.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), 
                        lParState.getNode(), exprState.getNode(), getNode()))
                .visitToken$(symbol);
    }

    /**
     * Requiring the predecessor to be an expression entry above "(" above Token is what lets every
     * handler walk down with getPrev() without casts or checks; this state can only be built on
     * top of those three entries.
     */
    public StateRPar13(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ?
                extends State>>> exprState) {
        super(factory, node, exprState);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // Only three hops are needed here, since the entry below the Token is not part of the rule
        // and is not reported.
        val exprState = getPrev();
        val lParState = exprState.getPrev();
        val tokenState = lParState.getPrev();
        // Example: for entries S, Token t, "(", e, ")" the list is [t, "(", e, ")"], four
        // elements, bottom first, the same arguments the reduction passes to is.
        return Arrays.<Object>asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode());
    }
}
