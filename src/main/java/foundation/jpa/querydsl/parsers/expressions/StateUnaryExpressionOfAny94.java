/*
 * Parser state reached when an expression, an operator Token and a second expression form the top
 * three nodes of the linked parse stack. Each handled lookahead first reduces those nodes: the
 * factory's is method receives them in left, operator, right order, and its result is passed to
 * the state under the left expression via visitMultiplicativeExpressionOfAny. The state produced
 * by that goto then receives the original lookahead. stack() reports the three nodes without the
 * outer state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments encode the expected stack: the right expression on top, a plain Token
 * operator beneath it, the left expression beneath that, then an arbitrary earlier state.
 */
public class StateUnaryExpressionOfAny94
        extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * Places the right operand above the operator Token, keeping the same factory that the
     * reductions later fetch with getFactory.
     */
    public StateUnaryExpressionOfAny94(
            SelectRules factory,
            Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * At end of input the pending rule must be reduced so the outer state can finish its own rules
     * before End is processed.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Unwinds two levels: the Token node holding the operator, then the left expression, then
        // the state under it that performs the goto.
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        // The built node replaces all three popped nodes, and the lookahead is forwarded to the
        // resulting state rather than consumed here. Example: with left a, token t and right b,
        // is(a, t, b) is pushed onto outerState, and End is then visited there.
        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitEnd(symbol);
    }

    /**
     * The "as" token ends the operand, so the rule is folded before the alias is handled by the
     * lower state.
     */
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitToken(symbol);
    }

    /**
     * Or reduces the rule so the combined node, not just the right operand, becomes the Or's left
     * side.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitOr(symbol);
    }

    /**
     * And and Comma follow the identical sequence; an exception from the replayed call is not
     * caught here.
     */
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitAnd(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitComma(symbol);
    }

    /**
     * Plus and Minus reduce first, so in a t b Plus c the pair a t b is combined before the Plus
     * reaches a lower state.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitMinus(symbol);
    }

    /**
     * Star reduces rather than shifts, grouping a t b Star c as the built node followed by Star c.
     */
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitStar(symbol);
    }

    /**
     * Sl is also reduced first and then replayed on the goto state.
     */
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitSl(symbol);
    }

    /**
     * The "%" token arrives through visitToken$ and is reduced and replayed like the other
     * lookaheads.
     */
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitToken$(symbol);
    }

    /**
     * Returns the left expression, the operator Token and the right expression in stack order; the
     * list from Arrays.asList cannot change size.
     */
    public List<java.lang.Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();

        return Arrays.asList(
                leftState.getNode(),
                operatorState.getNode(),
                this.getNode()
        );
    }


}
