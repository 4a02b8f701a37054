/*
 * Reduces a right operand stacked above an Sl token and a left operand, with this object as the
 * top frame of a StackState chain linked through getPrev. Each visit method steps down to the Sl
 * frame, the left-operand frame and the state beneath them, and combines the two operands and the
 * token through the factory's is method. The result goes to that lower state through
 * visitMultiplicativeExpressionOfAny, and the current lookahead is then re-sent to whatever state
 * comes back. stack() lists the same three values without reducing.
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
 * Parser state after "expression / unary-expression": every lookahead symbol reduces the
 * three stacked items to a multiplicative expression and is then passed on.
 */
public class StateUnaryExpressionOfAny71 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev is typed as an Sl frame over an expression frame, so the operator slot found by getPrev
     * is statically an Sl. Only the top-level generic arguments differ from the Star variant; the
     * method bodies match line for line.
     */
    public StateUnaryExpressionOfAny71(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The operator frame's node is the Sl token itself, and it is passed to the factory
        // unchanged as the middle argument.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        // This is the state before the left operand was shifted, and the combined node is pushed
        // onto it. Three items go into the reduction and one comes out, so the stack shrinks by
        // two before the lookahead is handled.
        State outerState = leftState.getPrev();
        // The nested call runs first and the outer visitEqual runs on its result, so '=' is never
        // seen by this state as an operator. For 'a / b = c', the factory gets (a, /, b), and '='
        // is then dispatched from the state that holds that single node.
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        // The (Expression) cast on getNode() is a raw, unchecked conversion of the wildcard-typed
        // node. The left node from leftState.getNode() is passed without any cast.
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitExclEqual(symbol);
    }

    /**
     * The comparison and membership lookaheads (Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual) all
     * reduce identically before forwarding. None of them inspects the symbol, which is passed on
     * exactly as received.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitLtEqual(symbol);
    }

    /**
     * When ')' follows, the division is closed off first, so '(a / b)' reaches the ')' handler as
     * one expression rather than as a pending operator.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitRPar(symbol);
    }

    /**
     * For 'a / b or c' the 'or' is forwarded only after a / b has been combined, so it applies to
     * the quotient, not to b alone.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitAnd(symbol);
    }

    /**
     * '+' forces the reduction first, so 'a / b + c' becomes (a / b) + c, and the sum sees the
     * finished quotient as its left side.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitPlus(symbol);
    }

    /**
     * '-' behaves exactly like '+': 'a / b - c' groups as (a / b) - c.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitMinus(symbol);
    }

    /**
     * A Star after a quotient gives 'a / b * c' the grouping (a / b) * c. The quotient is built
     * before the '*' is dispatched, so the next multiplication has it as its left operand.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitStar(symbol);
    }

    /**
     * Chained divisions group to the left: in 'a / b / c' the second '/' triggers the reduction of
     * a / b, and c is later divided into that result, never into b.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitSl(symbol);
    }

    /**
     * The lookahead registered under the name "%" is reduced against the same way, so in 'a / b %
     * c' the quotient becomes the left side of the '%'.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();
        return outerState
                .visitMultiplicativeExpressionOfAny(
                        getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())
                ).visitToken$$$$$(symbol);
    }

    /**
     * Yields [left operand, Sl token, right operand] in source order, for example [a, /, b] for 'a
     * / b'. The list from Arrays.asList is fixed-size, and building it has no effect on the parser
     * state.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
    }

}
