/*
 * Handles a parser state whose top four stack entries are, bottom to top, a Token, an LPar, a
 * querydsl Expression and this RPar. Each overridden visit method performs the same reduction. It
 * walks three prev links down from this state and hands the four nodes to the factory's is4 in
 * stack order. It then gives the result to the state beneath the Token as an atomic expression and
 * passes the unchanged lookahead symbol to whatever state that returns. The stack is a chain of
 * StackState objects linked through getPrev, so a reduction changes no existing state; popping is
 * simply resuming from an older link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The nested generic type records the exact stack shape, so each getPrev call below returns a
 * statically typed entry without casts; only the Token's own predecessor is known merely as some
 * State.
 */
public class StateRPar47 extends StackState<RPar, StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Pushes this RPar on top of prev, which must already hold the Expression, LPar and Token in
     * that order; the parameter type enforces that shape at compile time.
     */
    public StateRPar47(QueryRules factory, RPar node, StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Equal cannot extend the parenthesised group, so the group is reduced before the operator is
     * handled. Example: with stack ..., t, (, e, ) and lookahead Equal, the nodes become is4(t, (,
     * e, )), that value is pushed as an atomic expression on the state under t, and Equal is then
     * offered to the resulting state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // prevPrev is the Expression entry, prev0 the LPar, prev1 the Token and prev2 the state
        // that was current before the Token was shifted; the names count links, not symbols.
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        // The lookahead is forwarded rather than consumed because a reduction only rewrites the
        // stack. The same Equal must still be shifted or reduced by the state the goto produces,
        // and dropping the trailing visitEqual call would lose that symbol.
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same four-entry reduction for ExclEqual; only the final forwarding call differs, so the
     * not-equal symbol reaches the new state with its own type.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * An Is keyword after the group also completes it, so the atomic expression is on the stack
     * before the state under the Token decides how Is continues.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not after the group triggers the reduction too; the Not object is passed on untouched to the
     * state returned by visitAtomicExpressionOfAny.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In following the group reduces the four entries first, leaving one atomic expression where
     * the Token, parentheses and inner expression were.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda is handled like the other operators: reduce via is4, take the goto from the state
     * below the Token, then forward the Tilda.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt lookahead: the closed group is folded into an atomic expression before the comparison is
     * processed by the goto state.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Lt lookahead follows the same path; the inner Expression stays the third argument to is4 in
     * every override.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual lookahead: reduction happens first, and the GtEqual itself is only acted on by the
     * state returned from the goto.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual lookahead, same reduction and forwarding as the other comparison operators.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Another RPar closes some enclosing construct. The inner group is reduced first, so the
     * atomic expression rather than this RPar lies beneath it when the state below handles the
     * outer RPar. For example, t ( e ) ) reduces t ( e ) and then forwards the last RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or after the group reduces it to an atomic expression so the logical connective is applied
     * by states lower in the chain.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is treated the same way as Or: reduce first, then hand the And to the goto state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus after the group completes it; the arithmetic operator is then processed by the state
     * the goto returns.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus lookahead, identical reduction and forwarding.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star lookahead: the group is already an operand when the goto state sees the Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl lookahead follows the same reduce-then-forward steps as the other arithmetic operators.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * A Token lookahead also triggers the reduction; it is forwarded unchanged to the goto state,
     * which decides whether it is acceptable there.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Dot after the group reduces it as well, so the Dot is applied to the resulting atomic
     * expression by the following state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * A Comma after the group completes it, leaving the atomic expression on the stack for the
     * state below to decide how the comma continues.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2.visitAtomicExpressionOfAny(getFactory().is4(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the four stack entries this state covers, bottom first, in the same order they are
     * passed to is4.
     */
    public List<Object> stack() {
        // Walks the same three links as the visit methods but stops before the Token's
        // predecessor, since that state is not one of the covered entries.
        final StackState<com.querydsl.core.types.Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevPrev = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev0 = prevPrev.getPrev();
        final StackState<Token, ? extends State> prev1 = prev0.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or replace elements but not
        // add or remove them.
        return Arrays.asList(prev1.getNode(), prev0.getNode(), prevPrev.getNode(), getNode());
    }
}
