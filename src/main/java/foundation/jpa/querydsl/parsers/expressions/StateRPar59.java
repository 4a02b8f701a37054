/*
 * Handles the parser state in which a right parenthesis sits on top of the stack, with an
 * Expression, a left parenthesis and a Token beneath it. For each lookahead symbol this state
 * overrides, it reduces the four stack entries into one value by calling the factory's is3 with
 * them in stack order. It hands that value to the state below the Token through
 * visitAtomicExpressionOfAny, then replays the same lookahead on whatever state that returns. The
 * lookahead is never consumed here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * The nested type parameters spell out the stack layout from top to bottom: RPar, then Expression,
 * then LPar, then Token, then any State. The visit methods depend on this layout to walk down
 * exactly four links.
 */
public class StateRPar59
extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
    /**
     * Stores the closing parenthesis as this state's node and links it to the Expression state
     * below, so the four-entry chain is complete from the moment this state exists.
     */
    public StateRPar59(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

	/**
	 * When the lookahead is When, the parenthesised group is reduced first and the When is
	 * processed afterwards against the state the reduction yields.
	 */
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		// __prev4 is the state that was current before the Token was pushed, so it receives the
		// reduced result that replaces all four entries.
		State __prev4 = __prev3.getPrev();
		// The order matters: the factory call and visitAtomicExpressionOfAny must finish before
		// visitWhen. The symbol is then checked against the post-reduction state, which may accept
		// it or throw UnexpectedInputException; that exception propagates unchanged. For stack [S,
		// t, (, e, )] the call is is3(t, (, e, )) and then
		// S.visitAtomicExpressionOfAny(result).visitWhen(symbol).
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitWhen(symbol);
	}
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitAnd(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitSl(symbol);
	}
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitToken$(symbol);
	}
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is3(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitDot(symbol);
	}
    /**
     * Returns the four nodes this state owns, bottom first: Token, LPar, Expression, RPar. It
     * walks the same three links as the visit methods but does not step down to __prev4.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
        StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		// The result is a fixed-size list backed by a new array, so callers cannot add to it or
		// remove from it.
		return Arrays.<Object>asList(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode());
    }
}
