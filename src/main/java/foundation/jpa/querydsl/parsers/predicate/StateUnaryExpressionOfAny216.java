/*
 * Completes a binary node whose operator is a plain Token, using the parser's linked stack of
 * states. The chain is this state (right operand), then the state holding the Token, then the
 * state holding the left operand, then the state before all three. Each listed lookahead runs the
 * same reduction. The factory's is method combines the three nodes, the state below receives the
 * result through visitMultiplicativeExpressionOfAny, and the lookahead is replayed on the state
 * that comes back. Symbols not overridden here fall through to StackState.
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
 * State after "expression % unary expression"; every lookahead reduces the three stack
 * entries to a multiplicative expression and passes the symbol on to the resulting state.
 */
public class StateUnaryExpressionOfAny216 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>>
{

    /**
     * The node is the right operand reduced from a unary expression. prev must hold a Token over
     * the left operand, as its generic type requires.
     */
    public StateUnaryExpressionOfAny216(QueryRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The walk down the stack goes from this state to the operator Token, then to the left
     * operand, then to the state beneath them. The new node is attached to that last state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Token entry's type comes from the class's generic parameters, so no cast or runtime
        // check is needed.
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        // The left operand sits under the operator, typed as an Expression for the factory call.
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // Everything from the left operand upward is replaced by one node, so the reduction
        // continues from this lower state.
        State prevState = leftState.getPrev();
        // Because the middle argument's static type is Token, the call resolves to an is overload
        // accepting a Token there. The result goes to the lower state, and only then is the equals
        // symbol visited on the state that returns.
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * The reduction runs first and Is is forwarded afterward. A following Is therefore applies to
     * the combined node, not to the right operand alone.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * For x % y In z, reaching In first folds x, the Token and y into one node. In is then
     * processed by the state holding that node.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Else and When also close the multiplicative expression. The reduced node is pushed before
     * the keyword is replayed.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Logical And and Or bind more loosely than this operator. The three entries are reduced
     * before the Or lookahead is handed on.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * With a Plus lookahead, a % b Plus c reduces a % b first. The sum then receives that node as
     * its left side through the returned state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * A Star lookahead also reduces, which keeps grouping left-to-right. a % b Star c becomes (a %
     * b) Star c, because Star is shifted only on the state returned for the reduced node.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * An Sl lookahead follows the same path. The remainder node is finished before the Sl operator
     * is shifted onto the returned state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * A second Token named "%" reduces the first one. a % b % c is built as (a % b) first, and the
     * token is then replayed with that node on the stack.
     */
    @Override
    public State visitToken(@Named("%") Token token) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitToken(token);
    }

    /**
     * Gives a read-only view of the top three values from bottom to top: left operand, operator
     * Token, right operand. States below the left operand are not included.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // The order matches the argument order of the factory call in each visit method, so it
        // reflects what would be combined on the next reduction.
        return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
