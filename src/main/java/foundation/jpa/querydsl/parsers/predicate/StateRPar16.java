/*
 * Handles the parse point where a Token, a left parenthesis, an Expression and a right parenthesis
 * sit on top of the parse stack, pushed in that order. For each lookahead symbol overridden here
 * it performs the same reduction. It walks the prev links back through the four entries and gives
 * their nodes to the factory's is3 to build one expression. The state beneath the Token takes in
 * that result through visitAtomicExpressionOfAny, and the lookahead is then replayed on the state
 * that comes back. stack() exposes the same four nodes as a list without reducing anything.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type parameters record the stack shape every method here relies on. This entry's own
 * node is the RPar, its prev holds the Expression, the one below holds the LPar, and below that
 * sits the Token, whose prev may be any State.
 */
public class StateRPar16 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Prev must already hold the Expression, LPar and Token entries in that order, because every
     * visit method and stack() walk exactly three links down from here without checking.
     */
    public StateRPar16(QueryRules factory, RPar value, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Links this RPar onto the existing chain rather than copying it, so the entries below
        // stay shared with the states that created them.
        super(factory, value, prev);
    }

    /**
     * Both suppressed warnings come from the raw StackState cast on the first line of the body.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The raw cast restores the generic shape named in the class declaration so the typed
        // getPrev and getNode calls below compile. The compiler does not verify it.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        // State is whatever was on the stack before the Token was pushed. This is the state the
        // reduced expression is returned to, not one of the four popped entries.
        State state = st2.getPrev();
        // The order matters. is3 receives the nodes in push order (Token, LPar, Expression, RPar),
        // and the state below takes the result as if an atomic expression had just been read. Only
        // then is Equal delivered, because this state does not consume it. Example: with a stack
        // ending in S, Token, LPar, Expression, RPar and lookahead Equal, S receives the is3
        // result, and Equal goes to the state S returns.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Identical reduction to the Equal case; only the replayed symbol differs. Any change to how
     * the four nodes are combined has to be made in every visit method alike.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitExclEqual(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        // The four popped entries are not modified. Reduction just continues from the state below
        // them, so the old chain stays intact for anything else that still references it.
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not is treated like the comparison symbols: the parenthesised group is closed off into one
     * atomic expression before Not reaches the lower state.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitNot(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        // Because the result is passed to visitAtomicExpressionOfAny first, the In lookahead is
        // seen by a state whose stack already holds the finished expression, not the raw
        // parenthesis entries.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitIn(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitTilda(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        // The greater-than, less-than and their or-equal variants all follow the same
        // reduce-then-replay path. Which operator applies is left to the state that receives the
        // replayed symbol.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitGt(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitLt(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitGtEqual(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When comes from the querydsl parsers package rather than the common symbol set, but its
     * handling here is the same reduction.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitWhen(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        // The is3 call runs before Or is forwarded, so the parenthesised group is already a single
        // expression when the lower states see the Or.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitOr(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitAnd(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        // Arithmetic lookaheads (Plus, Minus, Star, Sl) reduce the same way, so the group acts as
        // one operand of whatever operator follows.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitPlus(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitMinus(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitStar(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitSl(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitToken(symbol);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        State state = st2.getPrev();
        // A Dot after the closing parenthesis is also replayed only after the reduction, so it
        // applies to the built expression.
        return state.visitAtomicExpressionOfAny(getFactory().is3(st2.getNode(), st.getNode(), pop.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four stacked nodes bottom to top, the same order used for the is3 arguments. It
     * neither reduces nor changes any state, so it can be called at any time.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> pop = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st = pop.getPrev();
        StackState<Token, ? extends State> st2 = st.getPrev();
        // Arrays.asList returns a fixed-size list backed by its argument array. Set works, but add
        // or remove throw UnsupportedOperationException.
        return Arrays.asList(st2.getNode(), st.getNode(), pop.getNode(), getNode());
    }
}
