/*
 * Handles a parser state with the same stack shape as the is3 state: RPar on top, then Expression,
 * LPar and Token below. Here the four nodes are reduced through the factory's is method instead.
 * The set of lookaheads that trigger the reduction is wider. Besides arithmetic, Dot, Or, And and
 * the "%" token, it includes the comparison operators, Is, Not, In, Tilda, Comma, the "as" token
 * and End. Every override follows the same path: collect the four nodes and build one value with
 * is. Pass that value to the state below the Token via visitAtomicExpressionOfAny, then
 * re-dispatch the original lookahead to the returned state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Type parameters fix the stack from the top down as RPar, Expression, LPar, Token, then an
 * arbitrary State. Each getPrev call below narrows one level, and this typing lets the four
 * getNode calls return the right types without casts.
 */
public class StateRPar6
extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
    /**
     * Keeps the RPar as this state's node and chains to the Expression state, forming the
     * four-deep chain that every visit method unwinds.
     */
    public StateRPar6(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

	/**
	 * A trace for stack [S, t, (, e, )] with lookahead '=': __prev1 holds e, __prev2 holds (, and
	 * __prev3 holds t. __prev4 is S. The call becomes is(t, (, e, )), and its result goes to S.
	 * The state S returns then receives visitEqual with the same '=' symbol.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		// __prev4 is typed only as State because its contents are unknown here. It is the state
		// exposed once the four entries are popped, and it decides where the reduced value leads.
		State __prev4 = __prev3.getPrev();
		// The reduction must come before the lookahead is visited. Visiting '=' on this state
		// directly would skip the group's reduction. Any UnexpectedInputException from the
		// downstream visit propagates unchanged, since none is caught.
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitEqual(symbol);
	}
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitExclEqual(symbol);
	}
	/**
	 * Is and Not as lookahead also end the parenthesised group here. Each then continues in
	 * whichever state follows the reduced atomic expression.
	 */
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitIs(symbol);
	}
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitNot(symbol);
	}
	/**
	 * In triggers the same reduction, so the reduced value becomes the left operand seen by the
	 * state that handles In.
	 */
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitIn(symbol);
	}
	/**
	 * Tilda is handled exactly like the other binary lookaheads: reduce through is, then
	 * re-dispatch the Tilda.
	 */
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitTilda(symbol);
	}
	/**
	 * Each of the four ordering comparisons (Gt, Lt, GtEqual, LtEqual) has its own override. All
	 * four share the same body apart from the final visit call.
	 */
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitGt(symbol);
	}
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitLt(symbol);
	}
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitGtEqual(symbol);
	}
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitLtEqual(symbol);
	}
	/**
	 * At End, the group is reduced so that the enclosing states can finish their own reductions.
	 * End is then passed on rather than accepted here. If the resulting state cannot accept End,
	 * the UnexpectedInputException surfaces from that call.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitEnd(symbol);
	}
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitToken(symbol);
	}
	/**
	 * Or and And follow the same steps, so the reduced group becomes an operand of the logical
	 * operator handled further down the stack.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitAnd(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitSl(symbol);
	}
	/**
	 * The "%" token uses visitToken$, which keeps it separate from the "as" token handled by
	 * visitToken even though both are Token instances.
	 */
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitToken$(symbol);
	}
	/**
	 * Dot also reduces first, so the value built by is is what the next state sees before the dot.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitDot(symbol);
	}
	/**
	 * Comma ends the group as well, which lets the reduced value take its place as an item
	 * wherever the enclosing state expects a comma.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
		StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		State __prev4 = __prev3.getPrev();
		return __prev4.visitAtomicExpressionOfAny(getFactory().is(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode())).visitComma(symbol);
	}
    /**
     * Reports the four nodes owned by this state in bottom-to-top order, matching the argument
     * order used by every is call above.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> __prev1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> __prev2 = __prev1.getPrev();
        StackState<Token, ? extends State> __prev3 = __prev2.getPrev();
		// Arrays.asList returns a fixed-size view, so callers may read or set entries but cannot
		// resize the list.
		return Arrays.<Object>asList(__prev3.getNode(), __prev2.getNode(), __prev1.getNode(), getNode());
    }
}
