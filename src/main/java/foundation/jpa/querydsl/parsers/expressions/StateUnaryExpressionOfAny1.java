/*
 * Handles a parser state in which a unary expression has just been recognised and sits on top of
 * the parse stack, linked to the state beneath it. For every lookahead symbol it overrides, it
 * reduces that unary expression to a multiplicative expression by handing the node to the previous
 * state's multiplicative-expression transition. It then passes the same symbol on to the state
 * that transition returns. The symbol is never consumed here, so the returned state may reduce
 * further or shift it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The accepted lookaheads are the comparison operators, IS, NOT, IN, the tilde, the arithmetic
 * operators, AND, OR, comma, end of input and the named tokens. Symbols not overridden here fall
 * to the behaviour inherited from StackState.
 */
public class StateUnaryExpressionOfAny1
    extends StackState<Expression<?>, State>
{
    /**
     * The node is the unary expression just built, and prev is the state that was current before
     * it. Both are kept by StackState and read back through getNode and getPrev.
     */
    public StateUnaryExpressionOfAny1(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol)
        throws UnexpectedInputException
    {
        // The order of the two calls matters. The goto on the previous state must run first so
        // that the symbol reaches the state reached after the reduction, not this one. For
        // example, with input "a * b" and Star as lookahead, node a becomes a multiplicative
        // expression and the returned state then handles Star.
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        // End of input is handled the same way. The returned state may keep reducing until the
        // whole expression collapses or an UnexpectedInputException is raised further down.
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        // This delegates with the same token object, so the name carried by the Named annotation
        // stays with the symbol through the reduction.
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        // The token named "%" is handled like Star and Sl: the reduction happens first, and the
        // multiplicative state then takes the operator.
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitToken$(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
        throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitMultiplicativeExpressionOfAny(this.getNode()).visitComma(symbol);
    }

    /**
     * Returns the one value this state holds on the parse stack, the unary expression node.
     * Arrays.asList gives a fixed-size list, so callers cannot add to it or remove from it.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
