/*
 * Reduces the top three parser-stack entries (an expression, a Star symbol and a second
 * expression) into one value when a lookahead it handles arrives. Each visit method walks down
 * through getPrev to the state beneath the three entries and combines their nodes with the
 * factory's is method. It hands the result to that lower state through
 * visitMultiplicativeExpressionOfAny, then replays the same lookahead on the state returned.
 * Unlike the Sl variant, this one reacts to Else and When and has no visitEnd override. Entries
 * are chained through prev, so popping means continuing from the lower state, and no entry is
 * modified.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape the casts below depend on: Expression on top, a Star
 * entry under it, an Expression entry under that, then any State.
 */
public class StateUnaryExpressionOfAny214
        extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * Makes node the right operand on top of prev; nothing is reduced until a visit method runs.
     */
    public StateUnaryExpressionOfAny214(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

/**
 * Worked case: with stack [.., x, Star t, y] and lookahead Equal, is(x, t, y) yields z, the state
 * under x receives z, and Equal then goes to the returned state without being consumed here.
 */
@Override
public State visitEqual(Equal symbol) throws UnexpectedInputException {
// The raw cast recovers the Star entry; it holds only while the stack matches the class's declared
// shape.
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
// p1 holds the left operand, pushed before the Star.
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
// Continuing from p0 discards x, the Star and y in one step, since entries are linked only through
// prev.
State p0 = p1.getPrev();
// Operands are passed in input order: left, the Star symbol, then this state's node on the right.
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitEqual(symbol);
}
/**
 * ExclEqual reduces the pending Star pair first, exactly as Equal does.
 */
@Override
public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitExclEqual(symbol);
}
/**
 * Is then applies to the combined value rather than to the right operand alone.
 */
@Override
public State visitIs(Is symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitIs(symbol);
}
/**
 * Not reaches the lower state only after the three entries have become one.
 */
@Override
public State visitNot(Not symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitNot(symbol);
}
/**
 * In is replayed on the state reached after the reduction.
 */
@Override
public State visitIn(In symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitIn(symbol);
}
/**
 * Tilda likewise waits for the reduction before being handled.
 */
@Override
public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitTilda(symbol);
}
/**
 * Gt, Lt, GtEqual and LtEqual each follow the same reduce-then-replay pattern.
 */
@Override
public State visitGt(Gt symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitGt(symbol);
}
@Override
public State visitLt(Lt symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitLt(symbol);
}
@Override
public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitGtEqual(symbol);
}
@Override
public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitLtEqual(symbol);
}
/**
 * Else also forces the reduction, so a Star pair is complete before an Else is processed by lower
 * states.
 */
@Override
public State visitElse(Else symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitElse(symbol);
}
/**
 * When is handled the same way as Else: the pair is reduced first and When replayed.
 */
@Override
public State visitWhen(When symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitWhen(symbol);
}
/**
 * Or reduces first, so x Star y is grouped before the connective.
 */
@Override
public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitOr(symbol);
}
/**
 * And reduces first for the same reason.
 */
@Override
public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitAnd(symbol);
}
/**
 * Reducing on Plus groups x Star y Plus w as (x Star y) Plus w.
 */
@Override
public State visitPlus(Plus symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitPlus(symbol);
}
/**
 * Minus behaves as Plus: the Star pair is finished before Minus is handled.
 */
@Override
public State visitMinus(Minus symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitMinus(symbol);
}
/**
 * A second Star reduces the first pair before shifting: x Star y Star w becomes (x Star y) Star w,
 * left to right.
 */
@Override
public State visitStar(Star symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitStar(symbol);
}
/**
 * Sl after a Star pair also reduces it first, so Star and Sl group left when mixed.
 */
@Override
public State visitSl(Sl symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitSl(symbol);
}
/**
 * The token named "%" is treated like Star and Sl; lookaheads without an override here are left to
 * StackState.
 */
@Override
public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitToken(symbol);
}
/**
 * Returns the three values awaiting reduction, bottom to top: left operand, Star, right operand.
 */
public List<Object> stack() {
// Uses the same walk as the reductions but stops before p0, so reading the stack never reduces it.
StackState<Star, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
return Arrays.asList(p1.getNode(),p2.getNode(),getNode());
}
}
