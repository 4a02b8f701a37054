/*
 * Reduces an "in" list whose closing parenthesis has just been shifted; below it lie the list of
 * expressions, a left parenthesis, the In symbol and the tested expression. The lookahead symbols
 * that trigger this are a right parenthesis, Or, And and comma. Each visit method walks four
 * getPrev links to the state beneath the tested expression and builds a relational expression from
 * the five nodes with the factory's is overload. It passes that expression to the lower state
 * through visitRelationalExpressionOfAny, then forwards the lookahead to the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Five levels of nesting fix the layout from the top down: RPar, List of Expression, LPar, In,
 * Expression, then any state. Each getPrev call yields the next level already typed.
 */
public class StateRPar72 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>>> {
public StateRPar72(SelectRules factory,RPar node,StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> prev) {
 super(factory,node,prev);
}
@Override
public State visitRPar(RPar symbol) throws UnexpectedInputException {
StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> listState = getPrev();
StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState = listState.getPrev();
StackState<In,StackState<Expression<?>,? extends State>> inState = lParState.getPrev();
StackState<Expression<?>,? extends State> exprState = inState.getPrev();
// The tested expression was pushed before In, so its predecessor is the state that takes the
// finished relational expression.
State below = exprState.getPrev();
// Arguments go in source order, from the tested expression first to the closing parenthesis last.
// The lookahead is forwarded rather than consumed.
return below.visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(),inState.getNode(),lParState.getNode(),listState.getNode(),getNode())).visitRPar(symbol);
}
@Override
public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> listState = getPrev();
StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState = listState.getPrev();
StackState<In,StackState<Expression<?>,? extends State>> inState = lParState.getPrev();
StackState<Expression<?>,? extends State> exprState = inState.getPrev();
State below = exprState.getPrev();
return below.visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(),inState.getNode(),lParState.getNode(),listState.getNode(),getNode())).visitOr(symbol);
}
@Override
public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> listState = getPrev();
StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState = listState.getPrev();
StackState<In,StackState<Expression<?>,? extends State>> inState = lParState.getPrev();
StackState<Expression<?>,? extends State> exprState = inState.getPrev();
State below = exprState.getPrev();
return below.visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(),inState.getNode(),lParState.getNode(),listState.getNode(),getNode())).visitAnd(symbol);
}
@Override
public State visitComma(Comma symbol) throws UnexpectedInputException {
StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> listState = getPrev();
StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState = listState.getPrev();
StackState<In,StackState<Expression<?>,? extends State>> inState = lParState.getPrev();
StackState<Expression<?>,? extends State> exprState = inState.getPrev();
State below = exprState.getPrev();
return below.visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(),inState.getNode(),lParState.getNode(),listState.getNode(),getNode())).visitComma(symbol);
}
/**
 * Returns the five nodes from bottom to top, matching the argument order of the reduction.
 */
public List<Object>stack(){
StackState<List<Expression<?>>,StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>>> listState = getPrev();
StackState<LPar,StackState<In,StackState<Expression<?>,? extends State>>> lParState = listState.getPrev();
StackState<In,StackState<Expression<?>,? extends State>> inState = lParState.getPrev();
StackState<Expression<?>,? extends State> exprState = inState.getPrev();
return Arrays.asList(exprState.getNode(), inState.getNode(), lParState.getNode(), listState.getNode(), getNode());}
}
