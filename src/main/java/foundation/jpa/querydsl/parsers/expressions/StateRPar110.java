/*
 * Handles the parser state reached right after a closing parenthesis completes the sequence Token,
 * LPar, Expression, RPar on the parse stack. Every visit method performs the same reduction: it
 * walks three links down the prev chain, passes the four nodes to SelectRules.is4, and hands the
 * resulting atomic expression to the state found beneath the Token. The state returned by that
 * call is then asked to visit the very same terminal, so the lookahead is not dropped but replayed
 * against the state the reduction leads to. The stack method reads the same four nodes without
 * reducing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Each StackState level carries one node and a link to the level below; the nested type arguments
 * spell out the expected symbols from the top (RPar) down to the Token, and ? extends State stands
 * for whatever state preceded the Token.
 */
public class StateRPar110 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev chain must already hold Expression, then LPar, then Token, in that order. The visit
     * methods unwind it on that assumption, with no check of their own.
     */
    public StateRPar110(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An Else lookahead means the parenthesised form is finished, so the reduction runs first and
     * Else is only then passed on.
     */
    public State visitElse(Else terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        // s is the state that was current before the Token was shifted; it decides where the
        // reduced atomic expression goes.
        State s = st3.getPrev();
        // Arguments follow the stack from bottom to top: Token, LPar, Expression, RPar. For input
        // shaped Token ( e ) else, the four nodes collapse into one atomic expression, and
        // visitElse is then called on the state that visitAtomicExpressionOfAny returns.
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitElse(terminal);
    }

    /**
     * When triggers the same reduction; the When terminal is replayed afterwards.
     */
    public State visitWhen(When terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitWhen(terminal);
    }

    /**
     * Or needs a complete operand on its left, which is why the atomic expression is built before
     * Or is handed on.
     */
    public State visitOr(Or terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitOr(terminal);
    }

    /**
     * Same reduction as for Or, with And replayed on the resulting state.
     */
    public State visitAnd(And terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitAnd(terminal);
    }

    /**
     * For Token ( e ) + e2, the atomic expression is built here, and Plus is then processed by the
     * state that received it.
     */
    public State visitPlus(Plus terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitPlus(terminal);
    }

    /**
     * Minus behaves like Plus: reduce first, then replay.
     */
    public State visitMinus(Minus terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitMinus(terminal);
    }

    /**
     * Star also forces the reduction before it is handed to the next state.
     */
    public State visitStar(Star terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitStar(terminal);
    }

    /**
     * Sl is treated the same way as the other binary operators here.
     */
    public State visitSl(Sl terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitSl(terminal);
    }

    public State visitToken$(@Named("%") Token terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitToken$(terminal);
    }

    /**
     * Dot is replayed against the state that now holds the reduced atomic expression, not against
     * this RPar state.
     */
    public State visitDot(Dot terminal) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State s = st3.getPrev();
        return s.visitAtomicExpressionOfAny(getFactory().is4(st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitDot(terminal);
    }

    /**
     * Returns the four nodes held by this rule, oldest first, the same order passed to is4.
     */
    public List<Object> stack() {
        // Unlike the visit methods, this stops at st3 and never touches the state beneath the
        // Token, since only the rule's own nodes are listed.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(st3.getNode(), st2.getNode(), st1.getNode(), getNode());
    }
}
