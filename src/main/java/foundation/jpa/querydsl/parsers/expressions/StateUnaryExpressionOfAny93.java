/*
 * Parser state reached when an expression, an Sl symbol and a second expression sit on top of the
 * parse stack, linked as StackState nodes through getPrev. Every lookahead this state handles
 * triggers the same reduction. The three nodes are passed to the factory's is method, and the
 * result goes to the state below the left expression through visitMultiplicativeExpressionOfAny.
 * The lookahead is then replayed on the state that call returns. stack() exposes the same three
 * nodes from bottom to top.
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
 * The generic parameters fix the stack shape: the right expression on top, the Sl node below it,
 * the left expression below that, then any outer state. Each method walks this shape with getPrev
 * and needs no casts.
 */
public class StateUnaryExpressionOfAny93
        extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

    /**
     * Pushes the right-hand expression onto a stack whose top is already the Sl node; the factory
     * is kept so the reductions below can reach it through getFactory.
     */
    public StateUnaryExpressionOfAny93(
            SelectRules factory,
            Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * End of input also triggers the reduction, so the pending three-node rule is folded before
     * the End symbol goes to a lower state.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Walks down the linked stack: first the operator node, then the left expression, then the
        // state that existed before the left expression was pushed.
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
        State outerState = leftState.getPrev();

        // Reduce, then replay: outerState performs the goto on the built node, and the returned
        // state receives the same End symbol; without the final visitEnd call the lookahead would
        // be lost. Example: the stack [x, s, y] becomes is(x, s, y) on top of outerState.
        return outerState.visitMultiplicativeExpressionOfAny(
                this.getFactory().is(
                        leftState.getNode(),
                        operatorState.getNode(),
                        this.getNode()
                )
        ).visitEnd(symbol);
    }

    /**
     * The "as" token closes the right operand, so the rule is reduced before the token is
     * processed by the state reached after the goto.
     */
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * Or, And and Comma use the same reduce-then-replay sequence; an UnexpectedInputException from
     * the replayed visit propagates to the caller unchanged.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * On Plus the three-node rule is completed first, so in x Sl y Plus z the Sl pair is folded
     * before a lower state sees the Plus.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * Star also reduces rather than shifting, so whatever follows the Star is combined with the
     * built node, not with y alone.
     */
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * A second Sl reduces too, which groups x Sl y Sl z as the first pair's result combined with
     * z, working left to right.
     */
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * The "%" token, routed to visitToken$, is reduced and replayed in the same way.
     */
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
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
     * Lists the nodes of this rule from bottom to top: the left expression, the Sl node, then the
     * right expression. The outer state is left out, and Arrays.asList makes the list fixed-size.
     */
    public List<java.lang.Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operatorState = this.getPrev();
        StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();

        return Arrays.asList(
                leftState.getNode(),
                operatorState.getNode(),
                this.getNode()
        );
    }


}
