/*
 * Reduces a completed binary product while an expression is parsed bottom-up. The state sits on a
 * linked stack of three entries: the right operand held here, an operator token below it, and the
 * left operand below that. On each overridden lookahead it walks back through those three links
 * and asks the factory's is method to combine left operand, operator and right operand into one
 * Expression. It hands that node to the state under the left operand as a multiplicative
 * expression, then replays the same lookahead on whatever state comes back. Lookaheads with no
 * override here fall to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Parser state holding "expression operator unary-expression"; every lookahead reduces it
 * to a multiplicative expression and passes the symbol on.
 */
public class StateUnaryExpressionOfAny72
        extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * The generic type of prev fixes the stack shape that every visit method relies on: prev holds
     * an operator Token and its own prev holds the left operand Expression, so the getPrev hops
     * below need no casts and cannot reach an entry of the wrong type; node is the right operand.
     */
    public StateUnaryExpressionOfAny72(OrderRules factory, Expression<?> node,
            StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Each of the eighteen visit methods here runs the same steps and differs only in the symbol
     * replayed at the end, so a change to how the product is built has to be made in all of them.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // First hop: the entry directly below this one carries the operator token.
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        // Second hop: the entry below the operator carries the left operand.
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        // Parsing continues from the state beneath all three entries, not from this one.
        final State state = leftStack.getPrev();
        // The built node must reach that lower state before the lookahead is replayed, because
        // that state decides what may follow a multiplicative expression; replaying on the result
        // can set off further reductions in turn. Example: for x op y followed by =, this builds
        // is(x, op, y), moves to the state after a multiplicative expression, and only then
        // handles =.
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also forces the reduction, so the product inside the parentheses is
     * finished before the replayed ) reaches the states below.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * For x op y + z the lookahead + reduces x op y first, so + reaches the states below with the
     * product already combined into one node.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Star reducing here too means that in x op y * z the pair x op y is combined before the next
     * operator is handled, grouping from the left.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        final State state = leftStack.getPrev();
        return state.visitMultiplicativeExpressionOfAny(
                getFactory().is(leftStack.getNode(), operatorStack.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }

    /**
     * Returns the three node values in stack order, bottom first: left operand, operator token,
     * right operand, for example [x, op, y]. Arrays.asList gives a fixed-size list, so add and
     * remove on it throw.
     */
    public List<Object> stack() {
        final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
        final StackState<Expression<?>, ? extends State> leftStack = operatorStack.getPrev();
        return Arrays.asList(leftStack.getNode(), operatorStack.getNode(), getNode());
    }
}
