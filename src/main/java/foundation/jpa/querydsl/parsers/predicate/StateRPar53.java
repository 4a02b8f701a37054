/*
 * Reduces a parenthesized form, a Token, a left parenthesis, an Expression and the right
 * parenthesis held here, into a single atomic expression, without consuming the lookahead. The
 * states form a typed linked chain, so each visit method walks it with three getPrev calls to
 * reach the state that was current before the Token was shifted. It passes the four nodes, in
 * stack order, to the QueryRules factory's is3 and feeds the result to that lower state's
 * visitAtomicExpressionOfAny. It then replays the same lookahead on the state this returns.
 * stack() reports the same four nodes, bottom first.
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Token ( Expression )": every lookahead reduces the four stacked
 * nodes to an atomic expression via is3 and passes the lookahead on to the resulting state.
 */
public class StateRPar53 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The nested generic type of prev fixes the chain shape at compile time (Expression, then
     * LPar, then Token, then any State), which is why the visit methods can unwind it with plain
     * getPrev calls and no casts. The factory is kept by the superclass and later supplies is3.
     */
    public StateRPar53(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on an Equal lookahead. The symbol itself is not handled here; it is passed on
     * unchanged to the state reached after the reduction.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The immediate predecessor is the state holding the inner Expression, the third of the
        // four stacked nodes.
        StackState<Expression<?>, 
        	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        // One step further down is the state holding the left parenthesis.
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        // The bottom of the four reduced nodes is the Token that precedes the parenthesis.
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // The state below the Token is where the reduction returns. None of the four popped states
        // is visited again.
        State prevState = tokenState.getPrev();
        // The order of calls matters. visitAtomicExpressionOfAny must run first so the lower state
        // can move to the state that accepts an atomic expression, and only that new state sees
        // the lookahead. If the symbol went to prevState directly, the parenthesized form would be
        // lost. The is3 arguments follow stack order: for input shaped like name ( expr ) they are
        // name, (, expr, ).
        return prevState
        		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
        		.visitEqual(symbol);
    }

    /**
     * An ExclEqual lookahead triggers the same reduction. The parenthesized atom becomes the left
     * operand seen by whichever state handles the symbol next.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // The same unwinding as in visitEqual. Each method repeats it locally rather than sharing
        // a helper, so a change to the chain shape must be made in every method.
        StackState<Expression<?>, 
    		StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState
        		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
        		.visitExclEqual(symbol);
    }

    /**
     * The same reduction on an Is lookahead. Any UnexpectedInputException thrown by the lower
     * state's visits propagates out of this method unchanged, because nothing here catches it.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitIs(symbol);
    }

    /**
     * The same reduction on a Not lookahead, which is then replayed on the post-reduction state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitNot(symbol);
    }

    /**
     * The same reduction on an In lookahead. The reduced atom is built before the lower state
     * decides whether In is acceptable there.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitIn(symbol);
    }

    /**
     * The same reduction on a Tilda lookahead, forwarded unchanged after the atom is pushed.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitTilda(symbol);
    }

    /**
     * The same reduction for Gt. The four comparison lookaheads below it differ only in the final
     * visit call.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitGt(symbol);
    }

    /**
     * The same reduction for Lt, replaying the symbol on the resulting state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitLt(symbol);
    }

    /**
     * The same reduction for GtEqual.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitGtEqual(symbol);
    }

    /**
     * The same reduction for LtEqual.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitLtEqual(symbol);
    }

    /**
     * The same reduction on a Then lookahead. The atom is completed before the lower state
     * processes Then.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitThen(symbol);
    }

    /**
     * The same reduction on an Or lookahead. Because the reduction happens first, any operator
     * handling Or applies to the whole parenthesized atom, not to the inner Expression alone.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitOr(symbol);
    }

    /**
     * The same reduction on an And lookahead, followed by forwarding of the And symbol.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitAnd(symbol);
    }

    /**
     * The same reduction on a Plus lookahead, so the reduced atom becomes an operand for the
     * addition handled further down.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitPlus(symbol);
    }

    /**
     * The same reduction on a Minus lookahead.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitMinus(symbol);
    }

    /**
     * The same reduction on a Star lookahead.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitStar(symbol);
    }

    /**
     * The same reduction on an Sl lookahead.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitSl(symbol);
    }

    /**
     * A Token lookahead, with the Named annotation as declared, also triggers the reduction. The
     * incoming Token is distinct from the stacked tokenState node passed as is3's first argument.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitToken(symbol);
    }

    /**
     * The same reduction on a Dot lookahead. The atom is built first and only then does the
     * resulting state see the Dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, 
	    	StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
	    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
	    StackState<Token, ? extends State> tokenState = lParState.getPrev();
	    State prevState = tokenState.getPrev();
	    return prevState
	    		.visitAtomicExpressionOfAny(getFactory().is3(
	        			tokenState.getNode(), 
	        			lParState.getNode(), 
	        			expressionState.getNode(), 
	        			getNode()))
	    		.visitDot(symbol);
    }

    /**
     * Returns the four nodes this state stands on, Token first and this RPar last, for example
     * [name, (, expr, )]. It reads the chain without changing it.
     */
    public List<Object> stack() {
        // The walk is the same three-step getPrev unwinding used by the visit methods, stopping at
        // the Token state. The state below the Token is not included.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // Arrays.asList returns a fixed-size list backed by a new array, so callers may replace
        // elements but add or remove throws UnsupportedOperationException. The element order
        // matches the argument order given to is3.
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode());
    }
}
