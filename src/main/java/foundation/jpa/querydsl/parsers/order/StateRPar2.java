/*
 * Parser state reached when a closing parenthesis completes a parenthesised expression: LPar,
 * expression, RPar. Every overridden visit method performs the identical reduction on the three
 * nodes from this state and the two beneath it. The OrderRules factory's is method turns them into
 * an atomic expression, which goes to the state under the LPar. The same lookahead symbol is then
 * forwarded to the state that call returns. The accepted lookaheads span comparison, membership,
 * logical, arithmetic, Dot and When symbols, so a parenthesised group can be followed by operators
 * of many precedence levels; stack lists the three nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
 * The generic nesting records that directly below this RPar lies an expression whose own
 * predecessor is an LPar. The state under the LPar stays a wildcard, since any state that pushes
 * an opening parenthesis can appear there.
 */
public class StateRPar2 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    public StateRPar2(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For `(a) = b`, seeing = reduces `(a)` to an atomic expression first, so it can serve as the
     * left operand of the equality that the returned state then deals with.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p4 holds the inner expression and p3 the opening parenthesis. Only three nodes are
        // consumed, so p2 is the state exactly as it was before the LPar was pushed.
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        // The visitAtomicExpressionOfAny call is the goto step and must come before the symbol is
        // forwarded. The lookahead has to be judged against the stack after the reduction, not
        // before it.
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda lookaheads follow the same path. The parenthesised group becomes the
     * value the returned state sees to the left of them.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Ordering comparisons reduce identically; which state handles the operator afterwards is
     * decided by the state returned from p2.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * The When symbol is forwarded like the operators; the reduction itself never depends on which
     * symbol arrived.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * After the atomic reduction, the returned state may itself reduce further before Or is
     * finally handled, since each step forwards the same lookahead.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * For `(a + b) * c`, the * lookahead reduces `(a + b)` before * is handled. Plus, Minus, Star
     * and Sl all take this path, so the group can serve as an arithmetic operand.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the group is accepted too. The group is reduced to the atomic expression that
     * the returned state sees to the left of the Dot.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reports the pending LPar, expression and RPar in input order. It only reads and reduces
     * nothing, so calling it leaves the parse unchanged.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> p4 = getPrev();
        StackState<LPar, ? extends State> p3 = p4.getPrev();
        return Arrays.asList(new Object[] { p3.getNode(), p4.getNode(), getNode() });
    }
}
