/*
 * Parser state for an identifier in a context that ")" may close; comparisons, IN, IS, NOT, "~",
 * logical connectives, arithmetic, "%" and a dot may also follow it, but Then may not. Every such
 * symbol triggers a reduce: the factory's is method turns the identifier into an atomic
 * expression, the previous state receives it through visitAtomicExpressionOfAny, and the resulting
 * state is given the same symbol. A left parenthesis instead pushes StateLPar42 on top of this
 * state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an Identifier; on any symbol other than "(" the identifier
 * is reduced to an atomic expression first.
 */
public class StateIdentifier4 extends StackState<Identifier, State> {

  /**
   * Holds the shifted identifier and the state beneath it; every reduction below reads both back.
   */
  public StateIdentifier4(QueryRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException
  {
    // Reductions continue from prev because this state is dropped, and the identifier survives
    // only inside the built expression.
    var prev = getPrev();
    // For "x = 1", x is wrapped by is, the previous state advances on that atomic expression, and
    // the returned state processes "=".
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
  }

  /**
   * A closing parenthesis is in this state's lookahead, unlike in StateIdentifier33. In "(a)", a
   * is reduced first, so the atomic expression is on the stack before ")" is replayed.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
  }

  /**
   * The "%" token goes through the same reduce-then-replay step as the named operator symbols.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
  }

  /**
   * Dot is reduced too, so in "a.b" the dot is replayed after a has become an atomic expression,
   * not while the raw identifier is on top.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Left parenthesis is the one shift here: StateLPar42 takes this as prev, the identifier is not
   * reduced, and no UnexpectedInputException is declared on this path.
   */
  @Override
  public State visitLPar(LPar symbol)
  {
    return new StateLPar42(getFactory(), symbol, this);
  }


  /**
   * Only the identifier held by this state is returned.
   */
  public List<Object> stack() {
      // Single-element list holding the node; unlike the visit methods, it leaves the parser state
      // unchanged.
      return Arrays.asList(new Object[]{getNode()});
  }
}
