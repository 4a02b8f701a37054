/*
 * Reduces a negated membership test once its closing parenthesis has been read. The stack below
 * this state holds, from bottom to top, Expression, Not, In, LPar, a list of expressions, and this
 * RPar. When one of the four lookaheads Else, When, Or or And arrives, the matching method reads
 * the five frames beneath and builds a relational expression with the factory's is rule. It passes
 * that expression to the state under the six frames and replays the lookahead on the state that
 * comes back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic types spell out the six-symbol stack this state requires, top first. The
 * middle list frame holds the expressions found between the parentheses.
 */
public class StateRPar111 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
  public StateRPar111(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  @SuppressWarnings("all")
  public State visitElse(final Else symbol) throws UnexpectedInputException {
    // The walk back covers exactly five frames.
    val exps = this.getPrev();
    val lp = exps.getPrev();
    val in = lp.getPrev();
    val not = in.getPrev();
    val exp = not.getPrev();
    val alt = exp.getPrev();
    // The is rule gets all six nodes in bottom-to-top order, including the Not, In and bracket
    // tokens. The tested expression is first and the list is fifth.
    return alt.visitRelationalExpressionOfAny(this.getFactory().is(exp.getNode(), not.getNode(), in.getNode(), lp.getNode(), exps.getNode(), this.getNode())).visitElse(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    val exps = this.getPrev();
    val lp = exps.getPrev();
    val in = lp.getPrev();
    val not = in.getPrev();
    val exp = not.getPrev();
    val alt = exp.getPrev();
    // This is the same reduction as the other visit methods. The When lookahead itself is left for
    // the returned state to shift or reduce.
    return alt.visitRelationalExpressionOfAny(this.getFactory().is(exp.getNode(), not.getNode(), in.getNode(), lp.getNode(), exps.getNode(), this.getNode())).visitWhen(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    val exps = this.getPrev();
    val lp = exps.getPrev();
    val in = lp.getPrev();
    val not = in.getPrev();
    val exp = not.getPrev();
    val alt = exp.getPrev();
    return alt.visitRelationalExpressionOfAny(this.getFactory().is(exp.getNode(), not.getNode(), in.getNode(), lp.getNode(), exps.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  @SuppressWarnings("all")
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    val exps = this.getPrev();
    val lp = exps.getPrev();
    val in = lp.getPrev();
    val not = in.getPrev();
    val exp = not.getPrev();
    val alt = exp.getPrev();
    return alt.visitRelationalExpressionOfAny(this.getFactory().is(exp.getNode(), not.getNode(), in.getNode(), lp.getNode(), exps.getNode(), this.getNode())).visitAnd(symbol);
  }

  @SuppressWarnings("all")
  public List<Object> stack() {
    val exps = this.getPrev();
    val lp = exps.getPrev();
    val in = lp.getPrev();
    val not = in.getPrev();
    val exp = not.getPrev();
    // Walks five frames down and stops before the state beneath them. The list mirrors the
    // argument order passed to is.
    return Arrays.asList(exp.getNode(), not.getNode(), in.getNode(), lp.getNode(), exps.getNode(), this.getNode());
  }
}
