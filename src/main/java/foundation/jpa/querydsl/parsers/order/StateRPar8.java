/*
 * Parser state reached after the closing parenthesis of a "Token ( expression )" group, which
 * reduces that group whatever lookahead arrives. Each visit method walks three getPrev links down
 * from this RPar frame to reach the Expression, LPar and Token frames and the state beneath them.
 * It hands the four nodes to OrderRules.is2 and feeds the result to that lower state's
 * visitAtomicExpressionOfAny. The same lookahead then goes to the state that call returns. The
 * lookahead is not consumed here; the state reached after the reduction decides what to do with
 * it, and stack() exposes the four reduced nodes in grammar order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import lombok.val;

import java.util.Arrays;
import java.util.List;

/*
 * Every lookahead reduces "Token ( expression )" to an atomic expression
 * via is2 and then re-dispatches the lookahead on the resulting state.
 */
@SuppressWarnings("unchecked")
public class StateRPar8 extends StackState<RPar, StackState<Expression<?>,
    StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * This state is entered right after a closing parenthesis is shifted. The four topmost frames
   * are, from the top, RPar, Expression, LPar and Token, with an arbitrary State beneath them. The
   * constructor type fixes that chain.
   */
  public StateRPar8(OrderRules factory, RPar node,
                    StackState<Expression<?>, StackState<LPar, StackState<Token,
                        ? extends State>>> prev) {
    // Stores the factory, this RPar node and the link to the Expression frame; every visit method
    // reads them back through getFactory, getNode and getPrev.
    super(factory, node, prev);
  }

  /**
   * An = after the group finishes the group first, so the state that handles = sees the whole
   * bracketed group as one atomic expression.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // getPrev on this RPar frame yields the Expression frame; each further getPrev moves one frame
    // down, following the nested StackState type fixed by the constructor.
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    // The frame under the Token is typed only through a wildcard, so it is cast to State to reach
    // the visitor methods; this is the state the parser resumes from once the four symbols are
    // replaced.
    val prev = (State) prevToken.getPrev();
    // Arguments go in source order Token, LPar, Expression, RPar, bottom of the stack first.
    // Example: for f ( x ) followed by =, is2 receives f, (, x and ), the resulting atomic
    // expression is pushed onto prev, and the state that returns receives the = itself.
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitEqual(symbol);
  }

  /**
   * Same reduction as visitEqual; only the lookahead forwarded at the end differs, so any change
   * to the reduction has to be repeated in every visit method of this class.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitExclEqual(symbol);
  }

  /**
   * No check is made here on whether is may follow the group; that is decided by the state
   * returned from visitAtomicExpressionOfAny when it receives the forwarded symbol.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitIs(symbol);
  }

  /**
   * Not, In and Tilda are handled like the comparison operators above: reduce the four frames,
   * then forward the symbol unchanged.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitTilda(symbol);
  }

  /**
   * Gt, Lt, GtEqual and LtEqual each repeat the same four-frame walk and is2 call before
   * forwarding.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitLtEqual(symbol);
  }

  /**
   * At end of input the group still has to be reduced; End is then forwarded so the lower states
   * can carry out their own reductions in turn.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitEnd(symbol);
  }

  @Override
  public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitToken$$$(symbol);
  }

  @Override
  public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitToken$$$$(symbol);
  }

  /**
   * Or and And after the group trigger the same reduction; how they combine with surrounding
   * operands is left entirely to the lower states.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitAnd(symbol);
  }

  /**
   * Plus, Minus, Star, Sl and the "%" token all reduce the group before being forwarded.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitToken$$$$$(symbol);
  }

  /**
   * Dot is forwarded after the reduction like every other lookahead, with no special handling.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitDot(symbol);
  }

  /**
   * The token named "nulls" reduces the group the same way before it is forwarded.
   */
  @Override
  public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitToken(symbol);
  }

  /**
   * The reduction happens before the comma reaches the lower state, so the group is complete by
   * the time any list handling sees it.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitComma(symbol);
  }

  /**
   * Returns the nodes of this state's four frames bottom-to-top, the same order passed to is2;
   * frames under the Token are not included, and Arrays.asList gives a fixed-size list.
   */
  public List<Object> stack() {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    return Arrays.asList(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode());
  }

}
