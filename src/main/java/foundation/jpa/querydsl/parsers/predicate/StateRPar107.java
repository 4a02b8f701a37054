/*
 * Reduces a Token, a left parenthesis, one expression and a right parenthesis into a single
 * expression once a symbol that may follow the form arrives. The stack layout is the same as in
 * StateRPar106, but the nodes go to the QueryRules factory's is1 method instead of is, so the
 * state the parser reaches decides which factory method builds the result. Each visit method
 * unwinds three prev links, pushes the built expression onto the state under the Token via
 * visitAtomicExpressionOfAny, and then re-dispatches the unconsumed lookahead to the state
 * returned.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack shape, newest first: this RPar, an Expression, an LPar, a Token, then any State. All
 * unwinding in this class depends on that order.
 */
public class StateRPar107 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the state carrying the Expression, because exactly three links beneath this
     * state are read.
     */
    public StateRPar107(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Else lookahead. Example: with [.., Token, LPar, expr, RPar] on the stack, is1 gets those
     * four nodes in that order. The result is given to the state under the Token, and Else is then
     * sent to the state that call returns.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
		// The raw cast gives the previous state its full nested type for the walk down. It is
		// valid only if this state was built on the Expression state.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			// One link lower is the state holding the left parenthesis.
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				// The Token state is the bottom of the reduced form.
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    // This is the state under the form; handing it the new expression replaces the
                    // four nodes with one.
                    State state = tokenState.getPrev();
                        // is1 must produce the expression before the lookahead moves on, since the
                        // lookahead is handled by the state reached after the push.
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitElse(symbol);
    }

    /**
     * On When, the same is1 reduction runs, then When is forwarded as is.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitWhen(symbol);
    }

    /**
     * On Or, the form is closed into a single operand before the Or is seen by the lower state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitOr(symbol);
    }

    /**
     * On And, the four nodes go through is1, then And is replayed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitAnd(symbol);
    }

    /**
     * On Plus, reduce with is1, then replay Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitPlus(symbol);
    }

    /**
     * On Minus, reduce with is1, then replay Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitMinus(symbol);
    }

    /**
     * On Star, reduce with is1, then replay Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitStar(symbol);
    }

    /**
     * On Sl, reduce with is1, then replay Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitToken(symbol);
    }

    /**
     * On Dot, the Dot is dispatched only after is1 has built the expression, so the state holding
     * that expression handles it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is1(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitDot(symbol);
    }

	/**
	 * Returns the four nodes covered here, lowest first. It does not call is1 or visit the state
	 * under the Token.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
					    // The order matches the arguments given to is1. Arrays.asList makes the
					    // list fixed-size.
					    return Arrays.asList(tokenState.getNode(), parState.getNode(), exprState.getNode(), getNode());
	}
}
