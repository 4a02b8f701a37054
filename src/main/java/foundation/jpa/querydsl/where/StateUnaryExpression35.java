/*
 * Keeps the right operand of a pending "/" on top of the left operand and the "/" symbol, and
 * decides what happens when the next symbol arrives. Each visit method reads the two entries below
 * this node through getPrev. It passes the left node, the "/" symbol and this node to the
 * factory's is method. The result goes to the state under the left operand as a multiplicative
 * expression, and the same lookahead is then replayed on the state that call returns. The three
 * entries are consumed as one unit, and the lookahead is handled by the returned state, never by
 * this one. Symbols with no override here fall back to what StackState provides.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
 * Right operand of a pending "/", with the lookaheads of StateUnaryExpression2. Every
 * lookahead reduces: the left expression, the operator and this node become one
 * multiplicative expression on the state below them.
 */
public class StateUnaryExpression35 extends StackState<Expression, StackState<Sl, StackState<Expression, ? extends State>>> {

    /**
     * The prev entry must be the "/" entry, which in turn sits on the left operand; every visit
     * method and stack() depend on that shape two levels down.
     */
    public StateUnaryExpression35(QueryFactory factory, Expression node, StackState<Sl, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The operator entry directly under this node; its own prev is the left operand.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        // The left operand's entry; its prev is the state that was current before the left operand
        // was pushed.
        StackState<Expression, ? extends State> left = operator.getPrev();
        // This lower state chooses the next state for a multiplicative expression, so the outcome
        // depends on the context the product appears in, not on this class.
        State state = left.getPrev();
        // The product is built before the lookahead is replayed, so "a / b / c" groups to the left.
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // Same reduction as visitEqual, and only the replayed symbol differs, so an ExclEqual
        // comparison gets the finished a / b as its left side.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // An Is lookahead can only follow a complete operand, so the product is reduced first and
        // Is is offered to the state that follows a multiplicative expression there.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        // Not also ends the right operand; after the reduction, the state returned by
        // visitMultiplicativeExpression decides whether Not is accepted at that point.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        // In ends the operand in the same way: the whole a / b becomes the left side of whatever
        // In builds further down.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        // A Tilda after b reduces a / b first, so Tilda applies to the whole product, never to b
        // alone.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        // For a / b followed by Gt and c, the tree is (a / b) compared with c, because the
        // division is reduced before Gt is shifted anywhere.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        // Lt, GtEqual and LtEqual take the same path as Gt; each one closes the product before the
        // comparison operator is shifted.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // In "(a / b)" the product is reduced here, and the parenthesis is then matched by a state
        // lower in the stack.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And bind more loosely than "/": the finished product becomes one operand of the
        // boolean operator.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // The reduction happens before Plus is shifted, which makes "/" bind tighter than "+": a /
        // b + c is built as (a / b) + c.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        // Minus behaves like Plus, so a / b - c is (a / b) - c.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        // Operators of the same level group to the left: a / b * c becomes (a / b) * c, because
        // Star triggers the reduction instead of being shifted onto b.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // As the Named annotation states, only a "%" token reaches this override; it reduces the
        // same way, so a / b % c is (a / b) % c.
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State state = left.getPrev();
        return state.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Lists the three entries this state covers in push order, left operand first, without
     * changing the stack; Arrays.asList gives a fixed-size list, so callers cannot add or remove
     * elements.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
    }
}
