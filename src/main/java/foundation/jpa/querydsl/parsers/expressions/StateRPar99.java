/*
 * Handles one step of a table-driven shift-reduce parse for expressions. Here the top six stack
 * frames hold, from bottom to top, an expression, a dot, an identifier, a left parenthesis, a list
 * of expressions and a right parenthesis. When a handled lookahead arrives, each visit method
 * walks down the typed chain of previous frames and hands the six nodes to the SelectRules
 * factory's is method. It passes the built expression to the frame under the six as an atomic
 * expression, then replays the same lookahead on the state that call returns. The stack method
 * exposes the same six nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type encodes the exact frame layout below this state, so each getPrev call in
 * the methods returns a statically typed frame and needs no cast; the innermost wildcard State is
 * whatever state was active before the expression was pushed, and it is the one that receives the
 * reduced result.
 */
public class StateRPar99 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * Passes the right parenthesis just shifted and the frame that was on top before it straight
     * to StackState; no reduction happens here, only later in a visit method once a lookahead is
     * known.
     */
    public StateRPar99(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An equals sign after the closing parenthesis means the six-frame sequence is complete, so it
     * is reduced here before the comparison itself is handled by another state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Unwinds the chain one frame at a time: s2 is the list, s3 the left parenthesis, s4 the
        // identifier, s5 the dot and s6 the expression; numbering starts at 2 because this object
        // is the first frame.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        // The seventh frame down is the state that was active before the expression was pushed,
        // and the result is built from it, so the six frames above it are no longer on the active
        // path.
        State start = s6.getPrev();
        // Arguments go to is in stack order, bottom first: expression, dot, identifier, left
        // parenthesis, list, right parenthesis. The Equal symbol is not consumed by the reduction;
        // it is replayed on the returned state so that state can shift or reduce it in turn. Any
        // UnexpectedInputException from either call propagates unchanged.
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Inequality is reduced exactly as equality, and only the replayed visit differs; the state
     * that receives the atomic expression is chosen by start, not by the lookahead.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is triggers the same reduction, so the state returned by start sees a finished operand
     * before the Is symbol is replayed to it.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not as a lookahead reduces too; what the Not belongs to is left to the state that receives
     * it after the reduction.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In is handled by reduction then replay; the list frame s2 is the parenthesized list already
     * on the stack, not anything that may follow the In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda follows the same pattern, so the reduced expression becomes the left operand seen by
     * whatever state handles the Tilda.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt is not shifted by this state; the state only reduces and delegates, and the comparison is
     * built later by the states the replayed symbol reaches.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Each call performs a fresh reduction and nothing is cached, so visiting the same state twice
     * calls the factory's is method twice with the same six nodes.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * The same six nodes are read on every call, because this class only reads the getPrev chain
     * and never alters it.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * A symbol without an override in this class is not reduced here and goes to the inherited
     * visit method instead.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Then is included so that an expression ending in this closing parenthesis can stand directly
     * before it; the reduction happens before Then is passed on.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Or reduces only to the atomic level here; raising the expression to the level Or needs is
     * left to the chain of states the replayed symbol walks through, each of which may reduce
     * again.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And takes the same path as Or; every state reached by the replay may reduce further before
     * the symbol is finally shifted.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus triggers the same reduction, making the closing-parenthesis sequence an operand for the
     * arithmetic handled in later states.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * The lookahead is forwarded only after start.visitAtomicExpressionOfAny returns; swapping the
     * two calls would hand the symbol to start with no operand built.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star reduces the same six frames, and the state reached may reduce further before the Star
     * is shifted.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl reduces the same way, with the arguments to is in the same bottom-to-top order as every
     * other method.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The percent sign arrives as a plain Token tagged by the Named annotation rather than as its
     * own symbol class, so it has a separate visitToken$ method; the reduction and the replay
     * match the other operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A dot after the closing parenthesis reduces first, so when the dot is replayed the built
     * expression can take the place of the expression at the bottom of a new expression, dot,
     * identifier sequence.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        State start = s6.getPrev();
        return start.visitAtomicExpressionOfAny(getFactory().is(s6.getNode(), s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reads the same six frames as the visit methods but builds nothing and calls no visit method,
     * so it does not advance the parse.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> s2 = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> s3 = s2.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> s4 = s3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> s5 = s4.getPrev();
        StackState<Expression<?>, ? extends State> s6 = s5.getPrev();
        // Index 0 is the expression and index 5 is this right parenthesis, matching the argument
        // order of is; Arrays.asList over a new array gives a fixed-size list, so add or remove on
        // it throws UnsupportedOperationException.
        return Arrays.asList(new Object[]{
                s6.getNode(),
                s5.getNode(),
                s4.getNode(),
                s3.getNode(),
                s2.getNode(),
                this.getNode()
        });
    }
}
