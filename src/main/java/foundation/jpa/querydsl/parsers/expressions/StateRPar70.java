/*
 * Finishes a member call of the form receiver.name(args) in a shift-reduce parser: six stack nodes
 * that together form the call are folded into one value by the SelectRules factory. Every visit
 * method does the same three steps: it walks five links down from this node to reach the state
 * beneath the receiver, and it passes the six nodes, bottom to top, to the factory's is method. It
 * then hands the result to that lower state as an atomic expression and delivers the same
 * lookahead to whatever state comes back. The lookahead is never consumed here, so the lower
 * states decide whether to shift it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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

// State after "expression . identifier ( arguments )": every lookahead symbol reduces the call to an atomic expression.
public class StateRPar70 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
/**
 * Built only on top of a stack whose nodes are, from the top down: argument list, left
 * parenthesis, identifier, dot, receiver expression.
 */
public StateRPar70(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The prev chain is typed node by node, so each getPrev call below returns the exact stack
        // type without a cast; changing this generic signature means changing every walk in this
        // class to match.
        super(factory, node, prev); 
    }
/**
 * On "=", the call becomes an atomic operand, so in a.f(x) = 1 the comparison's left side is the
 * whole call and not just its last argument.
 */
public State visitEqual(Equal symbol) throws UnexpectedInputException {

// The list node sits directly under the right parenthesis just pushed, so one getPrev reaches the
// argument list.
var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
// This is the state that was current before the receiver was pushed; continuing from it is what
// takes all six nodes off the path for the next step.
var state = expressionStack.getPrev();


// Arguments go to the factory in source order, receiver first and this right parenthesis last; the
// returned state then sees the "=" again, so for a.f(x) = 1 the stack becomes call, "=" rather
// than losing the operator.
return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitEqual(symbol);

 }

/**
 * Same reduction as for "=", used when "!=" follows the call.
 */
public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitExclEqual(symbol);

 }

/**
 * A following "is" needs the finished call as its subject, so the call is reduced before the "is"
 * is passed on.
 */
public State visitIs(Is symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitIs(symbol);

 }

/**
 * "not" after the call is handled the same way; the lower state decides what forms may follow it.
 */
public State visitNot(Not symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitNot(symbol);

 }

/**
 * Reducing first lets "in" test the call result, as in a.f(x) in (...).
 */
public State visitIn(In symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitIn(symbol);

 }

/**
 * "~" after a call reduces it first, so the call as a whole is the operand of that operator.
 */
public State visitTilda(Tilda symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitTilda(symbol);

 }

/**
 * The ordering comparisons ">" and the ones below all follow the "=" path: reduce, then redeliver.
 */
public State visitGt(Gt symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitGt(symbol);

 }

public State visitLt(Lt symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitLt(symbol);

 }

public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitGtEqual(symbol);

 }

/**
 * "<=" is the last of the comparison lookaheads handled here.
 */
public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitLtEqual(symbol);

 }

/**
 * A second ")" means the call was itself inside parentheses or an outer argument list, as in
 * g(a.f(x)); reducing first lets the outer group close over the finished call.
 */
public State visitRPar(RPar symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitRPar(symbol);

 }

/**
 * Before "or" the call is folded into one operand; the lower states settle how "or" groups with
 * what came before.
 */
public State visitOr(Or symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitOr(symbol);

 }

/**
 * "and" works like "or": the call becomes a single operand, and the lower states settle how it
 * groups.
 */
public State visitAnd(And symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitAnd(symbol);

 }

/**
 * Arithmetic lookaheads also reduce the call first, so in a.f(x) + 1 the sum's left operand is the
 * call.
 */
public State visitPlus(Plus symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitPlus(symbol);

 }

public State visitMinus(Minus symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitMinus(symbol);

 }

/**
 * "*" follows the same path as "+" and "-".
 */
public State visitStar(Star symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitStar(symbol);

 }

/**
 * The Sl symbol is handled like the other arithmetic operators.
 */
public State visitSl(Sl symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitSl(symbol);

 }

/**
 * The "%" token has no symbol class of its own, so it arrives as a plain Token whose name is given
 * by the annotation; it is still redelivered unchanged.
 */
public State visitToken$(@Named("%")  Token symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitToken$(symbol);

 }

/**
 * On a further ".", reducing first makes chains such as a.f(x).g(y) group from the left: the
 * finished call becomes the receiver of the next member access.
 */
public State visitDot(Dot symbol) throws UnexpectedInputException {

var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();
var state = expressionStack.getPrev();


return state.visitAtomicExpressionOfAny(getFactory().is(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode())).visitDot(symbol);

 }

/**
 * Reports the stack for diagnostics without changing it.
 */
public List<Object> stack() {

// The same five-step walk as in the visit methods, but it stops at the receiver because the state
// beneath it is not part of this reduction.
var listStack = getPrev();
var lParStack = listStack.getPrev();
var identifierStack = lParStack.getPrev();
var dotStack = identifierStack.getPrev();
var expressionStack = dotStack.getPrev();


// The six nodes are listed bottom to top in the order they are passed to the factory, so the
// diagnostic output matches the reduction's input.
return Arrays.asList(expressionStack.getNode(),dotStack.getNode(),identifierStack.getNode(),lParStack.getNode(),listStack.getNode(),getNode());
 }

}
