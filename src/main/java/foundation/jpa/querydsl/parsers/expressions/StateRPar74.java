/*
 * Reduces a parenthesised expression once its closing parenthesis is on the stack. On a lookahead
 * such as THEN, OR, AND, an arithmetic operator, % or a dot, each handler walks down the three
 * frames RPar, Expression and LPar and asks the SelectRules factory to build the atomic expression
 * from their nodes. It hands that expression to the frame below through
 * visitAtomicExpressionOfAny, then replays the lookahead on the state that call returns, so the
 * reduction consumes no input.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape this state sits on, so getPrev() is typed as the
 * Expression frame, the next getPrev() as the LPar frame, and one more as whatever state lay below
 * the opening parenthesis.
 */
public class StateRPar74 extends StackState<RPar,
    StackState<Expression<?>,
        StackState<LPar, ? extends State>>> {
    /**
     * prev must be the Expression frame sitting on the LPar frame, as the type requires; this
     * state puts the RPar node on top of it.
     */
    public StateRPar74(
        SelectRules factory,
        RPar node,
        StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For input "(a) THEN", the THEN lookahead triggers the reduction once ")" is on the stack:
     * three getPrev steps reach the frame below "(", is(lpar, a, rpar) yields the atomic
     * expression, and THEN is visited again on the state reached after that.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitSl(symbol);
    }

    /**
     * The % operator arrives as a Token bound by the name "%" rather than as its own symbol type,
     * but it reduces the same way as the other operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitToken$(symbol);
    }


    /**
     * A following dot is replayed after the reduction, so the state that handles it receives the
     * whole parenthesised expression as one atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        var prev = lpar.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(lpar.getNode(), expression.getNode(), this.getNode())
        ).visitDot(symbol);
    }

    /**
     * Returns the nodes bottom to top, lpar first and this state's RPar last, in the same order
     * passed to is. It reads the frames without removing any of them.
     */
    public List<Object> stack() {
        var expression = this.getPrev();
        var lpar = expression.getPrev();
        return Arrays.asList(
            lpar.getNode(),
            expression.getNode(),
            this.getNode()
        );
        //<atomic-expression>=l_par<expression>r_par
    }
}
