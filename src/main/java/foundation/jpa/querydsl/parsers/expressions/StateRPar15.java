/*
 * Implements one state of a shift-reduce parser for query expressions, entered once a closing
 * parenthesis has been pushed on top of an expression, an opening parenthesis and a token. For
 * each lookahead symbol it handles, it reduces those four stack entries. It walks back through the
 * prev links, passes the four nodes in stack order to the factory's is2 rule, and gives the result
 * to the state that sat below the token as an atomic expression. It then replays the same
 * lookahead on the state that comes back. The stack is a chain of StackState objects linked
 * through prev, so popping is done by resuming from an older link. stack() exposes the four nodes
 * this state covers.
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
 * The type parameters encode the stack shape this state requires: RPar on top, then an Expression,
 * an LPar and a Token, with any State underneath. Because that shape is fixed by the types, the
 * getPrev chains below need no casts and cannot reach a link of the wrong kind.
 */
public class StateRPar15 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Built when an RPar is shifted onto a stack already holding Token, LPar and Expression; node
     * is the parenthesis just read and prev is the link holding the expression. The factory is
     * kept so a later reduction can call is2.
     */
    public StateRPar15(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * An equals sign after the closing parenthesis triggers the reduction before the sign is
     * consumed. For input token ( expr ) =, is2 receives the token, the opening parenthesis, expr
     * and the closing parenthesis, in that order.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // _1, _2 and _3 step down from this RPar to the Expression, LPar and Token links; each
        // getPrev moves exactly one entry lower.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        // The state beneath the Token was active before this construct began, so it decides where
        // the reduced atomic expression goes next.
        State state = _3.getPrev();
        // Nodes are passed bottom to top, the order in which they were read, and the result is
        // treated as an atomic expression of any type.
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        // The reduction did not consume the lookahead, so the same symbol object is handed to the
        // new state, which may reduce again or shift it.
        return next.visitEqual(symbol);
    }

    /**
     * Same four-entry reduction as for equals; only the replayed symbol differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitExclEqual(symbol);
    }

    /**
     * The Is keyword likewise closes the group: the parenthesised form is reduced first, then Is
     * is replayed on the resulting state.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitIs(symbol);
    }

    /**
     * Not is handled the same way, so whatever follows sees one atomic operand instead of the raw
     * parenthesis entries.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitNot(symbol);
    }

    /**
     * In is handled the same way, so the group is already one atomic operand when In is processed.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitIn(symbol);
    }

    /**
     * Tilda triggers the identical reduction and is then replayed.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitTilda(symbol);
    }

    /**
     * Comparison operators (here greater-than) are replayed only after the group has become a
     * single operand.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitGt(symbol);
    }

    /**
     * Same as greater-than, for less-than.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitLt(symbol);
    }

    /**
     * Same reduction, replaying the greater-or-equal symbol.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitGtEqual(symbol);
    }

    /**
     * Same reduction, replaying the less-or-equal symbol.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitLtEqual(symbol);
    }

    /**
     * When, a symbol type from this parser package, gets the same treatment as the common operator
     * symbols.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitWhen(symbol);
    }

    /**
     * Or and And reduce first, so the parenthesised group becomes one operand of the logical
     * operator that the next state handles.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitOr(symbol);
    }

    /**
     * Identical to the Or case apart from the replayed symbol.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitAnd(symbol);
    }

    /**
     * Arithmetic operators reduce first as well, leaving the group as one operand for Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitPlus(symbol);
    }

    /**
     * Same reduction, replaying Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitMinus(symbol);
    }

    /**
     * Same reduction, replaying Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitStar(symbol);
    }

    /**
     * Same reduction, replaying Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitSl(symbol);
    }

    /**
     * The lookahead here is a plain Token annotated with the name "%", so this is the only handler
     * whose symbol is a Token rather than a dedicated symbol class; it reduces identically and
     * replays through visitToken$.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitToken$(symbol);
    }

    /**
     * A dot after the group also reduces first, so the state receiving the dot sees a single
     * atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        State state = _3.getPrev();
        State next = state.visitAtomicExpressionOfAny(this.getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode()));
        return next.visitDot(symbol);
    }

    /**
     * Returns only the four nodes this state covers, bottom to top: the Token, the LPar, the
     * Expression and this RPar; entries below the Token are left out.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
        StackState<Token, ? extends State> _3 = _2.getPrev();
        // Arrays.asList gives a fixed-size list, in the same order the reductions above pass to
        // is2.
        return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), this.getNode());
    }
}
