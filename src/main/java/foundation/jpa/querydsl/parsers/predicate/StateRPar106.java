/*
 * Reduces a form made of a Token, a left parenthesis, one expression and a right parenthesis into
 * a single expression when the next symbol shows that the form is complete. Every visit method
 * unwinds three links of the prev chain, passes the four nodes to the QueryRules factory's is
 * method, and pushes the result onto the state below the Token through visitAtomicExpressionOfAny.
 * The lookahead is then dispatched to the state that push returns, so this state never consumes
 * input itself.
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
 * Stack shape, newest first: this RPar, an Expression, an LPar, a Token, then any State. The
 * unwinding in every method assumes this exact layout.
 */
public class StateRPar106 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the state holding the single Expression; the methods step exactly three links
     * below this state.
     */
    public StateRPar106(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Else lookahead. Example: with [.., Token, LPar, expr, RPar] on the stack, is gets Token,
     * LPar, expr and RPar in that order. Its result lands on the state under the Token, and Else
     * then goes to the state that comes back.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
		// The raw cast restores the full nested type of the previous state so the chain can be
		// walked without more casts. It is valid only when this state was created on top of the
		// Expression state.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			// The next link down holds the left parenthesis.
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				// The Token state is the lowest of the four nodes consumed by the reduction.
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    // This is the state under the whole form; it receives the new expression,
                    // which takes the place of the four reduced nodes.
                    State state = tokenState.getPrev();
                        // The expression is built before the lookahead is forwarded, because the
                        // state returned by the push decides how the lookahead is handled.
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitElse(symbol);
    }

    /**
     * On When, the same reduction runs, and When is forwarded unchanged afterwards.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitWhen(symbol);
    }

    /**
     * On Or, the parenthesised form is closed into one operand before the Or reaches the lower
     * state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitOr(symbol);
    }

    /**
     * On And, the four nodes go through is, then And is replayed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitAnd(symbol);
    }

    /**
     * On Plus, reduce, then replay Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitPlus(symbol);
    }

    /**
     * On Minus, reduce, then replay Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitMinus(symbol);
    }

    /**
     * On Star, reduce, then replay Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitStar(symbol);
    }

    /**
     * On Sl, reduce, then replay Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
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
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitToken(symbol);
    }

    /**
     * On Dot, the Dot is passed on only after the reduction, so the state holding the built
     * expression is the one that sees it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
                    State state = tokenState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(),
                                        parState.getNode(),
                                        exprState.getNode(),
                                        getNode()))
                                .visitDot(symbol);
    }

	/**
	 * Lists the four nodes covered by this state, lowest first, without building anything or
	 * visiting the state below the Token.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState)getPrev();
			StackState<LPar, StackState<Token, ? extends State>> parState = exprState.getPrev();
				StackState<Token, ? extends State> tokenState = parState.getPrev();
					    // The order matches the arguments given to is. The returned list is
					    // fixed-size because it comes from Arrays.asList.
					    return Arrays.asList(tokenState.getNode(), parState.getNode(), exprState.getNode(), getNode());
	}
}
