/*
 * Parser state reached after an expression, a Dot and an Identifier have been pushed, in that
 * order, onto a stack of linked states. For each overridden lookahead symbol except LPar, it pops
 * those three nodes and passes them to the factory's is method, which builds a single value. That
 * value goes to the state beneath the expression through visitAtomicExpressionOfAny, and the same
 * lookahead is then replayed on the state that call returns. An LPar is instead shifted, pushing a
 * new state that keeps this one as its predecessor, so the three nodes remain on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

/**
 * The generic nesting records the exact stack shape this state relies on: the Identifier is its
 * own node, its predecessor holds the Dot, and the predecessor below that holds the Expression.
 * This typing is what lets every reduction below walk two levels down without casts.
 */
public class StateIdentifier227 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> {
  /**
   * The node is the Identifier just read, and prev must be the Dot state sitting on the Expression
   * state. The factory is passed on to every state created or reached from here.
   */
  public StateIdentifier227(OrderRules factory, Identifier node, StackState<Dot,StackState<Expression<?>,? extends State>> prev) {
    super(factory, node, prev);
  }
  @Override
  public State visitEqual(foundation.rpg.common.symbols.Equal symbol) throws UnexpectedInputException {
    // Walks down the stack: prev294 carries the Dot and prev295 carries the Expression. The state
    // below prev295 is where parsing resumes once all three nodes have been folded into one value.
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // Reduces, then replays the lookahead. For the stack E . name followed by =, is(E, dot, name)
    // yields a value X. The state below E then receives X through visitAtomicExpressionOfAny, and
    // the Equal symbol is handed to whatever state that returns, so the comparison is parsed
    // against X rather than against name alone.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitEqual(symbol);
  }
  @Override
  public State visitExclEqual(foundation.rpg.common.symbols.ExclEqual symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // Same reduce-then-replay as for Equal, with ExclEqual forwarded to the state that accepted
    // the reduced value.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitExclEqual(symbol);
  }
  @Override
  public State visitIs(foundation.rpg.common.symbols.Is symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitIs(symbol);
  }
  @Override
  public State visitNot(foundation.rpg.common.symbols.Not symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitNot(symbol);
  }
  @Override
  public State visitIn(foundation.rpg.common.symbols.In symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // An In lookahead also ends the E . name sequence. The whole sequence is reduced first, so the
    // left-hand side the following state sees is the single value built by is.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitIn(symbol);
  }
  @Override
  public State visitTilda(foundation.rpg.common.symbols.Tilda symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitTilda(symbol);
  }
  @Override
  public State visitGt(foundation.rpg.common.symbols.Gt symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitGt(symbol);
  }
  @Override
  public State visitLt(foundation.rpg.common.symbols.Lt symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitLt(symbol);
  }
  @Override
  public State visitGtEqual(foundation.rpg.common.symbols.GtEqual symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitGtEqual(symbol);
  }
  @Override
  public State visitLtEqual(foundation.rpg.common.symbols.LtEqual symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitLtEqual(symbol);
  }
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // Else, When, Or and And each close the E . name sequence in the same way as the comparison
    // operators. The reduction happens before the keyword is replayed, so the keyword's state
    // never sees the three separate nodes.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitElse(symbol);
  }
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitWhen(symbol);
  }
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitAnd(symbol);
  }
  @Override
  public State visitPlus(foundation.rpg.common.symbols.Plus symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // Arithmetic operators reduce the same way. For E . name + y, is(E, dot, name) is built first,
    // and only then is the Plus handed to the resulting state, which parses + y against that
    // value.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitPlus(symbol);
  }
  @Override
  public State visitMinus(foundation.rpg.common.symbols.Minus symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitMinus(symbol);
  }
  @Override
  public State visitStar(foundation.rpg.common.symbols.Star symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitStar(symbol);
  }
  @Override
  public State visitSl(foundation.rpg.common.symbols.Sl symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitSl(symbol);
  }
  @Override
  public State visitToken$$$$$(@Named(value="%") Token symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitToken$$$$$(symbol);
  }
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    State prev = prev295.getPrev();
    // A further Dot reduces first. For E . a . b, reading the second dot turns E . a into one
    // value, which then becomes the expression below the new Dot. Chains are therefore folded left
    // to right, one identifier at a time.
    return prev.visitAtomicExpressionOfAny(getFactory().is((prev295.getNode()),(prev294.getNode()),(getNode()))).visitDot(symbol);
  }
  @Override
  public State visitLPar(LPar symbol) {return new StateLPar342(getFactory(),symbol,this);}
  /**
   * Returns the three stacked nodes bottom to top, expression, dot, identifier, matching the
   * argument order given to is.
   */
  public List<Object> stack() {
    StackState<Dot,StackState<Expression<?>,? extends State>> prev294 = (getPrev());
    StackState<Expression<?>,? extends State> prev295 = prev294.getPrev();
    // Uses the same two-level walk as the reductions but only reads the nodes. Nothing is popped,
    // and no state changes.
    return java.util.Arrays.asList((prev295.getNode()),(prev294.getNode()),(getNode()));
  }
}
