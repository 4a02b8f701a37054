/*
 * Parser state that reduces a left expression, an operator token and a right unary expression into
 * one multiplicative expression. The three values sit on a linked stack of StackState objects.
 * This state holds the right operand, its prev holds the operator token, and that entry's prev
 * holds the left operand, with the state the parse returns to below it. Each overridden visit
 * method handles its lookahead the same way: it reads the three nodes, combines them with
 * QueryRules.is, passes the result to the returned-to state through
 * visitMultiplicativeExpressionOfAny, and then replays the same lookahead on the state that call
 * yields. The lookahead is not consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the required stack shape: an Expression over a Token over an Expression,
 * over any State. The getPrev calls below rely on that shape without casts.
 */
public class StateUnaryExpressionOfAny47 extends StackState<Expression<?>, StackState<Token,StackState<Expression<?>, ? extends State>>> {

    /**
     * Pushes the right operand. prev must already hold the operator token over the left operand,
     * because every visit method and stack() walk two levels down.
     */
    public StateUnaryExpressionOfAny47(QueryRules factory, Expression<?> node, StackState<Token,StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p holds the operator token, pp the left operand, and s the state under both, which
        // receives the reduced result.
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // Arguments go to is in stack order: left, operator, right. Reducing before Equal is
        // handled means the combined expression is complete before the state that s moves to sees
        // the equality symbol.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitEqual(symbol);
    }
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitExclEqual(symbol);
    }
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // Is, Not and In get the same reduce-then-replay treatment, so the whole product of the
        // three nodes, not just the right operand, becomes the subject of what follows.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitIs(symbol);
    }
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitNot(symbol);
    }
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitIn(symbol);
    }
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitTilda(symbol);
    }
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitGt(symbol);
    }
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitLt(symbol);
    }
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitGtEqual(symbol);
    }
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitLtEqual(symbol);
    }
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // When also triggers the reduction, so whatever follows it receives the combined
        // expression rather than the bare right operand.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // With Plus or Minus as lookahead the triple is reduced first. For a stack holding a, an
        // operator and b, followed by Plus and c, is(a, op, b) is built before the next state sees
        // Plus. The additive operator therefore applies to the whole product.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // Star reduces instead of shifting, which groups chains to the left. For a op b followed
        // by Star and c, is(a, op, b) is built first and becomes the left operand of the next
        // multiplicative step.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // Sl follows the same left-grouping rule as Star.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        State s = pp.getPrev();
        // The Token overload, annotated with the name "%", follows the same reduce-then-replay
        // pattern, so this lookahead also closes the current triple.
        return s.visitMultiplicativeExpressionOfAny(getFactory().is(pp.getNode(), p.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Returns the nodes this state owns, from bottom to top: left expression, operator token,
     * right expression.
     */
    public List<Object> stack() {
        // Walks the same two links as the visit methods but does not reduce, so the parse stack is
        // left unchanged.
        StackState<Token,StackState<Expression<?>, ? extends State>> p = getPrev();
        StackState<Expression<?>,? extends State> pp = p.getPrev();
        return Arrays.asList(pp.getNode(), p.getNode(), getNode());
    }

}
