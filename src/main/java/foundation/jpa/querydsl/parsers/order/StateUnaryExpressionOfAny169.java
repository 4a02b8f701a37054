/*
 * Represents a parser state whose top three entries are an expression, a Token and the expression
 * held as this state's node. Every overridden lookahead triggers one reduction: the two lower
 * entries are reached through getPrev, and the three nodes go to the factory's is method. That
 * result is pushed as a multiplicative expression onto the state found under them. The lookahead
 * itself is not consumed; it is passed to the state the reduction returns, which may reduce
 * further or shift it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression % unary" to a multiplicative expression on each accepted lookahead.
public class StateUnaryExpressionOfAny169 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must be a Token entry over an expression entry; the unchecked casts in every method
     * rely on that shape.
     */
    public StateUnaryExpressionOfAny169(OrderRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Worked trace: with entries [p] [t] [q] on state S, where t is the Token, a RPar lookahead
     * leads to S.visitMultiplicativeExpressionOfAny(is(p, t, q)) and then to visitRPar on that
     * call's result.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The raw StackState cast restores the concrete entry type hidden behind the wildcard.
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        // The three arguments follow stack order from bottom to top, so the earlier expression
        // stays the left operand.
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Reducing on Plus or Minus closes the multiplicative operand before the additive operator is
     * handled, as Star and Sl do below.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    /**
     * When the lookahead is itself a Token annotated as "%", the current triple is reduced first
     * and the new Token is handled afterwards by the resulting state, so grouping runs left to
     * right.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        State prevState = prevItem.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(prevItem.getNode(), item.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public List<Object> stack() {
        // Only reads the chain; the returned list holds the three nodes from the lowest entry up,
        // matching the argument order used in the reductions.
        StackState<Token, StackState<Expression<?>, ? extends State>> item = (StackState) getPrev();
        StackState<Expression<?>, ? extends State> prevItem = item.getPrev();
        return Arrays.asList(prevItem.getNode(), item.getNode(), getNode());
    }
}
