/*
 * Handles the parser position where an expression, a dot and an identifier are the top three
 * entries of the stack, each held in a linked StackState. For most lookahead tokens it reduces
 * those three entries. It walks two getPrev links down to the state beneath the expression and
 * asks the OrderRules factory to build one atomic expression from the three nodes. It then hands
 * that expression to the lower state through visitAtomicExpressionOfAny and replays the same token
 * on the state that comes back. An opening parenthesis is shifted instead, onto a new state above
 * this one.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

/**
 * The nested generic type records the exact entries below this one: the previous state holds a Dot
 * and the one below it holds an Expression. The getPrev chains in the reductions therefore need no
 * casts. Any state may sit beneath the expression.
 */
@SuppressWarnings("unused")
public class StateIdentifier126 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

    /**
     * Takes the identifier just read and the dot state it follows. The factory passed here is the
     * one that reductions and the parenthesis shift later reach through getFactory.
     */
    public StateIdentifier126(OrderRules factory, Identifier identifier, StackState<Dot, StackState<Expression<?>, ? extends State>> dotState) {
        super(factory, identifier, dotState);
    }

    /**
     * Reduces on '='. For a stack ending in expression, dot, identifier, the three nodes become
     * one atomic expression before '=' is looked at again.
     */
    @Override
    public State visitEqual(Equal equal) throws UnexpectedInputException {
        // Steps down in order. This state's prev holds the dot, the dot's prev holds the
        // expression, and the expression's prev is the state that was current before the
        // expression was pushed.
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        // That lowest state must receive the reduced expression, because the three handle entries
        // are being removed.
        State state = stateExpr.getPrev();
        // The arguments go to the factory bottom-up (expression, dot, identifier), the same order
        // stack() reports. For example, with [expression, '.', identifier] on top and '=' next,
        // the state below gets one atomic expression and '=' is still unread. Replaying it on the
        // returned state lets that state reduce further or shift it.
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitEqual(equal);
    }

    /**
     * Same reduce-then-replay step, with '!=' handed to the returned state.
     */
    @Override
    public State visitExclEqual(ExclEqual exclEqual) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitExclEqual(exclEqual);
    }

    /**
     * The is keyword also ends the member access, so the access is a finished atomic expression
     * before the is is processed.
     */
    @Override
    public State visitIs(Is is) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitIs(is);
    }

    /**
     * A following not reduces the access first, in the same way as is.
     */
    @Override
    public State visitNot(Not not) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitNot(not);
    }

    /**
     * With in as the lookahead, the expression on its left is built before in is dispatched.
     */
    @Override
    public State visitIn(In in) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitIn(in);
    }

    /**
     * The '~' operator likewise triggers the reduction before it is replayed.
     */
    @Override
    public State visitTilda(Tilda tilda) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitTilda(tilda);
    }

    /**
     * The ordering comparisons (this one and the three below) all reduce the access before the
     * comparison operator is seen.
     */
    @Override
    public State visitGt(Gt gt) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitGt(gt);
    }

    @Override
    public State visitLt(Lt lt) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitLt(lt);
    }

    @Override
    public State visitGtEqual(GtEqual gtEqual) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitGtEqual(gtEqual);
    }

    @Override
    public State visitLtEqual(LtEqual ltEqual) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitLtEqual(ltEqual);
    }

    /**
     * A closing parenthesis ends the access too. So a member access written last inside
     * parentheses is reduced before the returned state handles ')'.
     */
    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitRPar(rPar);
    }

    /**
     * The logical connectives reduce first, so the access becomes an operand of or/and rather than
     * staying partly on the stack.
     */
    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitAnd(and);
    }

    /**
     * Arithmetic operators reduce first as well. The access is complete before any operator
     * precedence decision is made by the states below.
     */
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitPlus(plus);
    }

    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitMinus(minus);
    }

    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitStar(star);
    }

    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitSl(sl);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitToken$$$$$(token);
    }

    /**
     * Another dot reduces the current access first and then replays the dot. So in a chain of
     * accesses the leftmost one is built before the next dot is handled, which groups the chain
     * from the left.
     */
    @Override
    public State visitDot(Dot dot) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitDot(dot);
    }

    /**
     * A comma ends the access, so the expression before it is complete when the returned state
     * sees the comma.
     */
    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        State state = stateExpr.getPrev();
        return state.visitAtomicExpressionOfAny(
                getFactory().is(stateExpr.getNode(), stateDot.getNode(), getNode())
        ).visitComma(comma);
    }

    /**
     * Only '(' is shifted here. StateLPar253 is pushed with this state as its prev, so the
     * expression, dot and identifier stay on the stack for a later reduction. No reduction runs,
     * which is why no input exception is declared.
     */
    @Override
    public State visitLPar(LPar lPar) {
        return new StateLPar253(getFactory(), lPar, this);
    }

    /**
     * Reports the node values of the three handle entries from the bottom up. The list from
     * Arrays.asList is fixed-size, so add and remove on it throw.
     */
    public List<Object> stack() {
        StackState<Dot, StackState<Expression<?>, ? extends State>> stateDot = getPrev();
        StackState<Expression<?>, ? extends State> stateExpr = stateDot.getPrev();
        return Arrays.asList(new Object[]{stateExpr.getNode(), stateDot.getNode(), getNode()});
    }
}
