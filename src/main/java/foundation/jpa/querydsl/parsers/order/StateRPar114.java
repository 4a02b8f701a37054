/*
 * Reduces the same six-entry handle as the other RPar state: a leading expression, a dot, an
 * identifier, "(", an expression list and ")" collapse into one atomic expression through the
 * factory's is rule. This state belongs to a parse path where Else or When may follow the closing
 * parenthesis and Then may not, so its lookahead set is Else, When, Or, And, Plus, Minus, Star,
 * Sl, "%" and Dot. Each of these visit methods walks six prev links, builds the atomic expression,
 * passes it to the uncovered state through visitAtomicExpressionOfAny, and replays the lookahead
 * on the state that returns. The StackState chain is the only shared state: nothing is modified in
 * place, and new states are built on top of older ones. stack() lists the six pending nodes
 * without reducing.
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
 * The stack shape is the same as in StateRPar113; only the overridden lookaheads differ, which is
 * what separates the two classes.
 */
public class StateRPar114 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>>>{
  /**
   * prev must already hold the expression list; the RPar given here becomes the top node and,
   * later, the last argument to is.
   */
  public StateRPar114(OrderRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Else does not close anything by itself: the call is reduced to an atomic expression first, and
   * then the Else is replayed on the goto state, which decides what the Else continues.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    // The type of state4 already fixes its predecessor as the leading-expression state, so this
    // step reaches the first node of the handle.
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    // With r, ".", n, "(", [a], ")" on the stack, state5 through this state give is(r, ".", n,
    // "(", [a], ")"). state6 receives that result through visitAtomicExpressionOfAny, and the
    // state it returns gets visitElse(symbol).
    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitElse(
        symbol
    );
  }
  
  /**
   * When comes from the parsers package rather than the common symbol set, yet it reduces exactly
   * as Else does.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    // Goto first, replay second: When is judged against the state that already holds the finished
    // atomic expression, not against any of the six states being removed.
    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitWhen(
        symbol
    );
  }
  
  /**
   * Or after the closing parenthesis reduces the call before the logical operator is processed, so
   * the call reaches the Or as a single operand.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitOr(
        symbol
    );
  }
  
  /**
   * And follows the same path; none of the six nodes survives on the stack except inside the value
   * returned by is.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitAnd(
        symbol
    );
  }
  
  /**
   * Plus, Minus, Star, Sl and "%" each repeat the same six getPrev steps and differ only in which
   * visit method is called on the resulting state.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitPlus(
        symbol
    );
  }
  
  /**
   * Minus is replayed unchanged after the reduction; whether a minus fits at that point is decided
   * by the returned state.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitMinus(
        symbol
    );
  }
  
  /**
   * Star reduces the call first, so an operand such as e.f(x) * y has its left side complete
   * before the operator is handled.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitStar(
        symbol
    );
  }
  
  /**
   * Sl is handled the same way: reduce, goto, replay.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitSl(
        symbol
    );
  }
  
  /**
   * The "%" symbol is a plain Token picked out by its Named annotation; the reduction is the same
   * as for the other operators.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    // getFactory() returns the OrderRules given to the constructor. is receives the nodes, not the
    // states, so after the goto the six popped states no longer lie on the chain below the
    // returned state.
    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitToken$$$$$(
        symbol
    );
  }
  
  /**
   * A Dot right after ")" reduces the call first, so a following member access starts from one
   * atomic expression rather than from the open handle.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    State state6 = (State) state5.getPrev();

    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitDot(
        symbol
    );
  }

  /**
   * Reads the pending handle without touching the stack; it goes only to state5, because the state
   * below the handle adds no node.
   */
  public List<Object> stack() {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();

    // Order is bottom to top, the same order in which the visit methods pass the nodes to is, and
    // the list from Arrays.asList cannot change size.
    return Arrays.asList(
        state5.getNode(),
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        state1.getNode(),
        this.getNode()
    );
  }

}
