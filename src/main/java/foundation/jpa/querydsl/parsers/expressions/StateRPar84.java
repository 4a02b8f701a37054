/*
 * Handles one point of a shift-reduce parse of select expressions, where the top six stack entries
 * are an expression, a Dot, an Identifier, an LPar, a list of expressions and the RPar just
 * shifted, as in input shaped like x.f(a, b). On each lookahead symbol overridden here, the state
 * reduces those six entries into one atomic expression built by the SelectRules factory's is
 * method. It hands that expression to the state below them through visitAtomicExpressionOfAny and
 * then replays the same lookahead on the state that call returns. The stack is a chain of
 * StackState links, each holding one node and its predecessor, so a reduction walks back six links
 * and continues from the seventh.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
 * The nested generic type spells out the whole stack shape from the top down: RPar, then the
 * expression list, LPar, Identifier, Dot and Expression, then any State. Because of it, each
 * getPrev step below yields the exact typed link with no casts, and only code that has really
 * pushed these six items in this order can build this state.
 */
public class StateRPar84 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {


    /**
     * node is the RPar being pushed and prev is the already-built chain holding the other five
     * items. Both go to the StackState constructor, so the list, parenthesis and identifier nodes
     * stay reachable until a reduction reads them.
     */
    public StateRPar84(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }


    /**
     * Reduction on an Equal lookahead, as in x.f(y) = 1: the call-like group is complete, so it
     * becomes one atomic expression before the comparison is parsed. The Equal is not consumed
     * here; it is replayed on the state reached after the reduction, which decides whether to
     * shift it.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // stack1 to stack5 are the five links under this one, ordered from the expression list
        // down to the leading expression; each getPrev peels one layer off the nested generic
        // type.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // stack6 is the state below all six reduced entries, that is, the state that was current
        // before the leading expression was pushed. The new atomic expression is pushed onto this
        // state, so the stack shrinks by six entries and grows by one.
        State stack6 = stack5.getPrev();
        // The factory receives the nodes bottom to top, in source order: expression, Dot,
        // Identifier, LPar, list, RPar. visitAtomicExpressionOfAny returns the goto state, and the
        // symbol is replayed on it. If that state rejects the symbol, the UnexpectedInputException
        // comes from there, after the factory call has already run.
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * Same six-entry reduction for an ExclEqual lookahead, as in x.f(y) != z. The lookahead is
     * left for the goto state, which also sees it as the next input.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        // The arguments match every other reduction in this class, so a change to the factory's
        // parameter order has to be made in each of these return lines.
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Reduces before an Is lookahead, so the completed group becomes the left operand of whatever
     * the Is starts, which is parsed by the states reached after the goto.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitIs(symbol);
    }

    /**
     * Reduces before a Not lookahead. The Not is not read here; the goto state receives it
     * unchanged through visitNot.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitNot(symbol);
    }

    /**
     * Reduces before an In lookahead, as in x.f(y) in (...). Only the stacked six entries are
     * reduced; whatever follows In is parsed after the replay.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitIn(symbol);
    }

    /**
     * Reduces before a Tilda lookahead. Like the other overrides, the reduction depends only on
     * the stack shape and not on which symbol arrived; the symbol only chooses the visit method
     * used for the replay.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitTilda(symbol);
    }

    /**
     * Reduces before a Gt lookahead; the goto state gets the atomic expression first and then the
     * Gt, in that order, which is the order the grammar needs to see them.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitGt(symbol);
    }

    /**
     * Reduces before an Lt lookahead, with the same six pops and the same factory call as visitGt.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitLt(symbol);
    }

    /**
     * Reduces before a GtEqual lookahead, leaving the goto state to shift the symbol.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    /**
     * Reduces before an LtEqual lookahead. This is one of the twenty lookahead overrides in this
     * class, and all of them share this reduction.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * Reduces when another RPar follows, as in g(x.f(y)): the inner group closes first. The second
     * RPar is then replayed so an outer state can match it with its own LPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        // The RPar passed to visitRPar is the new lookahead symbol, not this.getNode(), which is
        // the RPar already on the stack and consumed by the reduction.
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitRPar(symbol);
    }

    /**
     * Reduces before an Or lookahead, so the group becomes a complete operand before the Or is
     * handled further down the parse.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * Reduces before an And lookahead. As with Or, the symbol itself is replayed untouched.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Reduces before a Plus lookahead. The resulting atomic expression may then be reduced further
     * by the goto state before the Plus is shifted.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * Reduces before a Minus lookahead, in the same way as visitPlus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Reduces before a Star lookahead; the replay goes through visitStar on the goto state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitStar(symbol);
    }

    /**
     * Reduces before an Sl lookahead; the replay goes through visitSl on the goto state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitSl(symbol);
    }

    /**
     * Reduces before the generic Token that the parser names "%" through the Named annotation. The
     * token object is forwarded as received to visitToken$ on the goto state.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitToken$(symbol);
    }

    /**
     * Reduces before a Dot lookahead, as in x.f(y).g: the finished group becomes an atomic
     * expression that can itself stand as the leading expression of a further member step.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitDot(symbol);
    }

    /**
     * Reduces before a Comma lookahead, as when x.f(y) is one element of an enclosing list such as
     * g(x.f(y), z). The Comma is replayed so the list-building states can shift it.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        State stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode())).visitComma(symbol);
    }

    /**
     * Returns the six nodes that make up this state's stack shape, in bottom-to-top source order,
     * without reducing or changing the parse stack. For x.f(a) the result is the expression for x,
     * the Dot, the Identifier f, the LPar, the one-element list and the RPar.
     */
    public List<Object> stack() {
        // This is the same walk as in the visit methods, stopping at stack5, because the state
        // under the six entries has no node of its own in this shape.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> stack1 = this.getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
        StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can read or set elements but cannot
        // add or remove them. The order matches the argument order given to the factory's is
        // method.
        return Arrays.asList(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), this.getNode());
    }
}
