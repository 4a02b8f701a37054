/*
 * Reduces a four-item parser stack into one atomic expression once a following symbol shows that
 * the parenthesized group is complete; the items are, from bottom to top, a Token, a left
 * parenthesis, an Expression and a right parenthesis. Each visit method walks back through the
 * typed chain of previous states and asks SelectRules.is4 to build the expression from the four
 * nodes. It passes the result to the state that sat under the Token, then replays the same
 * incoming symbol on the state that comes back. The stack method exposes the same four nodes as a
 * list.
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape this state sits on, so each getPrev call
 * below returns a state with a known node type and needs no cast; only a state whose three
 * predecessors hold an Expression, an LPar and a Token, in that order, can be passed in.
 */
public class StateRPar54
	extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
  /**
   * Built when the right parenthesis is shifted on top of the Token, LPar, Expression sequence;
   * prev is the state holding that Expression.
   */
  public StateRPar54
	  (
		  SelectRules factory
		  , RPar node
		  , StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
	  )
  {
	// The factory is kept here and read back through getFactory in every reduction below.
	super(factory, node, prev);
  }

  /**
   * The equals sign follows the pattern every visit method in this class shares: for input such as
   * a token, "(", x, ")" followed by "=", the four nodes become one atomic expression, and the "="
   * is then offered to the state the reduction leads to.
   */
  @Override
  public State visitEqual
	  (
		  Equal symbol
	  )
	  throws UnexpectedInputException
  {
	// Walk down three links from this state: expression holds the Expression node, lPar the left
	// parenthesis and token the Token; the order of the three calls follows the nesting of the
	// generic type.
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	// token.getPrev() is the state in force before the Token was shifted; it takes the built
	// expression, and the state it returns, not this one, handles the symbol, because a reduction
	// consumes no input.
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitEqual(symbol);
  }

  /**
   * Same reduction as visitEqual, then the not-equal symbol is replayed on the resulting state.
   */
  @Override
  public State visitExclEqual
	  (
		  ExclEqual symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitExclEqual(symbol);
  }

  /**
   * The reduction is identical for each overridden symbol and only the final visit call differs,
   * so a new follow symbol needs its own copy of this pattern with its own visit call; symbols
   * without an override here use the inherited visit method.
   */
  @Override
  public State visitIs
	  (
		  Is symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitIs(symbol);
  }

  @Override
  public State visitNot
	  (
		  Not symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitNot(symbol);
  }

  @Override
  public State visitIn
	  (
		  In symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitIn(symbol);
  }

  @Override
  public State visitTilda
	  (
		  Tilda symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitTilda(symbol);
  }

  @Override
  public State visitGt
	  (
		  Gt symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitGt(symbol);
  }

  @Override
  public State visitLt
	  (
		  Lt symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitLt(symbol);
  }

  @Override
  public State visitGtEqual
	  (
		  GtEqual symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual
	  (
		  LtEqual symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitLtEqual(symbol);
  }

  /**
   * Then also closes the group, so the atomic expression is complete before the returned state
   * sees Then.
   */
  @Override
  public State visitThen
	  (
		  Then symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitThen(symbol);
  }

  /**
   * Or, And and the arithmetic symbols below all reduce the same four nodes before being replayed
   * on the returned state.
   */
  @Override
  public State visitOr
	  (
		  Or symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitOr(symbol);
  }

  @Override
  public State visitAnd
	  (
		  And symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitAnd(symbol);
  }

  @Override
  public State visitPlus
	  (
		  Plus symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitPlus(symbol);
  }

  @Override
  public State visitMinus
	  (
		  Minus symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitMinus(symbol);
  }

  @Override
  public State visitStar
	  (
		  Star symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitStar(symbol);
  }

  @Override
  public State visitSl
	  (
		  Sl symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitSl(symbol);
  }

  /**
   * The parameter is a Token annotated with the name "%", so this is the path for that token; it
   * reduces and replays like the others.
   */
  @Override
  public State visitToken$
	  (
		  @Named("%") Token symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitToken$(symbol);
  }

  /**
   * A dot after the closing parenthesis also forces the reduction first, so the whole group is one
   * atomic expression before the dot is processed.
   */
  @Override
  public State visitDot
	  (
		  Dot symbol
	  )
	  throws UnexpectedInputException
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return token.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is4(
																	token.getNode()
																	, lPar.getNode()
																	, expression.getNode()
																	, this.getNode()
																)
	).visitDot(symbol);
  }

  /**
   * Lists the four nodes bottom to top, the same order is4 receives them; Arrays.asList gives a
   * fixed-size list backed by the array, so add or remove calls on it throw.
   */
  public List<Object> stack
	  (

	  )
  {
	var expression = this.getPrev();
	var lPar = expression.getPrev();
	var token = lPar.getPrev();
	return Arrays.asList(new Object[]{token.getNode(), lPar.getNode(), expression.getNode(), this.getNode()});
  }
}
