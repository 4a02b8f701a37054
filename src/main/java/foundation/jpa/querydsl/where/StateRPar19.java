/*
 * Reduces a parsed call of the form object, dot, identifier, left parenthesis, expression list,
 * right parenthesis into a single object value. The reduction happens when this parser state,
 * reached right after the closing parenthesis is shifted, sees one of the lookahead tokens it
 * overrides. Each visit method walks the prev links down five levels of the typed stack and hands
 * the six stored nodes to the factory's is method in bottom-up order. It then feeds the result to
 * the state that lay below the object via visitObject. The lookahead is then replayed on the state
 * that call returns, so the reduction itself never consumes the token.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * 'RPar' been shifted
 */
public class StateRPar19
    extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Object, ? extends State>>>>>>
{

  /**
   * The nested generic type of prev fixes the exact five frames that must sit beneath the right
   * parenthesis, so the visit methods can unwind them without casts and a mismatched layout fails
   * to compile.
   */
  public StateRPar19(
    QueryFactory factory,
    RPar node,
    StackState<List<Expression>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Object, ? extends State>>>>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * A following right parenthesis closes an enclosing group, so the call must be reduced first;
   * the enclosing state then handles that same parenthesis against the finished object.
   */
  @Override
  public State visitRPar(RPar symbol)
    throws UnexpectedInputException
  {
    // Unwinding goes strictly top-down: each getPrev peels one frame, and the static type narrows
    // at each step so the next node's type is known.
    StackState<List<Expression>, StackState<LPar, StackState<Identifier,
      StackState<Dot, StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object,
      ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    // The frame below the object is where the parse resumes; everything from the object up to this
    // right parenthesis is replaced by one value.
    State state2 = objectStack.getPrev();
    // Worked trace: with frames S, obj, '.', name, '(', args, ')' on the stack, is(obj, '.', name,
    // '(', args, ')') builds value v, S.visitObject(v) yields state T, and T.visitRPar(symbol) is
    // returned as the next state. The order matters, because calling visitRPar on S directly would
    // skip the reduced value entirely.
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitRPar(symbol);
  }

  /**
   * An or after the call ends it as an operand, so the call is reduced and the state above the new
   * object decides how the or combines with it.
   */
  @Override
  public State visitOr(Or symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitOr(symbol);
  }

  /**
   * Same reduction as for or, and only the replayed call differs, so any change to how the call
   * value is built must be repeated in every visit method here.
   */
  @Override
  public State visitAnd(And symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitAnd(symbol);
  }

  /**
   * Arithmetic lookaheads also trigger the reduction, so the completed object becomes the left
   * operand before plus is shifted.
   */
  @Override
  public State visitPlus(Plus symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitPlus(symbol);
  }

  /**
   * As with plus, the minus is passed on unconsumed to the state reached after visitObject.
   */
  @Override
  public State visitMinus(Minus symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitMinus(symbol);
  }

  /**
   * The call is reduced before the star is shifted, so the object is complete before any operator
   * binds to it.
   */
  @Override
  public State visitStar(Star symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitStar(symbol);
  }

  /**
   * The Sl lookahead follows the same reduce-then-replay path, and symbol is passed through
   * untouched.
   */
  @Override
  public State visitSl(Sl symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitSl(symbol);
  }


  /**
   * Only a Token annotated with the name % reaches this override; it is forwarded as is to the
   * next state's visitToken after the reduction.
   */
  @Override
  public State visitToken(@Named("%") Token symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitToken(symbol);
  }


  /**
   * A dot after the call lets member access chain on the result: reducing first turns
   * obj.name(args) into one object that the next state can follow with another dot.
   */
  @Override
  public State visitDot(Dot symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * Returns the six stacked nodes bottom up, in the same order the factory receives them.
   */
  public List<Object> stack()
  {
    // Walks the same five prev links as the visit methods but never reaches the state below the
    // object, so it only reads frames and leaves the parse unchanged.
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    // Arrays.asList gives a fixed-size list, so callers can replace elements but cannot add or
    // remove them.
    return Arrays.asList(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(),
      lParStack.getNode(), argsStack.getNode(), this.getNode());
  }

}
