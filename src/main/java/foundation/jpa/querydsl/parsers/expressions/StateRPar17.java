/*
 * Handles the parser state reached right after a right parenthesis closes a token, left
 * parenthesis and expression sequence on the symbol stack. For each lookahead it accepts, it walks
 * three frames down the linked StackState chain and asks the SelectRules factory to build an
 * atomic expression from the four nodes through is4. It passes that result to the state found
 * beneath the token, then re-dispatches the same lookahead to whichever state that call returns.
 * All nineteen visit methods share this reduce-then-replay path and differ only in the symbol
 * replayed, and stack() exposes the same four nodes without reducing.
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

import java.util.Arrays;
import java.util.List;

/**
 * The generic type records the frame below each one, so the getPrev calls in the visit methods
 * need no casts. The top frame holds the RPar itself, and the three frames beneath hold the
 * expression, the LPar and the leading token, in that order from the top.
 */
public class StateRPar17 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The chain passed as prev must have exactly the shape named in the type: an expression over a
     * left parenthesis over a token.
     */
    public StateRPar17(SelectRules factory, RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Nothing is reduced at construction; the reduction waits until a lookahead arrives
        // through one of the visit methods.
        super(factory, node, prev);
    }

    /**
     * Reduces on an Equal lookahead. Trace for a stack holding token t, '(', expression e and ')'
     * with Equal next: stack1 is the e frame, stack2 the '(' frame, stack3 the t frame and stack4
     * whatever state sat below t. Then is4(t, '(', e, ')') yields one expression, stack4 takes it
     * as its goto, and Equal is fed to the state that goto returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // stack4 is the state exposed once the four frames are dropped; no frame is modified, and
        // the reduction simply continues from this older state.
        final State stack4 = stack3.getPrev();
        // The trailing visitEqual is needed because reducing does not consume the lookahead;
        // without it the Equal symbol would be dropped from the input.
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual follows the same four-frame reduction and only the replayed symbol differs, so any
     * change to the is4 call or the frame walk must be copied into every visit method here.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is is replayed on the goto state, not on stack4, because the goto state is the one that now
     * sits on top of the stack.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not is replayed after the reduction; the built expression is passed to stack4 first, so the
     * order of the two calls must stay as written.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In reduces the same way, and the four nodes are passed to is4 bottom first, matching the
     * order stack() returns.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda is in the reduce set. The factory call happens before the replay, so an exception
     * thrown by is4 stops parsing before Tilda is seen by any later state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt reduces with the same frame walk. stack3.getPrev() is typed only as a State, which is why
     * the goto is done through the general visitAtomicExpressionOfAny.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Lt lookahead: reduce the four frames, then replay Lt on the resulting state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual lookahead: same reduction; the UnexpectedInputException declared here can come from
     * the goto or from the replayed visit.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual lookahead: same reduction and replay as Gt, Lt and GtEqual above.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When, a symbol from the querydsl parsers package rather than the common symbols, is also in
     * this state's reduce set and is replayed the same way.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or lookahead: the reduced expression is built before Or is replayed, so the state handling
     * Or sees it as one finished atomic expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And lookahead: same reduction and replay as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus lookahead: reduced like the symbols above, and the goto state, not this one, handles
     * Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus lookahead: same reduction, then Minus is replayed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star lookahead: same reduction, then Star is replayed.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl lookahead: same reduction, then Sl is replayed on the goto state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The Token routed here is the one named "%" by the Named annotation. It reduces like the
     * other lookaheads and is replayed through visitToken$, keeping the same name on the next
     * state.
     */
    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Dot is the last lookahead in the reduce set; a Dot after the closing parenthesis first
     * closes the four-symbol expression, so the Dot is handled with the finished expression
     * already on the stack.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is4(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four symbols this state would reduce, bottom first. The order matches the
     * argument order given to is4, which makes it usable for error reporting or inspection.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // stack4 is left out: only the four nodes that is4 would consume are listed, and reading
        // them changes no frame.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
