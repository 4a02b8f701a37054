/*
 * Reduces the parenthesised form "(" expression ")" on top of the parser stack to an atomic
 * expression when a lookahead that can follow such an operand arrives. Each visit method walks
 * back three links of the stack chain. It asks the QueryRules factory to build one node from the
 * LPar, the inner Expression and the RPar, and hands that node as a goto to the state that lies
 * beneath the LPar. It then replays the same lookahead against the state that call returns. The
 * lookahead is never consumed here; it only signals that the reduction is due, and symbols not
 * overridden fall through to the handlers inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Stack state whose node is the closing RPar; its generic type records that the two entries below
 * it are the inner Expression and the opening LPar, so each getPrev step is typed without casts.
 */
public
class StateRPar2 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * Only links this state onto prev; no reduction happens until a lookahead is visited.
     */
    public
    StateRPar2(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for "( a ) = b", after the RPar the stack ends LPar, a, RPar; on Equal the three
     * fold into one atomic expression, the state below the LPar accepts it, and Equal is then
     * visited on the state that acceptance returns.
     */
    @Override
    public
    State visitEqual(Equal symbol) throws UnexpectedInputException {
        // t1 holds the inner expression, t2 the LPar, and t3 the state that was current before the
        // LPar was shifted; popping the three entries amounts to continuing from t3.
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Nodes go to is in stack order, oldest first, and the reduction must come before
        // visitEqual because the state reached through the goto, not this one, decides how Equal
        // is shifted.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public
    State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Same three-node reduction as visitEqual; only the replayed lookahead differs.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public
    State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Reduce first so that Is is handled by the state that follows a complete atomic
        // expression.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public
    State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public
    State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public
    State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Tilda gets the same treatment: reduction, goto on t3, then replay.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public
    State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public
    State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // The comparison lookaheads Gt, Lt, GtEqual and LtEqual each trigger the identical
        // reduction before being replayed.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public
    State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public
    State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public
    State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // When, unlike the other symbols here, comes from the parsers package rather than the
        // common symbols, but is handled the same way.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public
    State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Or and And also force the reduction, so the parenthesised operand is complete before any
        // logical operator is processed by the states below.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public
    State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Plus and Minus reduce the same way, so the atomic expression is on the stack before the
        // arithmetic lookahead is looked at.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public
    State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public
    State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public
    State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // Sl follows the same pattern as Star.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public
    State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitToken(symbol);

    }

    @Override
    public
    State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();
        State t3 = t2.getPrev();

        // A Dot after the closing RPar also reduces first, so the Dot is handled by whatever state
        // follows the atomic expression.
        return t3.visitAtomicExpressionOfAny(getFactory().is(t2.getNode(), t1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the three nodes this state stands for, LPar, expression, RPar, oldest first, in the
     * same order passed to is; Arrays.asList gives a fixed-size list.
     */
    public
    List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> t1 = getPrev();
        StackState<LPar, ? extends State> t2 = t1.getPrev();

        return Arrays.asList(t2.getNode(), t1.getNode(), getNode());
    }
}
