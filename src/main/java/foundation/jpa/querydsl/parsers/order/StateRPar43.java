/*
 * Handles the parser state whose stack top reads Token, LPar, Expression, RPar, with the RPar on
 * top. Every lookahead handled here triggers the same reduction. The four nodes are unwound
 * through the prev chain and combined by the factory's is() method. The result is handed, as an
 * AtomicExpressionOfAny, to the state that sat beneath the Token. The lookahead is then replayed
 * on whatever state that call returns, so the caller receives the state after both the reduction
 * and whatever the lookahead itself causes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
 * The type parameters spell out the stack shape from the top down: RPar over Expression over LPar
 * over Token over any State. Because of this, each getPrev() in the methods below is statically
 * typed and needs no cast.
 */
public class StateRPar43 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
/**
 * Takes the shifted RPar and the Expression layer it sits on. The factory is held by the
 * superclass and is reached later through getFactory() when the reduction runs.
 */
public StateRPar43 (foundation.jpa.querydsl.parsers.OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
super(factory, node, prev);
}


/**
 * Equal is not shifted onto this state; the parenthesised form is reduced first, and only then is
 * Equal forwarded.
 */
public State visitEqual (Equal symbol) throws UnexpectedInputException {
// head is the Expression layer directly under this RPar; its node becomes the third argument to
// is().
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
// t_0 is the LPar layer, one step further down.
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
// t_1 is the Token layer at the bottom of the rule; its node is the first argument to is().
StackState<Token, ? extends State> t_1 = t_0.getPrev();
// beforeToken is the state that was current before the Token was shifted. The reduced value goes
// to it rather than to this state because all four symbols of the rule are consumed.
State beforeToken = t_1.getPrev();
// Arguments to is() go in push order: Token, LPar, Expression, RPar. The reduced value is fed to
// beforeToken as an AtomicExpressionOfAny, and the returned state then receives the lookahead.
// Visiting the lookahead on this state instead would skip the reduction.
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitEqual(symbol);
}

/**
 * Same four-layer unwind and reduction as visitEqual; only the symbol replayed afterwards differs.
 */
public State visitExclEqual (ExclEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitExclEqual(symbol);
}

/**
 * Is after the closing parenthesis still reduces first, so the state that handles Is sees the
 * reduced atomic expression already in place.
 */
public State visitIs (Is symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitIs(symbol);
}

/**
 * Not follows the same pattern: reduce on beforeToken, then replay Not on the returned state.
 */
public State visitNot (Not symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitNot(symbol);
}

/**
 * In reduces before it is forwarded, exactly like the comparison symbols.
 */
public State visitIn (In symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitIn(symbol);
}

/**
 * Tilda is treated no differently from the other operators here: reduce, then replay.
 */
public State visitTilda (Tilda symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitTilda(symbol);
}

/**
 * For input shaped Token ( e ) > x, the chain here is beforeToken, Token, LPar, e, RPar. Reading >
 * calls is(Token, LPar, e, RPar), pushes the result on beforeToken, then visits Gt on the state
 * that comes back.
 */
public State visitGt (Gt symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitGt(symbol);
}

/**
 * Nothing in this method throws on its own. An UnexpectedInputException can only come from is(),
 * from the visit on beforeToken, or from replaying Lt on its result.
 */
public State visitLt (Lt symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitLt(symbol);
}

/**
 * GtEqual and LtEqual are handled by the same unwind; the method name alone decides which symbol
 * is replayed.
 */
public State visitGtEqual (GtEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitGtEqual(symbol);
}

public State visitLtEqual (LtEqual symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitLtEqual(symbol);
}

/**
 * A second RPar also reduces first. Whether it matches an outer LPar is decided by the state the
 * reduction returns, not here.
 */
public State visitRPar (RPar symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitRPar(symbol);
}

/**
 * Or is replayed only after the reduction, so the reduced atomic expression is already on the
 * stack when Or is handled.
 */
public State visitOr (Or symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitOr(symbol);
}

/**
 * And uses the same sequence as Or; no precedence choice is made in this state.
 */
public State visitAnd (And symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitAnd(symbol);
}

/**
 * Plus reduces and replays like every other handler in this class.
 */
public State visitPlus (Plus symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitPlus(symbol);
}

/**
 * Minus after the closing parenthesis is passed on unchanged after the reduction.
 */
public State visitMinus (Minus symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitMinus(symbol);
}

/**
 * Star follows the same reduce-then-replay sequence.
 */
public State visitStar (Star symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitStar(symbol);
}

/**
 * Sl is forwarded after the reduction in the same way.
 */
public State visitSl (Sl symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitSl(symbol);
}

public State visitToken$$$$$ (@Named("%") Token symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitToken$$$$$(symbol);
}

/**
 * Dot also reduces here, so a Dot after the closing parenthesis is handled against the reduced
 * value rather than the inner Expression alone.
 */
public State visitDot (Dot symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitDot(symbol);
}

/**
 * Comma is the last lookahead this class handles. Any lookahead without a method here gets
 * whatever StackState or State provide.
 */
public State visitComma (Comma symbol) throws UnexpectedInputException {
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
State beforeToken = t_1.getPrev();
return beforeToken.visitAtomicExpressionOfAny(getFactory().is(t_1.getNode(), t_0.getNode(), head.getNode(), getNode())).visitComma(symbol);
}

/**
 * Reports the four symbols this state holds, bottom first, in the same order as the arguments to
 * is().
 */
public List<Object> stack () {
// Walks the same three getPrev() steps as the visit methods but performs no reduction, and reaches
// no lower than the Token layer.
StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> head = getPrev();
StackState<LPar, StackState<Token, ? extends State>> t_0 = head.getPrev();
StackState<Token, ? extends State> t_1 = t_0.getPrev();
// Arrays.asList returns a fixed-size list, so callers cannot add entries to the result or remove
// them.
return Arrays.asList(t_1.getNode(), t_0.getNode(), head.getNode(), getNode());
}
}
