/*
 * Implements one state of a shift-reduce parser for order clauses: the state reached once a
 * closing parenthesis has been shifted on top of an expression and an opening parenthesis. Parser
 * state is a linked stack. This object holds the RPar, its predecessor holds the Expression, and
 * that frame's predecessor holds the LPar and links to the state that was current before the
 * parenthesis. Each visit method does the same reduction: it unwinds those three frames and asks
 * the OrderRules factory to combine their nodes. It then hands the result to the earlier state as
 * an atomic expression and replays the incoming symbol on whatever state that call returns. The
 * class keeps no fields of its own; all data lives in the frames passed to the constructor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "( expression )"; on any following symbol the parenthesized
 * expression is reduced to an atomic expression and the symbol is passed on.
 */
public class StateRPar1
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * The prev argument must already be the expression frame whose own predecessor is the LPar
     * frame. The generic type enforces that shape at compile time, which lets every visit method
     * below walk back two frames without casts or runtime checks.
     */
    public StateRPar1(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction with '=' as lookahead. The steps run in a fixed order: read the three nodes,
     * combine them through the factory, and pass the combined value to the state beneath '('
     * through visitAtomicExpressionOfAny. Only then is '=' dispatched, so the operator sees the
     * parenthesized group as a single operand. For input '(a) = b', the LPar, the expression a and
     * the RPar become one atomic expression before '=' is shifted.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // One frame down: the expression that sat between the parentheses.
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        // Two frames down: the frame holding the opening parenthesis.
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        // Three frames down: the state that was active before '(' was read; parsing continues from
        // it, leaving these three frames behind.
        State prevState = lparStack.getPrev();
        // Arguments reach the factory in source order, opening parenthesis first, and its is
        // method decides what value the group becomes. The trailing visitEqual is applied to the
        // state returned by the goto step, not to this one.
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction with '!=' as lookahead; only the final dispatch call differs from visitEqual.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Same reduction for the 'is' keyword, so a test such as '(a) is ...' applies to the whole
     * group.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Same reduction for 'not'; the earlier state decides whether 'not' may follow an atomic
     * expression there.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * Same reduction for 'in', making the group the left operand of the membership test.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Same reduction for '~'.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * The four comparison operators (>, <, >=, <=) here and below reduce the group first and then
     * forward the operator unchanged.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the group is reduced before End reaches the earlier state. This lets an
     * input consisting only of '(a)' finish through the earlier state's own handling of End.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * The token named asc, as in '(a) asc': the group is reduced first, so the keyword follows the
     * complete parenthesized expression rather than its inner part.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitToken$$$(symbol);
    }

    /**
     * Same as the asc case for the token named desc.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitToken$$$$(symbol);
    }

    /**
     * 'or' and 'and' reduce the group before being shifted, so in '(a) or b' the left operand is
     * the whole parenthesized expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic operators (+, -, *, /) reduce the group first; precedence among them is then
     * resolved by the states reached through the earlier state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The token named '%' follows the same reduce-then-forward pattern as the other arithmetic
     * operators.
     */
    @Override
    public State visitToken$$$$$(@Named("%")  Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A dot after ')' is also handled by reducing first; whether the earlier state accepts a dot
     * after an atomic expression is decided there.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * The token named nulls, as in '(a) nulls ...', reduces the group before the keyword reaches
     * the earlier state.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A comma after ')' reduces the group and then passes the comma down, so the text before it is
     * complete before the separator is shifted.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        State prevState = lparStack.getPrev();
        return prevState.visitAtomicExpressionOfAny(getFactory().is(lparStack.getNode(), exprStack.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the right-hand side being reduced, read from the bottom frame up, in the same order
     * the visit methods pass the nodes to the factory. Arrays.asList yields a fixed-size list, so
     * callers cannot add or remove entries.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
        StackState<LPar, ? extends State> lparStack = exprStack.getPrev();
        return Arrays.asList(lparStack.getNode(), exprStack.getNode(), getNode());
    }
}
