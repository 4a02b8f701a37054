/*
 * Parser state reached once an expression, a dot and an identifier sit on top of the parse stack,
 * each held in its own state and linked through getPrev. For most lookahead tokens the three nodes
 * are folded into one value by the factory's three-argument is method. That value goes to the
 * state found below the expression through visitAtomicExpressionOfAny, and the lookahead is then
 * passed on to whatever state that call returns. An opening parenthesis folds nothing and instead
 * pushes a new state on top of this one, and stack() exposes the three held nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments spell out the chain from the top down: this state holds the Identifier, its
 * prev holds the Dot, and that one's prev holds an Expression over an arbitrary State. Every
 * method relies on this shape to reach the older nodes without casts.
 */
public class StateIdentifier49 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> {
  /**
   * The prev chain must already hold the Dot state, whose prev holds the Expression state; each
   * visit method walks the chain on that assumption.
   */
  public StateIdentifier49(QueryRules factory, Identifier node, StackState<Dot,StackState<Expression<?>,? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Folds a.b before the comparison is handled: _state0 is the Dot state, _state1 the Expression
   * state, and _state2 the state that was current before the expression was pushed. The fold does
   * not consume the Equal token; it is re-dispatched to the state returned by
   * visitAtomicExpressionOfAny, so the operator is matched against the folded value rather than
   * against the bare identifier.
   */
  public State visitEqual(Equal node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    // The state beneath the expression decides where the folded value goes next, which is why the
    // walk goes three links down rather than stopping at the Dot.
    State _state2 = _state1.getPrev();
    // For input a.b = 1, the Expression node for a, the Dot and the Identifier b are passed to is
    // in stack order, bottom first. The result is offered to the state under a, and the Equal
    // token is then visited on the state that comes back, which is where parsing of = 1 continues.
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitEqual(node);
  }

  /**
   * Same fold as visitEqual, with only the re-dispatched token differing; the visit methods down
   * to visitDot repeat this pattern for their own token type.
   */
  public State visitExclEqual(ExclEqual node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitExclEqual(node);
  }

  public State visitIs(Is node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitIs(node);
  }

  public State visitNot(Not node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitNot(node);
  }

  public State visitIn(In node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitIn(node);
  }

  public State visitTilda(Tilda node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitTilda(node);
  }

  public State visitGt(Gt node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitGt(node);
  }

  public State visitLt(Lt node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitLt(node);
  }

  public State visitGtEqual(GtEqual node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitGtEqual(node);
  }

  public State visitLtEqual(LtEqual node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitLtEqual(node);
  }

  /**
   * When is a token type from the query parsers package rather than the common symbols, and it is
   * folded and forwarded in the same way.
   */
  public State visitWhen(When node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitWhen(node);
  }

  public State visitOr(Or node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitOr(node);
  }

  public State visitAnd(And node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitAnd(node);
  }

  public State visitPlus(Plus node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitPlus(node);
  }

  public State visitMinus(Minus node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitMinus(node);
  }

  public State visitStar(Star node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitStar(node);
  }

  public State visitSl(Sl node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitSl(node);
  }

  /**
   * The parameter is the Token registered under the name "%", and it gets the same fold before
   * being forwarded unchanged to the resulting state.
   */
  public State visitToken(@Named("%") Token node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitToken(node);
  }

  /**
   * A second dot also folds first, so in a.b.c the pair a.b becomes one value before any state
   * sees the next Dot, and a chain is therefore grouped from the left.
   */
  public State visitDot(Dot node) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    State _state2 = _state1.getPrev();
    return _state2.visitAtomicExpressionOfAny(getFactory().is(_state1.getNode(), _state0.getNode(), getNode())).visitDot(node);
  }

  /**
   * Shift rather than fold: the expression, dot and identifier stay on the chain untouched, and
   * the new StateLPar142 keeps this state as its prev so later states can walk back to all three
   * nodes. Unlike the other methods it declares no UnexpectedInputException, since it visits
   * nothing.
   */
  public State visitLPar(LPar node) {
    return new StateLPar142(getFactory(), node, this);
  }

  /**
   * Returns the held nodes oldest first, so index 0 is the Expression, 1 the Dot and 2 the
   * Identifier, matching the argument order given to is.
   */
  public List<Object> stack() {
    StackState<Dot,StackState<Expression<?>,? extends State>> _state0 = getPrev();
    StackState<Expression<?>,? extends State> _state1 = _state0.getPrev();
    return Arrays.asList(_state1.getNode(), _state0.getNode(), getNode());
  }
}
