/*
 * Reduces three stacked entries into one expression: a right-hand expression on top, an Sl entry
 * below it and a left-hand expression below that. Each overridden lookahead triggers the same
 * steps. The method reads the three nodes and combines them with the factory's is method. It
 * passes the result to the state beneath the left operand through
 * visitMultiplicativeExpressionOfAny, then replays the lookahead on whatever state that call
 * returns. None of the three entries is changed here; the new state is reached from the entry
 * under the left operand, so the three drop out of the chain.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments encode the required stack shape: an Expression here, an Sl in prev,
 * and an Expression over any State below that. This is what lets every visit method call getPrev
 * twice without a cast.
 */
public class StateUnaryExpressionOfAny47 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must already be the Sl entry sitting on the left operand. The visit methods walk
     * exactly two links down from here.
     */
    public StateUnaryExpressionOfAny47(SelectRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        // Only stores the node, factory and link in the base class; nothing is reduced until a
        // lookahead symbol is visited.
        super(factory, node, prev);
    }

    /**
     * Example: entries a, s and b sit above state P, and Equal is the lookahead. is(a, s, b)
     * yields e, P.visitMultiplicativeExpressionOfAny(e) yields Q, and Q.visitEqual(symbol) decides
     * the next step. The Equal is not consumed by this state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The class's type arguments give getPrev the Sl entry's type, so this assignment needs no
        // cast.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // previousState is the configuration from before the left operand was pushed, and it
        // receives the reduced expression.
        State previousState = leftState.getPrev();
        // The raw Expression cast drops the wildcard type argument so the right operand can be
        // passed to is. The chained order matters: the lookahead must reach the state returned by
        // the goto call, not previousState.
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual follows the same reduce-then-replay path; only the final call differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }

    /**
     * Is also ends the right operand, so the three entries are folded before Is is handed on.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitIs(symbol);
    }

    /**
     * A Not here closes the three-entry form as well; the returned state decides how Not
     * continues.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitNot(symbol);
    }

    /**
     * In triggers the fold first, so the collapsed expression, not the bare right operand, becomes
     * the left side of what follows.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitIn(symbol);
    }

    /**
     * Tilda is replayed on the reduced state in the same way.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitTilda(symbol);
    }

    /**
     * The four comparison symbols that start here each fold the entries before being replayed.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }

    /**
     * When is an import from the querydsl parsers package rather than the common symbols package,
     * yet it takes the identical reduce path.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    /**
     * Or and And likewise force the reduction, so the combined expression is complete before any
     * logical operator sees it.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce first as well: for a s b followed by Plus, the expression built by is
     * becomes the operand in front of Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * Star as lookahead reduces the pending a s b before Star is processed by the returned state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    /**
     * A second Sl also reduces first, which makes the form left-grouping. For a Sl b Sl c, (a, Sl,
     * b) is folded when the second Sl arrives, and that result becomes the left operand for c.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State previousState = leftState.getPrev();
        return previousState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitToken$(symbol);
    }

    /**
     * Lists the three nodes bottom to top: left operand, operator, right operand. Arrays.asList
     * gives a fixed-size list, so set works but add and remove throw.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        // Walks the same two links as the visit methods but reads nodes only, without reducing or
        // visiting.
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
