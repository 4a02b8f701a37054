/*
 * Implements one parser state whose stack top holds a closing parenthesis above an expression, an
 * opening parenthesis and a Token, each frame linked to the one below through getPrev. Twenty
 * lookahead symbols trigger the same reduction: comparison and logical operators, arithmetic ones,
 * the token named "%" and Dot. The four frames are walked down, combined by the factory's is1 rule
 * into one Expression, and that node is handed to the state beneath the Token through
 * visitAtomicExpressionOfAny. The state returned by that goto then receives the very same
 * lookahead symbol, so the symbol is never consumed here. Lookahead symbols not overridden fall
 * through to the inherited visit methods, and stack() exposes the four frame values without
 * reducing them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments spell out the exact shape of the stack below this frame: RPar on top, then
 * Expression<?>, then LPar, then Token, then any State. Because getPrev is typed through this
 * chain, each reduction below reaches the four nodes with no casts, and a prev of the wrong shape
 * is rejected at compile time.
 */
public class StateRPar88 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev chain must match the nested generic type.
     */
    public StateRPar88(OrderRules context, RPar value, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(context, value, prev);
    }

    /**
     * Pattern shared by every override in this class, traced for Equal: with frames [S, Token t,
     * LPar l, Expression e, RPar r] and lookahead "=", is1(t, l, e, r) builds one node n.
     * S.visitAtomicExpressionOfAny(n) then yields S', and S'.visitEqual returns the state the
     * parser continues in. Only this last call differs between the methods.
     */
    @Override
    public State visitEqual(Equal value) throws UnexpectedInputException {
        // Steps down one frame at a time; the local types mirror the class's generic chain so each
        // getNode call returns the matching element type.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        // The state under the Token is where parsing resumes after the reduction; this frame and
        // the three above it are dropped simply by continuing from state23 rather than from this.
        final State state23 = state22.getPrev();
        // is1 receives the nodes oldest first: Token, LPar, Expression, then RPar. This is the
        // same order that stack() reports.
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        // The lookahead is re-dispatched rather than shifted, so the goto state decides whether
        // "=" is shifted or triggers a further reduction; without this call the symbol would be
        // lost.
        return state24.visitEqual(value);
    }

    @Override
    public State visitExclEqual(ExclEqual value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitExclEqual(value);
    }

    /**
     * Is, like Equal and ExclEqual, reduces first so the parenthesized form is complete before the
     * state underneath considers the operator that follows.
     */
    @Override
    public State visitIs(Is value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitIs(value);
    }

    @Override
    public State visitNot(Not value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitNot(value);
    }

    /**
     * In reaches the goto state after the same reduction. Because state23's own
     * visitAtomicExpressionOfAny picks the goto target, the same RPar frame can lead to different
     * successors depending on what lies below the Token.
     */
    @Override
    public State visitIn(In value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitIn(value);
    }

    /**
     * Tilda follows the identical reduction; only the final dispatch differs.
     */
    @Override
    public State visitTilda(Tilda value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitTilda(value);
    }

    /**
     * The four comparison lookaheads Gt, Lt, GtEqual and LtEqual behave identically. Each returns
     * whatever the goto state's matching visit method returns, and lets any
     * UnexpectedInputException from it or from the goto propagate.
     */
    @Override
    public State visitGt(Gt value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitGt(value);
    }

    @Override
    public State visitLt(Lt value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitLt(value);
    }

    @Override
    public State visitGtEqual(GtEqual value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitGtEqual(value);
    }

    @Override
    public State visitLtEqual(LtEqual value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitLtEqual(value);
    }

    /**
     * Else and When reduce the same way; the keyword itself is judged by the goto state, not here.
     */
    @Override
    public State visitElse(Else value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitElse(value);
    }

    @Override
    public State visitWhen(When value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitWhen(value);
    }

    /**
     * Or and And also reduce immediately. Any precedence between them and the reduced node is
     * settled by the states reached after the goto, since this state never shifts a symbol.
     */
    @Override
    public State visitOr(Or value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitOr(value);
    }

    @Override
    public State visitAnd(And value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitAnd(value);
    }

    /**
     * Arithmetic lookaheads Plus, Minus, Star and Sl trigger the same four-frame reduction.
     */
    @Override
    public State visitPlus(Plus value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitPlus(value);
    }

    @Override
    public State visitMinus(Minus value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitMinus(value);
    }

    /**
     * Star behaves as Plus and Minus: reduce, then re-dispatch.
     */
    @Override
    public State visitStar(Star value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitStar(value);
    }

    @Override
    public State visitSl(Sl value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitSl(value);
    }

    @Override
    public State visitToken$$$$$(@Named("%")Token value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitToken$$$$$(value);
    }

    /**
     * Dot also reduces here first, so whatever the goto state does with Dot applies to the node
     * produced by is1 rather than to the RPar frame.
     */
    @Override
    public State visitDot(Dot value) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        final State state23 = state22.getPrev();
        final State state24 = state23.visitAtomicExpressionOfAny(this.getFactory().is1(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode()));
        return state24.visitDot(value);
    }

    /**
     * Returns the four frame values this state would reduce, oldest first, in the same order that
     * is1 receives them. Nothing is popped or changed.
     */
    public List<Object> stack() {
        // Same three-step walk as the reductions, but the frames are only read.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state20 = this.getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> state21 = state20.getPrev();
        final StackState<Token, ? extends State> state22 = state21.getPrev();
        // Arrays.asList returns a fixed-size list backed by its argument array: elements can be
        // replaced with set, while add or remove throw UnsupportedOperationException. Element 0 is
        // the Token node and element 3 this RPar.
        return Arrays.asList(state22.getNode(), state21.getNode(), state20.getNode(), this.getNode());
    }
}
