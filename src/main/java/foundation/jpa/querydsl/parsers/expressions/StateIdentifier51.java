/*
 * Parser state for an identifier read after an expression and a dot, the only stack layout this
 * class's generic type allows. For each lookahead in its set of operators, keywords, dots and
 * closing symbols, it reduces: it pops all three symbols, asks the factory's is method to combine
 * them, and gives the result to the state underneath as an atomic expression. That state then
 * handles the same lookahead. A left parenthesis is shifted instead, so the identifier and what
 * lies under it stay on the stack.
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
 * The nested type parameters give the stack layout from the top down: this identifier, then a Dot
 * state, then an Expression state, then any State. Because of this, getPrev returns correctly
 * typed states at each level and the reductions below need no casts.
 */
public class StateIdentifier51 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
    /**
     * The prev argument must already be the Dot state whose own prev holds the expression.
     * Shifting the identifier links it on top without changing the states under it.
     */
    public StateIdentifier51(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction shared by every visit method down to visitDot. It walks two links down to reach
     * the expression and dot states, and takes the state beneath them as the one to return to. It
     * passes expression, dot and identifier, in stack order, to the factory's is method. For input
     * like x.y = 1, the = lookahead leads to is(x, '.', y). The resulting expression goes to
     * beforeState as an atomic expression, as if the three symbols had never been shifted.
     */
    @Override public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        // The lookahead is not consumed here. It is passed again to the state that
        // visitAtomicExpressionOfAny returns, so that state decides how = applies to the reduced
        // expression. Dropping the trailing visitEqual call would lose the symbol.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitEqual(symbol);
    }

    /**
     * The built expression is the same whatever the lookahead is; only the symbol sent again
     * afterwards differs.
     */
    @Override public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitExclEqual(symbol);
    }

    /**
     * If the reduction or the later dispatch rejects the symbol, the UnexpectedInputException
     * reaches the caller; this state has no fallback.
     */
    @Override public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitIs(symbol);
    }

    @Override public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitNot(symbol);
    }

    /**
     * The dotted access is reduced before the In symbol is passed on, so the membership test sees
     * one finished expression as its left side.
     */
    @Override public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitIn(symbol);
    }

    @Override public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitTilda(symbol);
    }

    @Override public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitGt(symbol);
    }

    @Override public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitLt(symbol);
    }

    @Override public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitGtEqual(symbol);
    }

    @Override public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitLtEqual(symbol);
    }

    /**
     * When comes from the querydsl parsers package rather than the common symbols, but it gets the
     * same reduction.
     */
    @Override public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitWhen(symbol);
    }

    /**
     * Or and And also reduce first. The combined dotted expression is therefore complete before
     * any logical operator is applied to it.
     */
    @Override public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitOr(symbol);
    }

    @Override public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitAnd(symbol);
    }

    /**
     * Arithmetic operators are handled the same way: the dotted access becomes one operand before
     * Plus is passed again.
     */
    @Override public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitPlus(symbol);
    }

    @Override public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitMinus(symbol);
    }

    @Override public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitStar(symbol);
    }

    @Override public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitSl(symbol);
    }

    @Override public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitToken$(symbol);
    }

    /**
     * A further dot also reduces first. In a.b.c, a and .b are combined into one atomic expression
     * before the second dot is given to the state below, so chains are built from the left.
     */
    @Override public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
State beforeState = exprState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(exprState.getNode(), dotState.getNode(), getNode()))
.visitDot(symbol);
    }

    /**
     * The only shift in this state: no reduction happens, the three symbols stay on the stack, and
     * the new state keeps this one as its previous. Unlike the reductions it declares no
     * UnexpectedInputException.
     */
    @Override public State visitLPar(LPar symbol) {
        return new StateLPar143(getFactory(), symbol, this);
    }

    /**
     * Returns the three symbols this state holds, from the bottom up.
     */
    public List<Object> stack() {
        // Only two levels are walked; the state beneath the expression is not part of this state's
        // symbols and is left out of the list.
        StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
StackState<Expression<?>, ? extends State> exprState = dotState.getPrev();
        return Arrays.asList(exprState.getNode(), dotState.getNode(), getNode());
    }

}
