/*
 * Reduces a method-call-like handle on the parser's state stack: a leading expression, a dot, an
 * identifier, "(", an expression list and ")" become one atomic expression. Each StackState holds
 * one parsed node and a link to the state beneath it, so the generic type spells out exactly what
 * lies below this state. When one of Then, Or, And, Plus, Minus, Star, Sl, "%" or Dot arrives, the
 * matching visit method walks six links down and hands the six nodes to the factory's is rule. The
 * uncovered state takes the result, and the same lookahead is then replayed on the state that
 * comes back. stack() exposes the same six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters nest in stack order from the top: RPar here, then the expression list, LPar,
 * Identifier, Dot and the leading Expression, with the state below them left open as any State.
 */
public class StateRPar113 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>>>{
  /**
   * Pushes the closing parenthesis: prev must be the state holding the argument list, so building
   * this state is what puts the RPar on top of the stack.
   */
  public StateRPar113(OrderRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Then ends the call; the Then token is not consumed here but passed on once the reduction is
   * done.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    // Each getPrev step goes one entry deeper, so state2 to state5 hold "(", the identifier, the
    // dot and then the leading expression.
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();
    // state6 is whatever was on top before the leading expression was pushed; it is not part of
    // the handle, and it is the state that must decide where the reduced result goes.
    State state6 = (State) state5.getPrev();

    // Nodes are passed bottom to top, in source order: for a stack holding e, ".", max, "(", [x,
    // y], ")" the call is is(e, ".", max, "(", [x, y], ")"). The goto on state6 yields a new
    // state, and only then is the lookahead replayed on it, because the reduction did not read the
    // token; leaving out the replay would drop it from the input.
    return state6.visitAtomicExpressionOfAny(
        getFactory().is(
            state5.getNode(),
            state4.getNode(),
            state3.getNode(),
            state2.getNode(),
            state1.getNode(),
            this.getNode()
        )
    ).visitThen(
        symbol
    );
  }
  
  /**
   * Same reduction as for Then, with Or as the lookahead handed to the state reached after the
   * goto.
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
   * And is also in this state's lookahead set; the six nodes collapse into one atomic expression
   * before the And is handled further down.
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
   * For Plus, as in e.f(x) + y, the call on the left is completed as an atomic expression first,
   * so the operator is handled with one finished operand beneath it.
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
   * Minus takes the same reduce-then-replay path; the returned state, not this one, decides
   * whether a minus is acceptable there.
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
   * Star triggers the identical reduction; how the operator binds is left to the states reached
   * after the goto.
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
   * Sl triggers the identical reduction and is then replayed unchanged.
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
   * The "%" symbol arrives as a plain Token marked by the Named annotation rather than as a
   * dedicated symbol class, yet it reduces the same way.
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
   * A Dot after ")" also reduces first, so in a chain like e.f(x).g the completed call is already
   * one atomic expression by the time the next Dot is handled.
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
   * Returns the six nodes of the pending handle in bottom-to-top order without changing the stack;
   * unlike the visit methods it stops at state5, because the state below the handle contributes no
   * node.
   */
  public List<Object> stack() {
    // take 6 prev states
    StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> state1 = this.getPrev();
    StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>> state2 = state1.getPrev();
    StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>> state3 = state2.getPrev();
    StackState<Dot,StackState<Expression<?>,? extends State>> state4 = state3.getPrev();
    StackState<Expression<?>,? extends State> state5 = (StackState<Expression<?>,? extends State>) state4.getPrev();

    // Arrays.asList gives a fixed-size list, so callers cannot add entries to it or remove them.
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
