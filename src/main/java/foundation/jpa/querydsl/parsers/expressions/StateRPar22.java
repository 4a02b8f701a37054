/*
 * Implements one state of a shift-reduce parser for query expressions. The parse stack is a chain
 * of StackState frames, each holding one node and a link to the frame below, and this frame sits
 * on top holding a closing RPar. Every overridden visit method performs the same reduce step: it
 * walks three links down to recover the Expression, LPar and Token frames, builds one node from
 * all four through the SelectRules factory, and hands that node to the state beneath the Token.
 * That goto step returns a new state, which is then sent the same lookahead symbol, because a
 * reduction consumes no input. Visit methods not overridden here keep the behaviour inherited from
 * StackState.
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

// Parser state after "Token ( Expression )": any following symbol reduces the four nodes to an atomic expression.
public class StateRPar22 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The generic type of prev fixes the three frames under this one to Expression, LPar and
     * Token, in that order. That is why the reduce methods below can follow getPrev three times
     * with no casts or checks. The node is the RPar just shifted on top of them.
     */
    public StateRPar22(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Equal after the closing parenthesis means the group is complete, so the rule is reduced
     * before any comparison is handled. For a stack ending in Token t, LPar, Expression e, RPar,
     * the factory receives (t, (, e, )), and the Equal is then handled by the resulting state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walking down from the top, frame1 holds the Expression between the parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        // frame3 is the Token that begins the rule. Its own prev, frame4, is whatever state was
        // active before that Token was shifted, and it is not part of this rule.
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		// Arguments go bottom to top, the same order stack() reports. visitAtomicExpressionOfAny
		// is the goto on frame4 and returns the state that now has the new node on top. Calling
		// visitEqual on it replays the lookahead; without that call the symbol would be lost. Any
		// UnexpectedInputException from either step propagates to the caller.
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitEqual(symbol);
	}

    /**
     * This is the same four-frame reduction as visitEqual; only the symbol replayed on the new
     * state differs, here ExclEqual.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitExclEqual(symbol);
	}

    /**
     * Is, Not and In follow the same pattern, so the atomic expression is finished before any of
     * these symbols is examined by the state below.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitIs(symbol);
	}

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitNot(symbol);
	}

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitIn(symbol);
	}

    /**
     * Tilda gets the same treatment. The lookahead object itself is never inspected here, only
     * passed on.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitTilda(symbol);
	}

    /**
     * Gt, Lt, GtEqual and LtEqual below each repeat the reduction unchanged. Any edit to the
     * rule's argument order must be copied into every one of these methods and into stack().
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitGt(symbol);
	}

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitLt(symbol);
	}

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitGtEqual(symbol);
	}

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitLtEqual(symbol);
	}

    /**
     * Take a second RPar, as in t(e)) inside an outer group. This method first reduces the inner
     * t(e), then replays the RPar on the state reached, and that state decides what the extra
     * parenthesis closes.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitRPar(symbol);
	}

    /**
     * Or and And are replayed after the reduction, so a boolean operator never sees the inner
     * Expression on its own. By the time the operator is handled, only the combined node remains
     * on the stack.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitOr(symbol);
	}

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitAnd(symbol);
	}

    /**
     * Plus, Minus, Star and Sl likewise reduce first. For t(e) followed by Plus, the goto state
     * has the combined node on top, not e, when Plus arrives.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitPlus(symbol);
	}

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitMinus(symbol);
	}

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitStar(symbol);
	}

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitSl(symbol);
	}

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitToken$(symbol);
	}

    /**
     * Dot is only seen after the reduction. The goto state therefore handles it with the reduced
     * node on top, not the inner Expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
        State frame4 = frame3.getPrev();
		return frame4.visitAtomicExpressionOfAny(getFactory().is(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode())).visitDot(symbol);
	}

    /**
     * Returns this rule's four nodes bottom to top, in the same order as the factory arguments.
     */
    public List<Object> stack() {
        // Only three hops are needed, because the rule spans this frame plus the three below it;
        // frame4 is left out.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> frame1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> frame2 = frame1.getPrev();
        StackState<Token, ? extends State> frame3 = frame2.getPrev();
		// Arrays.asList yields a fixed-size list of exactly four entries, so calling add or remove
		// on it throws UnsupportedOperationException. Building the list does not change the parse
		// stack.
		return Arrays.asList(frame3.getNode(), frame2.getNode(), frame1.getNode(), getNode());
	}

}
