/*
 * Holds a fully shifted call of the form object, dot, identifier, left parenthesis, expression
 * list, right parenthesis, and reduces it to one object when the lookahead is a right parenthesis,
 * dot or comma. It shares its stack shape with StateRPar19 and differs only in which lookaheads
 * trigger the reduction. Each visit method unwinds five prev links and calls the factory's is with
 * the six nodes bottom-up. It gives the result to the state below the object through visitObject
 * and replays the lookahead on the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * 'RPar' been shifted
 */
public class StateRPar20
    extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Object, ? extends State>>>>>>
{

  /**
   * The typed prev chain guarantees five frames of known types beneath the right parenthesis, so
   * the visit methods unwind it with no casts.
   */
  public StateRPar20(
    QueryFactory factory,
    RPar node,
    StackState<List<Expression>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Object, ? extends State>>>>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * A second right parenthesis closes whatever encloses this call; reducing first means the
   * enclosing state receives one object before it sees that parenthesis.
   */
  @Override
  public State visitRPar(RPar symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier,
      StackState<Dot, StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object,
      ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    State state2 = objectStack.getPrev();
    return state2.visitObject(this.getFactory().is(objectStack.getNode(), dotStack.getNode(),
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitRPar(symbol);
  }

  /**
   * Dot chaining: obj.name(args) becomes a single object, and the replayed dot lets a member
   * access continue on it.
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
   * Worked trace: frames S, obj, '.', name, '(', args, ')' reduce through is(obj, '.', name, '(',
   * args, ')') to v, S.visitObject(v) yields T, and T.visitComma(symbol) is returned, so the comma
   * is shifted only after the call has become a value.
   */
  @Override
  public State visitComma(Comma symbol)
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
      identifierStack.getNode(), lParStack.getNode(), argsStack.getNode(), this.getNode())).visitComma(symbol);
  }

  /**
   * Reads the six nodes in the same bottom-up order the factory receives them and leaves the stack
   * untouched; the result is a fixed-size Arrays.asList list.
   */
  public List<Object> stack()
  {
    StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>>> argsStack = this.getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Object, ? extends State>>>> lParStack = argsStack.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> identifierStack = lParStack.getPrev();
    StackState<Dot, StackState<Object, ? extends State>> dotStack = identifierStack.getPrev();
    StackState<Object, ? extends State> objectStack = dotStack.getPrev();
    return Arrays.asList(objectStack.getNode(), dotStack.getNode(), identifierStack.getNode(),
      lParStack.getNode(), argsStack.getNode(), this.getNode());
  }

}
