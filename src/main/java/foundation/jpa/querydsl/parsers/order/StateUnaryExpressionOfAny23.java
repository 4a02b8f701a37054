/*
 * One state of a shift-reduce parser for order expressions, reached once a right operand
 * Expression sits on top of a Token entry and a left operand Expression. Each of its twenty-two
 * visit methods handles one lookahead the same way. It walks two getPrev links to reach the left
 * operand and the state beneath it, and has the OrderRules factory's is method join left, token
 * and right into one Expression. It hands that Expression to the lower state as a multiplicative
 * expression and re-sends the unchanged lookahead to whatever state that returns. Lookaheads
 * without an override here get the inherited State behaviour.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// Every lookahead reduces "expression token unary" to a multiplicative expression and passes the symbol on.
public class StateUnaryExpressionOfAny23 extends StackState<Expression<?>, StackState<Token,StackState<Expression<?>,? extends State>>> {
    /**
     * The node is the right operand. prev must be the Token entry whose own prev holds the left
     * operand; the generic type fixes this two-level shape at compile time, so the visit methods
     * can walk it without checks. The super call stores factory, node and prev for later
     * getFactory, getNode and getPrev calls.
     */
    public StateUnaryExpressionOfAny23(OrderRules factory,Expression<?> node,StackState<Token,StackState<Expression<?>,? extends State>> prev) {
        super(factory,node,prev);
    }
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // The entry just below this one holds the middle Token of the three-entry pattern.
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        // Left operand entry; the cast matches the type the outer generic already declares for
        // stack1's prev.
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        // The state that was current before the left operand was pushed; the three entries above
        // it are left behind simply by continuing from here.
        final State stack3 = stack2.getPrev();
        // Arguments go to is in source order: left, token, right.
        // visitMultiplicativeExpressionOfAny gives the state that follows the new nonterminal, and
        // Equal is then delivered to it because a reduction reads no input. Example: for x t y
        // followed by Equal, the stack [x, t, y] becomes one node is(x, t, y), and the state after
        // it decides what Equal does.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitEqual(symbol);}

    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Comparison lookaheads such as ExclEqual reach the next state only after the combined
        // result is built, so the whole of x t y, not just y, is what that state sees as the
        // left-hand value.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitExclEqual(symbol);}

    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Is, Not and In follow the identical path: reduce first, then forward the same symbol
        // object.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitIs(symbol);}

    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitNot(symbol);}

    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitIn(symbol);}

    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Tilda is forwarded untouched; any meaning it has is decided by states reached after the
        // reduction.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitTilda(symbol);}

    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Gt, Lt, GtEqual and LtEqual differ from this method only in which visit call receives
        // the symbol.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitGt(symbol);}

    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitLt(symbol);}

    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitGtEqual(symbol);}

    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitLtEqual(symbol);}

    public State visitEnd(final End symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // End still triggers the reduction, so the completed Expression is on the stack before the
        // end marker is offered to lower states, which may reduce further in turn.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitEnd(symbol);}

    public State visitToken$$$(final @Named("asc") Token symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // The asc keyword, named through @Named, closes the operand the same way; the factory call
        // and the state it leads to do not depend on which lookahead came.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitToken$$$(symbol);}

    public State visitToken$$$$(final @Named("desc") Token symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Same reduction for the desc keyword; only the forwarded visit method differs.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitToken$$$$(symbol);}

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Or, and And below, reduce this term before any state acts on the logical operator.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitOr(symbol);}

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitAnd(symbol);}

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Example with Plus: for x t y + z the state holds y, sees Plus, builds is(x, t, y), and
        // only then does the returned state take Plus, so z joins the combined result rather than
        // y.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitPlus(symbol);}

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitMinus(symbol);}

    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Star, Sl and the percent token also reduce here first, so a chain such as x t y * z
        // groups as (x t y) * z: the left part is finished before the next operator is shifted.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitStar(symbol);}

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitSl(symbol);}

    public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // This overload is told apart from the other Token visitors by its name; the @Named value
        // on the parameter labels which token it receives.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitToken$$$$$(symbol);}

    public State visitToken(final @Named("nulls") Token symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Plain visitToken receives the nulls keyword; the reduction is the same as for every
        // other lookahead.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitToken(symbol);}

    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        final State stack3 = stack2.getPrev();
        // Comma ends this operand, so the expression is complete before any state acts on the
        // comma.
        return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(),stack1.getNode(),getNode())).visitComma(symbol);}

    /**
     * Gives the three entries this state covers, deepest first, for example [left, token, right].
     */
    public List<Object> stack() {
        // Walks the same two getPrev links as the visit methods, without building anything or
        // touching the factory.
        final StackState<Token,StackState<Expression<?>,? extends State>> stack1 = getPrev();
        final StackState<Expression<?>,? extends State> stack2 = (StackState<Expression<?>,? extends State>)stack1.getPrev();
        // Arrays.asList gives a fixed-size list: elements can be replaced, but adding or removing
        // throws UnsupportedOperationException.
        return Arrays.asList(stack2.getNode(),stack1.getNode(),getNode());}

}
