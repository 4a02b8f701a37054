/*
 * Represents the parser position just after the closing parenthesis of a negated membership test.
 * From bottom to top, the stack holds an Expression, a Not, an In, an LPar, a list of Expressions
 * and this RPar. Each lookahead handler performs the same reduction: it walks five prev links down
 * the chain and passes the six nodes, bottom to top, to the factory's is method. The result goes
 * as a relational expression to the state found beneath the Expression, and the same lookahead
 * symbol is then re-sent to whatever state that call returns. stack() reports the same six nodes
 * in the same order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the stack shape this state expects, outermost being the top.
 * The wildcard at the bottom stands for whichever state was active before the first Expression was
 * pushed, and that state is where every reduction resumes.
 */
public class StateRPar37 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
  /**
   * The prev chain must hold exactly the five symbols in the type, in that order.
   */
  public StateRPar37(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // Each line moves one symbol deeper: stack1 is the list, stack2 the LPar, stack3 the In,
    // stack4 the Not, stack5 the first Expression, and stack6 the state beneath all six symbols.
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    // The nodes go to is in stack order, first Expression first and this RPar last, so reordering
    // them would misalign them with the factory's parameters. End is not consumed here. It is
    // forwarded to the state reached after the reduction, which then handles the end of input
    // itself.
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitEnd(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    // The asc token passes through unchanged, so the resumed state continues with exactly the
    // input this state received.
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    // After the relational expression is delivered to stack6, the Or is replayed on the returned
    // state, not on stack6 itself.
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    State stack6 = stack5.getPrev();
    return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitComma(symbol);
  }

  /**
   * Lists the six nodes bottom to top, the same order used for is. It walks the chain the same way
   * but stops at stack5, because the state beneath is not part of the construct.
   */
  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    StackState<List<Expression<?>>,  StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
    StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
    return Arrays.asList(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
  }
}
