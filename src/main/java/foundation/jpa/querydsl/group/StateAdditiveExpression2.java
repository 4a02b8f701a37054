/*
 * Holds an additive expression inside a condition; StateAnd1 is one state that creates it. A plus
 * or minus extends the expression through StatePlus2 or StateMinus11. The other accepted tokens
 * end it: comparison operators, is, not, in, tilde, a right parenthesis, or, and and. In that case
 * the node goes through the factory's is1, is given to the predecessor as an Expression, and the
 * token is replayed on the state that results. Tokens not listed, such as a comma or End, fall
 * back to the base rejection.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression2 extends StackState<Expression, State>
{
	public StateAdditiveExpression2(GroupFactory f, Expression node, State prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitEqual(Equal t) throws UnexpectedInputException
	{
		// Every reduction here has this shape. The predecessor is fetched first because this state
		// is left behind once the Expression is handed over; the predecessor's new state then
		// decides what to do with the token.
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitEqual(t);
	}

	@Override
	public State visitExclEqual(ExclEqual t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitExclEqual(t);
	}

	@Override
	public State visitIs(Is t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// Is, Not and In serve only as lookahead that ends the expression; this state never
		// consumes them itself.
		return s.visitExpression(getFactory().is1(getNode())).visitIs(t);
	}

	@Override
	public State visitNot(Not t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitNot(t);
	}

	@Override
	public State visitIn(In t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitIn(t);
	}

	@Override
	public State visitTilda(Tilda t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitTilda(t);
	}

	@Override
	public State visitGt(Gt t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitGt(t);
	}

	@Override
	public State visitLt(Lt t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitLt(t);
	}

	@Override
	public State visitGtEqual(GtEqual t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitGtEqual(t);
	}

	@Override
	public State visitLtEqual(LtEqual t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitLtEqual(t);
	}

	@Override
	public State visitRPar(RPar t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// A right parenthesis also ends the sum, so a parenthesised sum is reduced before the
		// predecessor's new state sees RPar.
		return s.visitExpression(getFactory().is1(getNode())).visitRPar(t);
	}

	@Override
	public State visitOr(Or t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// Or and And end the additive expression as well, so the sum on their left is finished
		// before either operator is replayed.
		return s.visitExpression(getFactory().is1(getNode())).visitOr(t);
	}

	@Override
	public State visitAnd(And t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitAnd(t);
	}

	@Override
	public State visitPlus(Plus t)
	{
		// Plus and minus are shifted rather than reduced, so each further operator keeps building
		// the current sum. StatePlus2 and StateMinus11 hold this state as their predecessor.
		return new StatePlus2(getFactory(), t, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus11(getFactory(), t, this);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
