/*
 * Holds one parser state, reached after an expression, a dot, an identifier, a left parenthesis,
 * an expression list and a right parenthesis have been pushed, with the right parenthesis on top.
 * On each of the twenty lookahead symbols it overrides, it performs the same reduction. It walks
 * down the chain of stacked states and passes the six stored nodes to QueryRules.is. It hands the
 * resulting expression to the state beneath those six entries through visitAtomicExpressionOfAny,
 * then replays the lookahead on the state that call returns. stack() exposes the same six nodes
 * without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Each StackState link stores one node and points to the link below it, so the nested type
 * arguments spell out the stack from the top down. The order is RPar, List of expressions, LPar,
 * Identifier, Dot, Expression, and then whatever state lies underneath. Every method below relies
 * on this exact depth of six and on that order of node types.
 */
public class StateRPar112 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

    /**
     * Receives the right-parenthesis token as this link's node, and the previous five-deep chain
     * as stack1. The parameter type fixes the shape that the raw casts further down assume, so
     * this state should only be built on top of a chain matching it.
     */
    public StateRPar112(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1) {
        // Stores the factory, the node and the link below; the methods later reach these again
        // through getFactory, getNode and getPrev.
        super(factory, node, stack1);
    }

    /**
     * An equals sign after the closing parenthesis ends the construct, so this reduces the six
     * entries to one expression before handling the sign. The steps are written out in full here;
     * every other visit method follows the same pattern with a different symbol.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The raw cast is unchecked: it assumes the link below this one holds the expression list,
        // as the constructor's parameter type requires. If the chain had another shape, a
        // ClassCastException would surface only when a node is used with the wrong type.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        // stack5 is the deepest of the six links and holds the expression written before the dot;
        // it is the first argument to the factory call.
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // The state under all six entries is where parsing continues after the reduction, so the
        // reduced result goes to it rather than to this state.
        State state = stack5.getPrev();
        // The nodes are passed bottom to top: expression, dot, identifier, left parenthesis, list,
        // right parenthesis. The result is pushed as an atomic expression, and the equals sign is
        // then given to the state that push returns, since that state, not this one, decides what
        // the symbol does next. Nothing here catches UnexpectedInputException, so it reaches the
        // caller unchanged.
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * The same reduction triggered by a not-equal sign: the six nodes become one expression
     * through QueryRules.is, and the not-equal sign is then replayed on the state that follows.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * An "is" keyword after the closing parenthesis also ends the construct. It reduces first and
     * only then hands the keyword on, so the keyword applies to the whole reduced expression.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitIs(symbol);
    }

    /**
     * Reduces on a "not" lookahead in the same way, so a following negated operator sees one
     * atomic expression rather than the six separate entries.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitNot(symbol);
    }

    /**
     * On an "in" lookahead the six entries are first combined by QueryRules.is, and the resulting
     * expression is the left side seen by whichever state processes "in" next.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitIn(symbol);
    }

    /**
     * Reduces on a tilde lookahead, then gives the tilde to the state returned after the atomic
     * expression is pushed.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitTilda(symbol);
    }

    /**
     * Greater-than lookahead: the same six-node reduction, followed by replaying the symbol on the
     * next state.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitGt(symbol);
    }

    /**
     * Less-than lookahead: this reduces the pending construct before the comparison is parsed,
     * because a comparison operand must already be a single expression.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitLt(symbol);
    }

    /**
     * Greater-or-equal lookahead, reduced exactly like the other comparison symbols above.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    /**
     * Less-or-equal lookahead, reduced exactly like the other comparison symbols above.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * An "else" lookahead closes the construct as well. After the reduction the keyword is passed
     * on, so an enclosing construct built from it receives the reduced expression.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitElse(symbol);
    }

    /**
     * A "when" lookahead also triggers the reduction. The When symbol type comes from this parser
     * package rather than the shared symbol set, yet it is handled the same way.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitWhen(symbol);
    }

    /**
     * An "or" lookahead reduces the construct into one expression, which then acts as the left
     * operand for whichever state processes "or" next.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * An "and" lookahead reduces in the same way, and the "and" is replayed on the following
     * state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Plus lookahead: the reduced expression becomes an operand of the arithmetic that the next
     * state continues to parse.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * Minus lookahead: the same six-node reduction, then the symbol is replayed on the next state.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Star lookahead: the same reduction, so the multiplication operand seen next is the single
     * reduced expression.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitStar(symbol);
    }

    /**
     * Reduces on the Sl lookahead in the same way, then forwards the symbol unchanged.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitSl(symbol);
    }

    /**
     * The percent sign has no dedicated symbol class here and arrives as a generic Token tagged
     * with the name "%". It is still reduced and forwarded like the other operators.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitToken(symbol);
    }

    /**
     * A further dot after the closing parenthesis first reduces the whole construct to one
     * expression. The new dot then applies to that result, so chained accesses build up one step
     * at a time.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State state = stack5.getPrev();
        return state.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitDot(symbol);
    }

    /**
     * Returns the six nodes of this state's top entries without reducing or changing anything. The
     * list is ordered bottom to top, in the same order used for the QueryRules.is argument list.
     * For example, if the list entry holds two expressions, the result has six elements and its
     * fifth element is that two-element list.
     */
    public List<Object> stack() {
        // The chain is walked with the same unchecked cast and getPrev steps as in the visit
        // methods, so it makes the same assumption about the shape of the stack.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // Arrays.asList wraps the new array in a fixed-size list. Callers can replace elements but
        // cannot add or remove them, and the state's stored nodes themselves are not affected by
        // such changes.
        return Arrays.asList(new Object[]{stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode()});
    }
}
