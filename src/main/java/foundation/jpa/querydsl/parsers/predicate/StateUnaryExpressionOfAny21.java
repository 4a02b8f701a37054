/*
 * Reduces the top three parser-stack entries (an expression, an Sl symbol and a second expression)
 * into one value whenever a lookahead it handles arrives. Each visit method walks down through
 * getPrev to reach the state beneath the three entries. It combines their nodes with the factory's
 * is method and passes the result to that lower state through visitMultiplicativeExpressionOfAny.
 * It then replays the same lookahead on the state that call returns. Entries form a chain through
 * prev, so the three values are popped by carrying on from the lower state, without changing any
 * entry.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters record the stack shape every method here relies on: this state's node is an
 * Expression, under it an Sl entry, under that an Expression entry over any State.
 */
public class StateUnaryExpressionOfAny21
        extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    /**
     * Makes node the top entry over prev; the reductions read it back with getNode as the right
     * operand and reach the other two entries through prev.
     */
    public StateUnaryExpressionOfAny21(QueryRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

/**
 * Worked case: with stack [.., x, Sl s, y] and lookahead Equal, is(x, s, y) yields z, the state
 * under x receives z, and Equal is handed to the state that returns; Equal is not consumed here.
 */
@Override
public State visitEqual(Equal symbol) throws UnexpectedInputException {
// The raw cast recovers the Sl entry under this one; it holds only while the stack matches the
// class's type parameters.
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
// p1 is the left operand's entry, pushed before the Sl.
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
// p0 was current before the left operand was pushed, so continuing from it drops all three entries
// at once.
State p0 = p1.getPrev();
// Arguments go in input order: left operand, the Sl symbol, then this state's node as the right
// operand.
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitEqual(symbol);
}
/**
 * Same reduction as visitEqual; the ExclEqual lookahead then goes to the state reached after it.
 */
@Override
public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitExclEqual(symbol);
}
/**
 * The pair is combined before Is is looked at, so Is applies to the finished value, not to the
 * right operand alone.
 */
@Override
public State visitIs(Is symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitIs(symbol);
}
/**
 * Not likewise reaches the state below only after the three entries are folded into one.
 */
@Override
public State visitNot(Not symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitNot(symbol);
}
/**
 * In triggers the same reduction before the state below decides what to do with it.
 */
@Override
public State visitIn(In symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitIn(symbol);
}
/**
 * Tilda is replayed unchanged after the reduction, as with the other comparison lookaheads.
 */
@Override
public State visitTilda(Tilda symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitTilda(symbol);
}
@Override
public State visitGt(Gt symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitGt(symbol);
}
@Override
public State visitLt(Lt symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitLt(symbol);
}
@Override
public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitGtEqual(symbol);
}
@Override
public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitLtEqual(symbol);
}
/**
 * End of input also forces the reduction; replaying End lets the lower states complete their own
 * reductions in turn.
 */
@Override
public State visitEnd(End symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitEnd(symbol);
}
/**
 * Or and And both reduce first, so the Sl pair is grouped before either connective is handled.
 */
@Override
public State visitOr(Or symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitOr(symbol);
}
@Override
public State visitAnd(And symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitAnd(symbol);
}
/**
 * Reducing on Plus groups x Sl y before Plus, so x Sl y Plus w is handled as (x Sl y) Plus w.
 */
@Override
public State visitPlus(Plus symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitPlus(symbol);
}
@Override
public State visitMinus(Minus symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitMinus(symbol);
}
/**
 * Reducing on Star gives left grouping: x Sl y Star w becomes (x Sl y) Star w.
 */
@Override
public State visitStar(Star symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitStar(symbol);
}
/**
 * A second Sl reduces the first pair before shifting: x Sl y Sl w becomes (x Sl y) Sl w, left to
 * right.
 */
@Override
public State visitSl(Sl symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitSl(symbol);
}
/**
 * The token named "%" gets the same treatment as Star and Sl; lookaheads with no override in this
 * class are left to StackState.
 */
@Override
public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
State p0 = p1.getPrev();
return p0.visitMultiplicativeExpressionOfAny(getFactory().is(
p1.getNode(),
p2.getNode(),
(Expression) getNode())).visitToken(symbol);
}
/**
 * Returns the three reduced values, bottom to top.
 */
public List<Object> stack() {
// Walks down the same way the reductions do but stops before p0, so it only reads entries and
// never triggers a reduction.
StackState<Sl, StackState<Expression<?>, ? extends State>> p2 = (StackState) getPrev();
StackState<Expression<?>, ? extends State> p1 = p2.getPrev();
// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries from the
// result.
return Arrays.asList(p1.getNode(),p2.getNode(),getNode());
}
}
