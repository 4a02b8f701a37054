/*
 * Reduces an Identifier, a left parenthesis, a list of expressions and a right parenthesis into
 * one atomic expression through SelectRules.is, then replays the incoming symbol on the state
 * reached. Each visit method follows the same steps: walk three links back through the typed
 * stack, build the node from the four values, hand it to the state under the Identifier, and
 * forward the symbol. Only nine symbols trigger this, a smaller set than StateRPar54 accepts, with
 * When among them and no comparison operators.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * The generic nesting fixes the stack as Identifier, LPar, list of Expression and RPar from bottom
 * to top, so the prev chain can be walked without casts.
 */
public class StateRPar55
	extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>>
{
  /**
   * Created when a right parenthesis closes the expression list; prev is the state holding that
   * list.
   */
  public StateRPar55
	  (
		  SelectRules factory
		  , RPar node
		  , StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev
	  )
  {
	super(factory, node, prev);
  }

  /**
   * When is accepted here but not by StateRPar54; it triggers the reduction and is then forwarded
   * to the returned state.
   */
  @Override
  public State visitWhen
	  (
		  When symbol
	  )
	  throws UnexpectedInputException
  {
	// arguments holds the list node, lPar the parenthesis and identifier the name, each one step
	// further down the stack.
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	// The reduction result goes to the state under the Identifier, and the When symbol is replayed
	// on whatever that returns, since reducing reads no input.
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
																	, this.getNode()
																)
	).visitWhen(symbol);
  }

  /**
   * Or and And reduce the same way; only the replayed call differs.
   */
  @Override
  public State visitOr
	  (
		  Or symbol
	  )
	  throws UnexpectedInputException
  {
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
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
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
																	, this.getNode()
																)
	).visitAnd(symbol);
  }

  /**
   * The arithmetic symbols, the "%" token and Dot below all follow the same reduce-then-replay
   * path.
   */
  @Override
  public State visitPlus
	  (
		  Plus symbol
	  )
	  throws UnexpectedInputException
  {
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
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
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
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
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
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
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
																	, this.getNode()
																)
	).visitSl(symbol);
  }

  /**
   * This Token parameter carries the name "%" through its annotation.
   */
  @Override
  public State visitToken$
	  (
		  @Named("%") Token symbol
	  )
	  throws UnexpectedInputException
  {
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
																	, this.getNode()
																)
	).visitToken$(symbol);
  }

  @Override
  public State visitDot
	  (
		  Dot symbol
	  )
	  throws UnexpectedInputException
  {
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return identifier.getPrev().visitAtomicExpressionOfAny(this.getFactory()
																.is(
																	identifier.getNode()
																	, lPar.getNode()
																	, arguments.getNode()
																	, this.getNode()
																)
	).visitDot(symbol);
  }

  /**
   * Returns the four nodes bottom to top in the same order passed to is; the list is fixed-size
   * because it comes from Arrays.asList.
   */
  public List<Object> stack
	  (

	  )
  {
	var arguments = this.getPrev();
	var lPar = arguments.getPrev();
	var identifier = lPar.getPrev();
	return Arrays.asList(new Object[]{identifier.getNode(), lPar.getNode(), arguments.getNode(), this.getNode()});
  }
}
