/*
 * An LR parser state for the moment a closing parenthesis has been shifted on top of an
 * expression, an opening parenthesis and a preceding token. Each overridden visit method handles
 * one lookahead symbol the same way. It walks three links down the typed stack chain and builds
 * one expression from the four nodes with the shared QueryRules factory. It then hands that
 * expression to the state found below them as an atomic expression, and replays the same lookahead
 * on whatever state that call returns. The lookahead is never consumed here, so parsing resumes
 * with it in the state the reduction leads to.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack shape, with RPar on top, then Expression, LPar and
 * Token, then any State. Because of it, the getPrev chain in each method yields correctly typed
 * nodes without casts. A state built on a different stack shape would not compile against this
 * class.
 */
public class StateRPar10 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>  {
    /**
     * The node is the RPar just shifted, and prev is the expression state it sits on. The factory
     * is passed along so that the reduction can call the same QueryRules instance the rest of the
     * parse uses.
     */
    public StateRPar10(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * The '=' lookahead reduces the parenthesised group first, so the equality is applied to the
     * finished atomic expression rather than to the closing parenthesis.
     */
    @Override
    public State visitEqual(Equal input) throws UnexpectedInputException {
        // stack1 through stack3 are the links below RPar, in order: expression, opening
        // parenthesis, token. state4 is the state that was current before the token was shifted,
        // which is where the reduction returns.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        // is4 receives the four handle nodes left to right as they were read: token, LPar, inner
        // expression, RPar. For a stack ending in [t, (, e, )], four pops leave state4, and is4(t,
        // (, e, )) becomes expression5.
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        // The order matters. visitAtomicExpressionOfAny performs the goto on the state below the
        // handle and returns the next state, and only that returned state can interpret '='.
        // Calling visitEqual on this state or on state4 directly would handle the lookahead
        // against the wrong stack.
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitEqual(input);
    }

    /**
     * The '!=' lookahead gets the same four-node reduction and goto, and then is replayed
     * unchanged.
     */
    @Override
    public State visitExclEqual(ExclEqual input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitExclEqual(input);
    }

    /**
     * When 'is' follows the group, the reduced expression becomes the left operand of the 'is'
     * construct handled by the returned state.
     */
    @Override
    public State visitIs(Is input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitIs(input);
    }

    /**
     * The 'not' lookahead reduces the same handle, and the returned state decides how 'not'
     * continues after an atomic expression.
     */
    @Override
    public State visitNot(Not input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitNot(input);
    }

    /**
     * The 'in' lookahead closes the group into an atomic expression before the returned state
     * processes it.
     */
    @Override
    public State visitIn(In input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitIn(input);
    }

    /**
     * The '~' lookahead reduces and re-dispatches the same way as the other comparison-style
     * symbols.
     */
    @Override
    public State visitTilda(Tilda input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitTilda(input);
    }

    /**
     * The '>' lookahead follows the shared pattern: pop four, build with is4, goto, then replay
     * '>'.
     */
    @Override
    public State visitGt(Gt input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitGt(input);
    }

    /**
     * The '<' lookahead triggers the identical reduction, and the returned state handles the
     * comparison.
     */
    @Override
    public State visitLt(Lt input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitLt(input);
    }

    /**
     * The '>=' lookahead triggers the same reduction as '>', with the two-character symbol
     * replayed afterwards.
     */
    @Override
    public State visitGtEqual(GtEqual input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitGtEqual(input);
    }

    /**
     * The '<=' lookahead reduces the group, and visitLtEqual is called on the returned state.
     */
    @Override
    public State visitLtEqual(LtEqual input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitLtEqual(input);
    }

    /**
     * At end of input the group must still be reduced, so that any pending reductions below it can
     * complete. Replaying End lets the returned state continue reducing until the parse can accept
     * or reject.
     */
    @Override
    public State visitEnd(End input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitEnd(input);
    }

    /**
     * The 'or' lookahead closes the group so that its expression takes part in the disjunction as
     * a single operand.
     */
    @Override
    public State visitOr(Or input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitOr(input);
    }

    /**
     * The 'and' lookahead follows the same steps, and the returned state applies its own
     * precedence between 'and' and 'or'.
     */
    @Override
    public State visitAnd(And input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitAnd(input);
    }

    /**
     * The '+' lookahead reduces the group into an atomic expression that becomes an arithmetic
     * operand in the returned state.
     */
    @Override
    public State visitPlus(Plus input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitPlus(input);
    }

    /**
     * The '-' lookahead gets the same handling as '+': reduce, goto, then replay '-'.
     */
    @Override
    public State visitMinus(Minus input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitMinus(input);
    }

    /**
     * The '*' lookahead reduces the group first, so the product binds to the whole parenthesised
     * expression.
     */
    @Override
    public State visitStar(Star input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitStar(input);
    }

    /**
     * The Sl symbol is handled exactly like the other binary operators: the group is reduced and
     * the lookahead is replayed.
     */
    @Override
    public State visitSl(Sl input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitSl(input);
    }

    @Override
    public State visitToken(@Named("%") Token input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitToken(input);
    }

    /**
     * A following '.' also reduces the group first. The dot is then applied to the resulting
     * atomic expression by the returned state.
     */
    @Override
    public State visitDot(Dot input) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State state4 = stack3.getPrev();
        Expression<?> expression5 = getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
        return state4
            .visitAtomicExpressionOfAny(expression5)
            .visitDot(input);
    }

    /**
     * stack() lists the four nodes of the pending handle from bottom to top: token, LPar,
     * expression, RPar. The order is the same one in which is4 receives them, and the same one in
     * which they were read.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        return Arrays.asList(
            stack3.getNode(),
            stack2.getNode(),
            stack1.getNode(),
            getNode()
        );
    }
}
