/*
 * Reduces a call-like form (an identifier, a left parenthesis, a list of expressions and a right
 * parenthesis) once the parser sees a symbol that can follow it. Each visit method walks three
 * links down the prev chain to reach the four stacked nodes and the state beneath them. It then
 * asks the QueryRules factory's is method to build one expression from those nodes and hands that
 * expression to the lower state through visitAtomicExpressionOfAny. Finally it replays the same
 * lookahead on whatever state comes back, so the lookahead is never consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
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
 * The generic type gives the stack this state sits on, newest first: this RPar, then the
 * expression list, then the LPar, then the Identifier, and below that any State. The visit methods
 * depend on exactly this shape when they unwind it.
 */
public class StateRPar105 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * The prev argument must be the state holding the expression list, because the reduction
     * counts on exactly three links below this state.
     */
    public StateRPar105(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on an Else lookahead. Example: with [.., Identifier, LPar, list, RPar] on the
     * stack, is receives those four nodes in that order. The result goes to the state below the
     * Identifier, and Else is then fed to the state that call returns.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
		// The raw cast gives the previous state its full nested type so the next lines can step
		// down without more casts. It only holds if this state was built on top of the
		// expression-list state.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			// One link further down is the state holding the left parenthesis.
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				// The Identifier state is the bottom of the four nodes being reduced.
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    // This is the state beneath the whole form; pushing the built expression here
                    // drops the four nodes from the active stack.
                    State state = nameState.getPrev();
                        // The factory call has to run before the lookahead is dispatched, because
                        // the lookahead belongs to the state that receives the new expression, not
                        // to this one.
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitElse(symbol);
    }

    /**
     * On a When lookahead the reduction is the same, and When is passed unchanged to the state
     * reached after the push.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitWhen(symbol);
    }

    /**
     * On Or, the form becomes a finished operand before the Or is handled by the state below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitOr(symbol);
    }

    /**
     * On And, the same four-node reduction through is runs, then And is replayed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitAnd(symbol);
    }

    /**
     * On Plus, reduce first and then replay Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitPlus(symbol);
    }

    /**
     * On Minus, reduce first and then replay Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitMinus(symbol);
    }

    /**
     * On Star, reduce first and then replay Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitStar(symbol);
    }

    /**
     * On Sl, reduce first and then replay Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitToken(symbol);
    }

    /**
     * On Dot, the Dot is replayed only after the reduction, so the state that received the built
     * expression is the one that handles it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
                    State state = nameState.getPrev();
                        return state
                                .visitAtomicExpressionOfAny(getFactory().is(nameState.getNode(),
                                        parState.getNode(),
                                        argsState.getNode(),
                                        getNode()))
                                .visitDot(symbol);
    }

	/**
	 * Returns the four nodes this state covers, bottom first. It walks the same prev chain as the
	 * visit methods but builds nothing and never touches the state below the Identifier.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = (StackState)getPrev();
			StackState<LPar, StackState<Identifier, ? extends State>> parState = argsState.getPrev();
				StackState<Identifier, ? extends State> nameState = parState.getPrev();
					    // The order matches the arguments passed to is. Arrays.asList gives a
					    // fixed-size list, so callers cannot add or remove entries.
					    return Arrays.asList(nameState.getNode(), parState.getNode(), argsState.getNode(), getNode());
	}
}
