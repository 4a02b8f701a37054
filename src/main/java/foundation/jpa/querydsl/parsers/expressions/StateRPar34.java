/*
 * Handles the parser state whose stack top is a right parenthesis sitting on an expression, a left
 * parenthesis and a token, each held in its own StackState link that points to the one below. Each
 * of the eleven overridden visit methods performs the same reduction. It walks three links down
 * and passes the four nodes in bottom-to-top order to the factory's is2 rule. It then feeds the
 * resulting expression to the state beneath the token through visitAtomicExpressionOfAny and
 * replays the same lookahead symbol on the state that call returns. The lookahead is never
 * consumed here, only forwarded after the reduction.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
 * Parser state after "token ( expression )"; on any following symbol the four
 * stacked nodes are reduced to an atomic expression via {@code is2}.
 */
public class StateRPar34 extends
    StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * The previous state must hold the expression, which sits on the left parenthesis, which sits on
   * the token; every visit method walks the chain on that assumption.
   */
  public StateRPar34(SelectRules factory, RPar node,
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    // The three arguments go to StackState unchanged; the reductions below read them back through
    // getFactory, getNode and getPrev.
    super(factory, node, prev);
  }

  /**
   * End of input triggers the reduction first, so the outer state sees a finished atomic
   * expression before it is asked to handle End.
   */
  @Override
  public State visitEnd(End smb) throws UnexpectedInputException {
    // Unwinds one link per line: state holds the expression, p2 the left parenthesis, p3 the
    // token, and prev is the state that was current before the token was shifted.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    // Resuming at prev, below the token, is what takes the four nodes out of the active parse;
    // nothing after this point reads the links above it.
    State prev = p3.getPrev();
    // Argument order follows stack order, token first and right parenthesis last, so is2 receives
    // the same sequence that stack() reports; visitAtomicExpressionOfAny acts as the goto on the
    // reduced expression, and End is then replayed on the state it returns.
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode())).visitEnd(smb);
  }

  @Override
  public State visitToken(@Named(value = "as") Token smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitToken(smb);
  }

  /**
   * An Or after the closing parenthesis reduces first, so in t ( e ) or ... the whole t ( e )
   * becomes a single operand before Or is offered to the next state.
   */
  @Override
  public State visitOr(Or smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitOr(smb);
  }

  @Override
  public State visitAnd(And smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitAnd(smb);
  }

  /**
   * A Comma likewise closes the construct and is then offered to the state reached after the goto.
   */
  @Override
  public State visitComma(Comma smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitComma(smb);
  }

  /**
   * Plus, Minus, Star and Sl each follow the same reduce-then-replay pattern, so the parenthesised
   * form always binds tighter than any of these symbols that follows it.
   */
  @Override
  public State visitPlus(Plus smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitPlus(smb);
  }

  @Override
  public State visitMinus(Minus smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitMinus(smb);
  }

  @Override
  public State visitStar(Star smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitStar(smb);
  }

  @Override
  public State visitSl(Sl smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitSl(smb);
  }

  /**
   * visitToken$ is the overload for a token named "%", separate from visitToken, which covers
   * "as"; both forward the same Token object they received.
   */
  @Override
  public State visitToken$(@Named(value = "%") Token smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitToken$(smb);
  }

  /**
   * A Dot after the parenthesis also reduces first, leaving the dot to be handled against the
   * completed atomic expression.
   */
  @Override
  public State visitDot(Dot smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is2(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitDot(smb);
  }

  /**
   * Returns the four nodes bottom to top without reducing: index 0 is the token, 1 the left
   * parenthesis, 2 the expression and 3 the right parenthesis. Arrays.asList gives a fixed-size
   * list, so callers cannot add or remove entries.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    return Arrays.asList(p3.getNode(), p2.getNode(), state.getNode(), getNode());
  }
}
