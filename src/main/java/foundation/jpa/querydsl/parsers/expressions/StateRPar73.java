/*
 * Reduces a parenthesized expression after its closing parenthesis, over the same three-node stack
 * of left parenthesis, expression and right parenthesis. Besides Or, And, the arithmetic symbols,
 * the "%" token and dot, its lookahead set includes the comparison symbols, Is, Not, In, Tilda,
 * Else and When; right parenthesis and comma are not among its overrides. Each override folds the
 * three nodes into one atomic expression with the factory's is overload and hands it to the state
 * below the left parenthesis through visitAtomicExpressionOfAny. It then sends the same symbol on
 * to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The stack layout matches the other state that closes a parenthesized expression; the two differ
 * in which lookahead symbols they override.
 */
public class StateRPar73 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
/**
 * prev holds the enclosed expression and rests on the left parenthesis state.
 */
public StateRPar73(SelectRules factory,RPar node,StackState<Expression<?>,StackState<LPar,? extends State>> prev) {
 super(factory,node,prev);
}
@Override
public State visitEqual(Equal symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
// Two getPrev steps pass over the expression and the left parenthesis. The state they reach is the
// one whose transition on an atomic expression is followed.
State below = lParState.getPrev();
// The group is reduced before the symbol is looked at, so the parenthesized part arrives at the
// next state as a single node. The symbol itself is forwarded, not consumed.
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitEqual(symbol);
}
@Override
public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitExclEqual(symbol);
}
@Override
public State visitIs(Is symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitIs(symbol);
}
@Override
public State visitNot(Not symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitNot(symbol);
}
@Override
public State visitIn(In symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitIn(symbol);
}
@Override
public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitTilda(symbol);
}
@Override
public State visitGt(Gt symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitGt(symbol);
}
@Override
public State visitLt(Lt symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitLt(symbol);
}
@Override
public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitGtEqual(symbol);
}
@Override
public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitLtEqual(symbol);
}
@Override
public State visitElse(Else symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitElse(symbol);
}
@Override
public State visitWhen(When symbol) throws UnexpectedInputException {
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
State below = lParState.getPrev();
return below.visitAtomicExpressionOfAny(getFactory().is(lParState.getNode(),exprState.getNode(),getNode())).visitWhen(symbol);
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
 * Gives the three nodes from bottom to top, the order used in every is call of this state. The
 * state under the left parenthesis is left out.
 */
public List<Object>stack(){
StackState<Expression<?>,StackState<LPar,? extends State>> exprState = getPrev();
StackState<LPar,? extends State> lParState = exprState.getPrev();
return Arrays.asList(lParState.getNode(), exprState.getNode(), getNode());}
}
