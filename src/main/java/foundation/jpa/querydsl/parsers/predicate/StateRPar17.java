/*
 * Reduces the four symbols on top of the stack (a Token, an LPar, an Expression and this state's
 * RPar, bottom to top) into one atomic expression when the parser sees one of the lookaheads this
 * state accepts. Each visit method walks down the typed chain of StackState links with getPrev and
 * passes the four nodes, bottom first, to the factory's is4. It gives the result to the state
 * below the Token through visitAtomicExpressionOfAny, then replays the same lookahead on the state
 * that call returns. The reduction does not consume the lookahead, so it has to be sent on after
 * the goto. stack() exposes the same four nodes in the same order.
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
 * Parsing reduction.
 */
public class StateRPar17 extends StackState<RPar,
    StackState<Expression<?>,
    StackState<LPar,
    StackState<Token,
    ? extends State
        >>>> {
  
  /**
   * Pushes the RPar onto a chain whose generic type fixes the three layers beneath it, so the
   * getPrev calls below need no casts; factory is the QueryRules object whose is4 builds the
   * reduced value.
   */
  public StateRPar17(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }
  
  /**
   * An Equal after the closing parenthesis ends the four-symbol form, so the form is reduced here
   * before the Equal itself is handled.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Walking down from the top, node5 holds the Expression, node4 the LPar and original3 the
    // Token, and next2 is the state left exposed once those four symbols are taken off.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    // The goto on the new value happens first, then visitEqual runs on the state it returns;
    // calling visitEqual on next2 directly would drop the value built by is4 and skip that goto.
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitEqual(symbol);
  }

  /**
   * Same reduction for an ExclEqual lookahead; the ExclEqual is replayed unchanged on the state
   * reached after the atomic expression is pushed.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitExclEqual(symbol);
  }

  /**
   * An Is lookahead also closes the form; any UnexpectedInputException from the replayed visitIs
   * propagates out of this method uncaught.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitIs(symbol);
  }

  /**
   * A Not lookahead triggers the same reduction; the four nodes go to is4 in the same bottom-first
   * order that stack() lists them.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitNot(symbol);
  }

  /**
   * An In lookahead reduces the same way, so what follows the In is parsed against the single
   * atomic expression, not against the bare RPar.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitIn(symbol);
  }

  /**
   * A Tilda lookahead triggers the same four-symbol reduction and replay.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitTilda(symbol);
  }

  /**
   * On a Gt lookahead the form is reduced before Gt is considered, so the completed value, not its
   * parts, becomes the left operand seen by the next state.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitGt(symbol);
  }

  /**
   * An Lt lookahead reduces and replays exactly as Gt does.
   */
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitLt(symbol);
  }

  /**
   * A GtEqual lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitGtEqual(symbol);
  }

  /**
   * An LtEqual lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitLtEqual(symbol);
  }

  /**
   * A When lookahead also ends the form; When is this parser package's own symbol type, yet it is
   * handled exactly like the common symbols.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitWhen(symbol);
  }

  /**
   * An Or lookahead closes the form too, so the reduced value enters the Or handling of whatever
   * state next2 leads to.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitOr(symbol);
  }

  /**
   * With a stack of [..., Token t, LPar, Expression e, RPar] and an And lookahead, is4 turns t,
   * the LPar, e and the RPar into one value v. next2 receives v, and the And then goes to the
   * returned state, so the four entries are replaced by v.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitAnd(symbol);
  }

  /**
   * A Plus lookahead reduces the form first, so the reduced value is what the arithmetic that
   * follows applies to.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitPlus(symbol);
  }

  /**
   * A Minus lookahead takes the same path as Plus.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitMinus(symbol);
  }

  /**
   * A Star lookahead takes the same reduce-then-replay path.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitStar(symbol);
  }

  /**
   * An Sl lookahead takes the same reduce-then-replay path.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitSl(symbol);
  }

  /**
   * The lookahead here is a Token carrying the name "%" from its annotation; it is separate from
   * the Token stored deepest in this form, which goes into is4 while the lookahead goes to the new
   * state.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitToken(symbol);
  }

  /**
   * A Dot lookahead also closes the form, so the Dot is handled against the reduced atomic
   * expression.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is4(
            original3.getNode(),
            node4.getNode(),
            node5.getNode(),
            getNode()
        )).visitDot(symbol);
  }

  /**
   * Lists the symbols this state holds without popping anything, bottom first: the Token, the
   * LPar, the Expression, then this state's RPar; the list from Arrays.asList has a fixed size.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> node5 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> node4 = node5.getPrev();
    final StackState<Token, ? extends State> original3 = node4.getPrev();
    return Arrays.asList(new Object[]{
      original3.getNode(),
      node4.getNode(),
      node5.getNode(),
      getNode()
    });
  }
}
