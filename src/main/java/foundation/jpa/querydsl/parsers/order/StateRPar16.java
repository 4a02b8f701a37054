/*
 * A parser state on top of a linked stack of states, each holding one parsed node. It is reached
 * once a Token, an LPar, an Expression and an RPar sit on the stack in that order, bottom to top.
 * For each lookahead symbol overridden below, it reduces: it walks back through the three previous
 * states and hands their nodes plus its own RPar to the factory's is3 method. It then gives the
 * resulting node to the state beneath the Token through visitAtomicExpressionOfAny and passes the
 * same lookahead on to whatever state that returns. The lookahead is not consumed here, so the
 * reduction must finish before the symbol is handled.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape beneath this state, so each getPrev() call
 * in the methods below returns a state of known node type without casts. Only the outermost
 * remaining state is typed as plain State, because whatever lies under the Token is not fixed by
 * this state.
 */
public class StateRPar16 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

     /**
      * The previous state must already hold an Expression above an LPar above a Token.
      */
     public StateRPar16(OrderRules factory,  RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Stores the factory, this state's RPar node and the link to the Expression state so later
        // reductions can walk down from here; no reduction happens at construction time.
        super(factory, node, prev);
    }


    /**
     * Each visit method here follows the same reduce-then-forward pattern. For example, with a
     * stack holding Token t, LPar l, Expression e and RPar r, plus lookahead Equal, the factory
     * builds is3(t, l, e, r). The state found under t then takes that node, and the Equal symbol
     * is passed to the state it returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException
    {
        // The first hop down the stack gives the state holding the parenthesised Expression
        // directly beneath this RPar.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        // The third hop reaches the Token state, the deepest of the four items this reduction
        // removes.
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        // The state under the Token is not part of the matched pattern; it becomes the new top
        // once the four items are popped, and it decides which state the built node leads to.
        State stackItem4 = stackItem3.getPrev();
        // Arguments go to is3 in stack order, bottom first: Token, LPar, Expression, RPar. If
        // visitAtomicExpressionOfAny throws UnexpectedInputException, the lookahead is never
        // forwarded and the exception propagates to the caller.
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Reduces on ExclEqual the same way as for Equal. The new top state, not this one, decides
     * what the inequality symbol does with the built expression.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * On Is, the four top nodes are folded into one atomic expression before Is is re-dispatched,
     * so whatever follows Is applies to the whole parenthesised form rather than to the inner
     * Expression alone.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In is one of the symbols that make the parenthesised form complete here. The In symbol is
     * then handled by the state returned from visitAtomicExpressionOfAny.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * The comparison symbols Gt, Lt, GtEqual and LtEqual each trigger the same four-item
     * reduction. Only the final forwarded call differs between these methods.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * When is a parser-specific symbol rather than a common one, but it is handled exactly like
     * the other lookaheads: reduce first, then forward.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or and And also close the parenthesised form. Any precedence between them is decided by the
     * states reached after the reduction, not here.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl each reduce and forward in the same way as the other symbols.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The Token parameter is the one bound to the name "%" by the Named annotation. It is
     * forwarded with the same odd-named visit method to the state produced after the reduction.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first. The member access or path step that
     * follows then applies to the atomic expression built by is3.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException
    {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem2 = stackItem1.getPrev();
        StackState<Token, ? extends State> stackItem3 = stackItem2.getPrev();
        State stackItem4 = stackItem3.getPrev();
        return  stackItem4.visitAtomicExpressionOfAny(getFactory().is3(stackItem3.getNode(), stackItem2.getNode(),stackItem1.getNode(), getNode())).visitDot(symbol);
    }


    /**
     * Returns the nodes covered by this state as a four-element fixed-size list, ordered bottom to
     * top (Token, LPar, Expression, RPar). This matches the argument order that the reductions
     * pass to is3.
     */
    public List<Object> stack() {
        // The getPrev walk stops at the Token state, so nothing beneath the Token ends up in the
        // returned list.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackItem0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackItem1 = stackItem0.getPrev();
        StackState<Token, ? extends State> stackItem2 = stackItem1.getPrev();
        // Arrays.asList over a fresh array gives a list whose size cannot change, so adding to or
        // removing from the result throws.
        return Arrays.asList(new Object[]{stackItem2.getNode(), stackItem1.getNode(), stackItem0.getNode(), getNode()});
    }


}
