/*
 * Defines the default behaviour of every parser state. Each visit method rejects its input by
 * passing it to the inherited error method and casting the result to State. There is one visit
 * method for each terminal symbol, such as a comma or a parenthesis, and one for each built value,
 * such as an Expression or a list. Whitespace is the exception: it is accepted and leaves the
 * state unchanged. Concrete states extend this class and override only the inputs they accept, so
 * any other input falls through to the rejection here. The GroupFactory given at construction is
 * passed on by subclasses to each state they create, and they use it to build values.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.End;
import foundation.rpg.parser.StateBase;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

public class State extends StateBase<Expression[]>
{
	/**
	 * Shared along a chain of states: each subclass passes getFactory() into the constructor of
	 * the next state, so one factory instance serves every state reached from a given starting
	 * state.
	 */
	private final GroupFactory factory;

	/**
	 * A null f is stored as given; the failure would surface only at the first getFactory() call
	 * that invokes a method on it.
	 */
	public State(GroupFactory f)
	{
		factory = f;
	}

	public GroupFactory getFactory()
	{
		return factory;
	}

	/**
	 * Returning this skips whitespace between tokens in every state that does not override this
	 * method, so spaces never change the parse.
	 */
	public State visitWhiteSpace(WhiteSpace t)
	{
		return this;
	}

	/**
	 * End is refused by default; only states that can complete the input, such as State1,
	 * StateAdditiveExpression1 or StateArrayOfExpression1, override it.
	 */
	public State visitEnd(End t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitComma(Comma t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitOr(Or t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitAnd(And t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitNot(Not t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitLPar(LPar t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitRPar(RPar t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitEqual(Equal t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitExclEqual(ExclEqual t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitIs(Is t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitNull(Null t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitIn(In t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitTilda(Tilda t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitGt(Gt t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitLt(Lt t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitGtEqual(GtEqual t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitLtEqual(LtEqual t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitPlus(Plus t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitMinus(Minus t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitStar(Star t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitSl(Sl t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	/**
	 * Token is the generic terminal; StateAtomicExpression1 overrides it for the token marked with
	 * Named("%"), and every other state refuses it here.
	 */
	public State visitToken(Token t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	/**
	 * Double, Long and String arrive as plain literal values rather than symbol classes, and by
	 * default they are refused like any other terminal.
	 */
	public State visitDouble(Double t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitLong(Long t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitString(String t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitIdentifier(Identifier t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	public State visitDot(Dot t) throws UnexpectedInputException
	{
		return (State) error(t);
	}

	/**
	 * The methods from here on take built values rather than tokens. After a state reduces, it
	 * hands the new value to its predecessor through one of these methods, so a predecessor that
	 * does not expect that value type rejects it here.
	 */
	public State visitArrayOfExpression(Expression[] v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitNonEmptyListOfExpression(List<Expression> v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitPredicate(Predicate v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	/**
	 * The three BooleanExpression methods take the same Java type and differ only in which grammar
	 * symbol they carry. The method called, not the value's type, therefore decides where the
	 * value is routed.
	 */
	public State visitLogicalOrBooleanExpression(BooleanExpression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitLogicalAndBooleanExpression(BooleanExpression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitRelationalBooleanExpression(BooleanExpression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitCommaSeparatedListOfObject(List<Object> v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitCommaSeparatedNonEmptyListOfObject(List<Object> v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitExpression(Expression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitAdditiveExpression(Expression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitMultiplicativeExpression(Expression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitUnaryExpression(Expression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitAtomicExpression(Expression v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	/**
	 * visitObject takes a value of any type; State1 and StateAnd1 accept it and move to a state
	 * that holds the value.
	 */
	public State visitObject(Object v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitCommaSeparatedListOfExpression(List<Expression> v) throws UnexpectedInputException
	{
		return (State) error(v);
	}

	public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> v) throws UnexpectedInputException
	{
		return (State) error(v);
	}
}
