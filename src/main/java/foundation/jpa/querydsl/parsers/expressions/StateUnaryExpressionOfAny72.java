/*
 * A parser state for the case where a left expression, an operator token and a right-hand unary
 * expression sit on the parse stack, with the unary expression on top. Every overridden visit
 * method handles its lookahead symbol with the same reduction. It walks two links down the stack
 * through getPrev and passes the three stored nodes to the SelectRules factory's is method. It
 * hands the result to the state below the left operand through visitMultiplicativeExpressionOfAny,
 * then replays the same lookahead on the state that call returns. The lookahead is never consumed
 * here, only forwarded, so the reduce finishes before the symbol is shifted.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

// Reduces the stacked left operand, operator token and this unary expression
// to a multiplicative expression, then handles the lookahead symbol.
public class StateUnaryExpressionOfAny72 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * The node is the unary expression just parsed. prev must be the state holding the operator
     * token, and its own prev must hold the left operand, because every visit method relies on
     * that two-level chain.
     */
    public StateUnaryExpressionOfAny72(SelectRules factory, Expression<?> node,
            StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reducing before an equality test completes the arithmetic first. With x, op, y on the stack
     * and = next, is(x, op, y) becomes one operand, and = is then handled by whatever state the
     * outer state moves to.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The three lookups peel the stack from the top down: this state holds the right operand,
        // opState the operator token and leftState the left operand. outerState is the state that
        // was current before the left operand was pushed.
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        // The factory call receives the operands in source order, left first. The combined
        // expression replaces all three stack entries, and the returned state's visitEqual decides
        // what happens to the symbol next.
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not, In, Is and Tilda start the remaining predicate forms; they too are processed only after
     * the multiplicative operand is fully built.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also forces the reduction, so a group such as (x op y) is folded into
     * one expression before the state below gets to match the parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Or and And are handled above the arithmetic, so the pending multiplicative operation is
     * finished before the logical operator is processed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus trigger the reduction rather than a shift, which makes the stored operator
     * bind tighter than addition and subtraction. For x op y + z, the pair x op y is built first
     * and then handed on with the plus still pending.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * A further operator at the same level (Star, Sl or the token named "%") also reduces first,
     * which gives left association. For a * b * c, the state holds a, *, b when the second *
     * arrives, so it builds a * b, and only then does that result meet the second operator.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        State outerState = leftState.getPrev();
        return outerState.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftState.getNode(), opState.getNode(), getNode())).visitToken$(symbol);
    }


    /**
     * Lists the values covered by this state from the bottom of the stack upward: left operand,
     * operator token, right operand. Unlike the visit methods, it performs no reduction and calls
     * no factory method.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> opState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = opState.getPrev();
        return Arrays.asList(leftState.getNode(), opState.getNode(), getNode());
    }

}
