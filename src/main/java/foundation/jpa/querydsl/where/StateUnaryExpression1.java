/*
 * Parser state for a complete unary expression where the input may end. Every symbol overridden
 * here gets the same reduction. The state hands its expression to the state beneath it as a
 * multiplicative expression. It then passes the same symbol to the state that call returns, so the
 * symbol is handled after the reduction instead of being consumed here. Each instance holds one
 * expression and a link to its predecessor, and these links form the parse stack. The lookahead
 * set includes the end marker but not a closing parenthesis.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the unary expression to a multiplicative expression on every accepted symbol.
 */
public class StateUnaryExpression1
    extends StackState<Expression, State> {

    /**
     * Each instance is one stack entry. It holds the expression just reduced to a unary
     * expression, the factory that builds query expressions, and the state it was pushed onto.
     * These come back through getNode, getFactory and getPrev.
     */
    public StateUnaryExpression1(
        QueryFactory factory,
        Expression node,
        State prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol)
        throws UnexpectedInputException {
        // The predecessor was active before the unary expression was pushed. Its goto on a
        // multiplicative expression picks the next state, and that state then sees the equals
        // symbol. It may shift the symbol or reduce further. Nothing in this state is changed, so
        // the reduction works only by building states from the predecessor.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException {
        // The end marker also triggers the reduction first. A trailing unary expression is
        // therefore folded upward before the end marker reaches the states below.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
        throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
        throws UnexpectedInputException {
        // A star reduces as well. In a * b, once a is a unary expression it becomes a
        // multiplicative expression, and only then is the star offered to the state the goto
        // returned. Products are thus grouped from the left.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol)
        throws UnexpectedInputException {
        // The generic token named "%" is treated like star and slash. It is passed on unchanged
        // once the reduction is done.
        var prev = getPrev();
        return prev.visitMultiplicativeExpression(getNode()).visitToken(symbol);
    }

    public List<Object> stack() {
        // Returns the one value this state adds to the parse stack, its expression, as a
        // fixed-size list of one element.
        return Arrays.asList(getNode());
    }
}
