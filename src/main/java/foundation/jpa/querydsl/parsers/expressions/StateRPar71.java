/*
 * Reduces a parenthesized expression once its closing parenthesis has been shifted. At that point
 * the parser stack holds a left parenthesis, an expression and a right parenthesis, linked from
 * top to bottom through getPrev. Each overridden visit method treats its symbol as lookahead and
 * walks two links down to the state under the left parenthesis. It builds one node from the three
 * with the factory's is overload, hands that node to the lower state through
 * visitAtomicExpressionOfAny, and passes the same symbol on to the state that call returns.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments spell out the stack below this state: RPar over Expression over LPar
 * over any state. Because of this, each getPrev step in the methods returns the right node type
 * without casts.
 */
public class StateRPar71 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
/**
 * prev is the state holding the expression that followed the left parenthesis; this state's own
 * node is the right parenthesis.
 */
public StateRPar71(SelectRules factory,RPar node,StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
 super(factory,node,prev);
}
@Override
public State visitRPar(RPar symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
// The state under "(" is the one that shifted the parenthesis, so it decides where the finished
// atomic expression goes next.
State below = lParState.getPrev();
// The lookahead is not consumed here. Sending it on lets the returned state shift it or reduce
// further; without this call the token would be lost.
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitRPar(symbol);
}
@Override
public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitOr(symbol);
}
@Override
public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitAnd(symbol);
}
@Override
public State visitComma(Comma symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitComma(symbol);
}
@Override
public State visitPlus(Plus symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitPlus(symbol);
}
@Override
public State visitMinus(Minus symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitMinus(symbol);
}
@Override
public State visitStar(Star symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitStar(symbol);
}
@Override
public State visitSl(Sl symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitSl(symbol);
}
@Override
public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitToken$(symbol);
}
@Override
public State visitDot(Dot symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitDot(symbol);
}
/**
 * Lists the three nodes from bottom to top, the same order the reductions pass them to is. The
 * state under the left parenthesis is not part of the list.
 */
public List<Object>stack(){
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
return Arrays.asList(lParState.getNode(), exprState.getNode(), getNode());}
}
