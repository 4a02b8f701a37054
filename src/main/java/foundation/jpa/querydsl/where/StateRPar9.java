/*
 * Parser state reached once a closing parenthesis is shifted on top of an identifier, a left
 * parenthesis and an expression list, so the four topmost stack entries form one call-like
 * construct. When any of its nine accepted lookahead symbols arrives, the state reduces. It walks
 * three links down the prev chain, hands the four nodes to the factory's is method, and feeds the
 * result as an Object to the state below the identifier. That lower state returns the next state,
 * and the same lookahead is passed on to it, so the reduction itself consumes no input.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape, so each getPrev call below returns a
 * typed frame without a cast; the innermost ? extends State is whatever state lay under the
 * identifier.
 */
public class StateRPar9 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

  /**
   * The previous state must already hold the expression list, above the left parenthesis and
   * identifier.
   */
  public StateRPar9(QueryFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // _s0, _s1 and _s2 are the list, left parenthesis and identifier frames, one link further down
    // each time; _s3 sits below the whole construct and is the state the reduction returns to.
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    // Arguments go bottom to top, matching stack(). The built value is pushed from _s3, which
    // drops this frame and the three under it. End is then offered again to the resulting state,
    // which may reduce further before the input is accepted.
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitEnd(symbol);
  }

  /**
   * Same reduction as visitEnd: with Identifier ( list ) followed by Or, the four entries first
   * collapse into one Object, and only then is Or handled by the state under that Object.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitAnd(symbol);
  }

  /**
   * Arithmetic lookaheads such as Plus also end the construct, so the built Object becomes the
   * left operand of the operator in the lower state.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitToken(symbol);
  }

  /**
   * A Dot after the closing parenthesis reduces first too, so the lower state already has the
   * built Object on its stack when it receives the Dot.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    final State _s3 = _s2.getPrev();
    return _s3.visitObject(getFactory().is(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * Lists the symbols this state owns, from bottom to top.
   */
  public List<Object> stack() {
    // Reads the same three frames as the visit methods but stops before _s3, so the list holds
    // exactly four entries, identifier first and right parenthesis last.
    final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> _s0 = this.getPrev();
    final StackState<LPar, StackState<Identifier, ? extends State>> _s1 = _s0.getPrev();
    final StackState<Identifier, ? extends State> _s2 = _s1.getPrev();
    return Arrays.asList(_s2.getNode(), _s1.getNode(), _s0.getNode(), this.getNode());
  }

}
