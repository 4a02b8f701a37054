/*
 * Parser state reached once a Token, an LPar, an Expression and an RPar sit on top of the parse
 * stack, with the RPar just shifted. Each lookahead override here reduces those four entries into
 * one value by handing them to the OrderRules factory's is4 method. It then gives the result to
 * the state found under the Token, through visitAtomicExpressionOfAny. Finally it replays the same
 * lookahead symbol on whatever state that call returns, because a reduction does not consume
 * input. The stack is a chain of StackState links, each holding one node and a pointer to the link
 * below it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the exact shape of the four stack entries below this state,
 * innermost being the deepest. This lets every override walk down with typed getPrev calls and no
 * casts. The Token link's own predecessor is left as any State, since this state does not care
 * what lies beneath the matched four symbols.
 */
public class StateRPar10 extends StackState<
        RPar,
        StackState<
                Expression<?>,
                StackState<
                        LPar,
                        StackState<
                                Token,
                                ? extends State
                                    >
                                >
                            >
                        > {
    /**
     * The prev argument must already be the Expression link whose chain continues LPar then Token;
     * the constructor relies on the generic type to guarantee that shape rather than checking it
     * at run time.
     */
    public StateRPar10(
            OrderRules factory,
            RPar node,
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The RPar becomes this link's node and prev becomes its predecessor, so getNode and
        // getPrev in the overrides return them.
        super(factory, node, prev);
    }

    /**
     * Worked trace for an Equal lookahead with stack [.. S, t, (, e, )]: unwind to S, call is4(t,
     * (, e, )), let S take the result through visitAtomicExpressionOfAny and return S2, then
     * return S2.visitEqual(symbol). An UnexpectedInputException from S2 propagates unchanged to
     * the caller.
     */
    @Override
    public State visitEqual(
            Equal symbol
    ) throws UnexpectedInputException {
        // The three getPrev steps peel the stack from the top down: the Expression link, then the
        // LPar link, then the Token link. Their nodes are the operands of the reduction.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        // This is the state that was current before the Token was shifted. The reduced value is
        // delivered here, not to this state, because the four matched entries are conceptually
        // popped.
        State prev = prev_$$$.getPrev();
        // The is4 arguments run bottom to top, Token first and RPar last. Swapping any pair would
        // pass the wrong node kind or misplace operands. The visitEqual call must come after
        // visitAtomicExpressionOfAny, because only the returned state knows how to treat the
        // pending Equal.
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same reduce-then-replay sequence as visitEqual; only the symbol replayed on the new state
     * differs.
     */
    @Override
    public State visitExclEqual(
            ExclEqual symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * Reduces the same four entries; the Is lookahead is then handled by the state that receives
     * the reduced value, so whether Is is legal there is decided downstream, not here.
     */
    @Override
    public State visitIs(
            Is symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Not as lookahead also triggers the reduction first; any error for an unexpected Not arises
     * from the state returned by visitAtomicExpressionOfAny.
     */
    @Override
    public State visitNot(
            Not symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * Same four-entry reduction, followed by replaying In on the state that accepted the reduced
     * value.
     */
    @Override
    public State visitIn(
            In symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda is handled exactly like the comparison lookaheads: reduce the four entries, then
     * forward the symbol.
     */
    @Override
    public State visitTilda(
            Tilda symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * Reduces before Gt, so the parenthesised form acts as one complete operand on the left of the
     * comparison.
     */
    @Override
    public State visitGt(
            Gt symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(
            Lt symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(
            GtEqual symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(
            LtEqual symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * At end of input the reduction still runs, so a trailing Token ( Expression ) is folded into
     * one value before the End symbol reaches the lower state, which may then finish or keep
     * reducing.
     */
    @Override
    public State visitEnd(
            End symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitEnd(symbol);
    }

    /**
     * The parameter's Named value is asc; the Token is replayed through visitToken$$$ on the new
     * state, so the same overload, not a generic token handler, receives it.
     */
    @Override
    public State visitToken$$$(
            @Named("asc") Token symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitToken$$$(symbol);
    }

    /**
     * Counterpart of the asc override for a Token named desc, replayed through visitToken$$$$
     * after the same reduction.
     */
    @Override
    public State visitToken$$$$(
            @Named("desc") Token symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitToken$$$$(symbol);
    }

    /**
     * Or and And below reduce the same way; how the resulting value groups with the operator is
     * settled by the receiving state, not here.
     */
    @Override
    public State visitOr(
            Or symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(
            And symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star, Sl and the percent token all reduce first, so the parenthesised form is
     * complete before any arithmetic operator is applied to it.
     */
    @Override
    public State visitPlus(
            Plus symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(
            Minus symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(
            Star symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(
            Sl symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitSl(symbol);
    }

    /**
     * The Named value here is a percent sign; dispatch goes through visitToken$$$$$ so the replay
     * keeps the same overload.
     */
    @Override
    public State visitToken$$$$$(
            @Named("%") Token symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }

    /**
     * A Dot lookahead is processed after the reduction, so anything after the dot applies to the
     * reduced value as a whole.
     */
    @Override
    public State visitDot(
            Dot symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Token named nulls is forwarded through visitToken, the overload matching its annotation,
     * after the usual reduction.
     */
    @Override
    public State visitToken(
            @Named("nulls") Token symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitToken(symbol);
    }

    /**
     * A Comma also ends the four-symbol group: the reduced value is handed down before the Comma
     * is replayed, letting the receiving state treat it as one finished list element.
     */
    @Override
    public State visitComma(
            Comma symbol
    ) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        State prev = prev_$$$.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is4(prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Returns the four nodes this state covers without changing anything, unlike the visit
     * overrides, which hand a new value to a lower state.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev_ = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev_$$ = prev_.getPrev();
        StackState<Token, ? extends State> prev_$$$ = prev_$$.getPrev();
        // Order matches the is4 call, bottom to top: Token, LPar, Expression, RPar. A caller that
        // reads position 3 therefore always gets this state's own RPar.
        return Arrays.asList(
                prev_$$$.getNode(), prev_$$.getNode(), prev_.getNode(), getNode()
        );
    }
}
