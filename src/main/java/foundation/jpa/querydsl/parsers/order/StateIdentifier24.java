/*
 * Parser state reached once an expression, a dot and an identifier sit on the linked stack of
 * StackState frames. For each overridden lookahead except the left parenthesis, it walks back
 * three frames and hands the three nodes to OrderRules.is to build one expression. It gives that
 * expression to the frame under them through visitAtomicExpressionOfAny, then re-sends the same
 * lookahead to the state that call returns, so the symbol is not consumed here. A left parenthesis
 * instead pushes a new StateLPar88 frame on top, keeping all three nodes on the stack.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On most lookaheads, reduces "expression . identifier" to an atomic expression and passes the symbol on.
public class StateIdentifier24 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
  /**
   * The prev frame must hold the dot, and its prev the expression; every reduce method below
   * relies on this chain being exactly three frames deep above the state that takes the result.
   */
  public StateIdentifier24(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // $1 is the dot frame, $2 the expression frame and $3 the frame below them, which becomes the
    // top again once the three symbols are reduced. The arguments to is follow stack order, lowest
    // first: expression, dot, identifier. For input a.b = c, this builds one expression from a,
    // the dot and b, and the state returned by $3 then receives the '=' symbol.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    // The reduce must happen before the lookahead is dispatched, because the state returned by
    // visitAtomicExpressionOfAny, not this one, decides what '=' does next.
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    // Is, Not, In and Tilda reduce the same way; none of them is shifted while the identifier is
    // on top.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitLtEqual(symbol);
  }

  /**
   * At end of input the same reduction runs, so a trailing path such as a.b still becomes one
   * expression before the lower state handles End.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitEnd(symbol);
  }

  @Override
  public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
    // The asc token, like desc and nulls below, reaches the lower state only after a.b has been
    // reduced to a single expression, never with the bare identifier on top.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitToken$$$(symbol);
  }

  @Override
  public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitToken$$$$(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    // The token named % reduces exactly like Plus, Minus, Star and Sl.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitToken$$$$$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    // A further dot also reduces first, so a.b.c is built left to right: a.b becomes one
    // expression, and the second dot is then handled with that expression beneath it.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitDot(symbol);
  }

  @Override
  public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitToken(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    // A comma ends the path as well; reducing here leaves one expression for the lower state
    // before it sees the separator.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitComma(symbol);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // The parenthesis is pushed on top of the identifier without reducing, so the expression, dot
    // and identifier stay on the stack beneath StateLPar88. No other state is visited, so this
    // method declares no UnexpectedInputException.
    return new StateLPar88(getFactory(), symbol, this);
  }

  /**
   * Lists the three symbols this state covers, lowest first.
   */
  public List<Object> stack() {
    // Reads two frames back rather than three, since only the expression, the dot and this
    // identifier belong to this state.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    return Arrays.asList(new Object[]{$2.getNode(), $1.getNode(), getNode()});
  }
}
