/*
 * Reduces a member call made of a receiver expression, a dot, a name, an opening parenthesis, an
 * argument list and a closing parenthesis into a single expression, inside a shift-reduce parser.
 * The parser stack is a linked chain of StackState frames: each frame holds one parsed node and a
 * link to the frame below, and this frame holds the closing parenthesis. Each overridden visit
 * method walks five frames down, passes the six nodes to the factory's is method, and gives the
 * result to the state found below the receiver through visitAtomicExpressionOfAny. It then replays
 * the same lookahead token on the state that call returns. stack() reads the same six nodes
 * without reducing.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "expression . identifier ( arguments )": every lookahead reduces the call to an atomic expression first.
public class StateRPar38 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * The nested generic type of prev lists the five frames that must lie beneath this one, from
     * the argument list down to the receiver expression. Every visit method below relies on that
     * shape when it casts and walks the chain, so this state may only be built on top of such a
     * chain.
     */
    public StateRPar38(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The factory, the closing parenthesis token and the link to the frame below are read back
        // later through getFactory, getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * The lookahead only chooses the reduction here and is not consumed. For a.f(x) = 1, the stack
     * holds a, the dot, f, the left parenthesis, the list [x] and the right parenthesis when =
     * arrives. The call therefore becomes one operand first, and the state below then sees = with
     * a finished left side.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // getPrev returns a looser type, so a raw cast restores the full nested type. The cast
        // carries no generic check at run time; the nested type holds only because the constructor
        // accepts nothing else.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        // Each getPrev step goes one frame deeper; this step reaches the frame holding the opening
        // parenthesis.
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        // One frame deeper: the identifier naming the called member.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        // One frame deeper: the dot that separates the receiver from the name.
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        // The receiver expression, which is the lowest of the six frames this rule consumes.
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // prev6 is the state that was current before the receiver was pushed. Returning through it
        // leaves all six frames of the rule out of the chain in one step.
        State prev6 = stack5.getPrev();
        // visitAtomicExpressionOfAny acts as the goto on the reduced result and returns the next
        // state. The lookahead must then be sent on to that state; without the second call the
        // token would drop out of the input.
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * The reduction is the same as for Equal. In a.f() != b, the finished call becomes the left
     * operand before != is handled by the state below.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // The chain is read anew in every method and no field is written here. Calling any of
        // these methods on one instance therefore works from the same six nodes.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * An Is token after the call also forces the reduction. Whether Is may follow an atomic
     * expression is decided by the state below, and any UnexpectedInputException comes from the
     * calls made here rather than from a check in this method.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Not is handled like the comparison tokens: the call is built once, and Not is replayed on
     * the state that results.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In after a call, as in a.f() in ..., first turns the six nodes into one atomic expression,
     * so the In applies to the whole call rather than to its last argument.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda gets the same treatment. The call is complete when the Tilda arrives, so the state
     * below sees a finished operand on its left.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * For a.f() > 3, the call is reduced when > is seen. The 3 is never part of the argument list,
     * because the list was closed by the right parenthesis already on the stack.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitGt(symbol);
    }

    /**
     * Lt follows the same path as Gt: reduce the six frames, move to the goto state, and replay Lt
     * there.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitLt(symbol);
    }

    /**
     * GtEqual is treated like the other comparisons. The method's result is whatever state the
     * replayed GtEqual produces, not the intermediate goto state.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    /**
     * LtEqual: the same reduce-then-replay steps, with the factory called exactly once per
     * lookahead.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * At end of input the call is the last thing parsed, as in p.size() followed by nothing. The
     * end marker is replayed so the states below can complete any enclosing reductions.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitEnd(symbol);
    }

    /**
     * The Token accepted under the name as also finishes the call. Whatever follows as therefore
     * applies to the whole call expression, not to the closing parenthesis or the argument list.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        // The order of nodes handed to is matches the order in which they were pushed, bottom
        // frame first: receiver, dot, name, opening parenthesis, arguments, closing parenthesis.
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitToken(symbol);
    }

    /**
     * In a.f() or b, the call is reduced to an atomic expression, and the replayed Or may trigger
     * further reductions in the states below before it is shifted.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitOr(symbol);
    }

    /**
     * And is handled the same way as Or. Only the token passed on differs; the reduction and its
     * arguments are identical.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * In a.f() + 1, the call is built before the plus is considered, so the call is the left
     * operand of the addition.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * Minus works like Plus. The minus is replayed after the reduction, so it cannot end up inside
     * the already closed argument list.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Because the reduction happens before Star is looked at, a.f() * 2 multiplies the result of
     * the whole call. The call is never split by the star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitStar(symbol);
    }

    /**
     * Sl is one more operator lookahead that closes off the call before being replayed on the goto
     * state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitSl(symbol);
    }

    /**
     * The Token named % reaches this state through visitToken$, separately from visitToken. It
     * still leads to the same reduction and is replayed through visitToken$ on the next state.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitToken$(symbol);
    }

    /**
     * A dot after a call, as in a.f().g, reduces a.f() first. The new dot therefore sees the
     * finished call as its receiver, so a chain groups from left to right.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // For a chain, the expression built here is the receiver that sits at the bottom of the
        // next call's six frames, if that call is later reduced by this same state.
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Inside an outer argument list, as in h(a.f(), b), the comma finishes the inner call so that
     * it becomes one element before the comma is handled by the states below.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State prev6 = stack5.getPrev();
        return prev6
                .visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Returns the six nodes of this rule, bottom frame first, in the same order passed to the
     * factory in the visit methods. No reduction happens here and the chain is left as it is.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // The nodes have different types (expressions, tokens and a list), so they are returned as
        // a List<Object>. Arrays.asList gives a fixed-size list, so adding or removing elements
        // throws UnsupportedOperationException.
        return Arrays.asList(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
