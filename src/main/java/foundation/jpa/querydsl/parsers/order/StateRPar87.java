/*
 * Reduces "Token ( Expression )" once the closing RPar is on top of the stack, for every lookahead
 * symbol this state overrides. Each visit method walks three links down the typed chain of
 * previous states to recover the Token, LPar and Expression nodes. It passes them with this RPar,
 * in source order, to the OrderRules factory's is method, and gives the result to the state that
 * sat under the Token through visitAtomicExpressionOfAny. The state returned by that call then
 * receives the same lookahead symbol, so the symbol is handled only after the four nodes have been
 * replaced by one. The stack method exposes those four nodes in the same order without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Parser state reached after ")" closes a four-symbol sequence "Token ( Expression )" whose nodes
 * sit on the stack below it. The nested generic type spells out that exact stack shape, so every
 * method can walk back through the previous states without runtime checks.
 */
public class StateRPar87 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Links this RPar to the state holding the Expression; the declared prev type guarantees the
     * Expression, LPar and Token layers that the visit methods later unwind with plain getPrev
     * calls.
     */
    public StateRPar87(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Factory, node and link are kept by StackState, which the methods below read back through
        // getFactory, getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * An Equal lookahead ends the parenthesised rule, so the rule is reduced first and Equal is
     * then replayed on the state that the reduction leads to.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        // Two steps down from here is the LPar layer; its node is the second argument to the
        // factory.
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        // The Token layer is the bottom of this rule; its node is the first argument to the
        // factory.
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        // The state under the Token is outside the rule and is the one that decides where the
        // reduced node goes next.
        State cur_4 = cur_3.getPrev();
        // Order matters: the factory builds the node from the four nodes, cur_4 pushes it and
        // returns the next state, and only that state may see Equal. Handing Equal to this state
        // or to cur_4 directly would process it against a stack that still holds the unreduced
        // rule.
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as for Equal; only the symbol replayed at the end differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        // The ExclEqual symbol is forwarded unchanged to whatever state visitAtomicExpressionOfAny
        // returns, which may reject it by throwing UnexpectedInputException.
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the rule; the reduction runs in full before Is is looked at
     * again.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        // Nodes go to the factory as Token, LPar, Expression, RPar, which is the left-to-right
        // order they were read in.
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * A Not lookahead triggers the same reduce-then-replay sequence.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * An In lookahead triggers the same reduce-then-replay sequence, with In forwarded to the
     * resulting state.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * A Tilda lookahead reduces the rule, then Tilda is given to the state produced by the
     * reduction.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * A Gt lookahead reduces the rule before Gt is processed.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * An Lt lookahead reduces the rule before Lt is processed.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * A GtEqual lookahead reduces the rule before GtEqual is processed.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * An LtEqual lookahead reduces the rule before LtEqual is processed.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * An Else lookahead reduces the rule; the resulting state decides whether Else is acceptable
     * there.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * A When lookahead reduces the rule; When comes from the parsers package rather than the
     * common symbols, but the handling is identical.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * An Or lookahead reduces the rule before Or is processed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * An And lookahead reduces the rule before And is processed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * A Plus lookahead reduces the rule before Plus is processed.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * A Minus lookahead reduces the rule before Minus is processed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * A Star lookahead reduces the rule before Star is processed.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * An Sl lookahead reduces the rule before Sl is processed.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        // The replay calls the same visitToken$$$$$ method on the next state, so the named token
        // keeps its identity across the reduction.
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A Dot lookahead reduces the rule before Dot is processed.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        State cur_4 = cur_3.getPrev();
        return cur_4.visitAtomicExpressionOfAny(getFactory().is(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reads the rule's nodes without reducing or changing any state, so it can be called at any
     * time while this state is current.
     */
    public List<Object> stack() {
        //Non-terminal: Expression
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> cur_1 = getPrev();
        // Walks the same three getPrev links as the visit methods, but stops at the Token layer
        // because nothing below the rule is needed.
        StackState<LPar, StackState<Token, ? extends State>> cur_2 = cur_1.getPrev();
        // The Token node here becomes the first list element, matching the first argument the
        // visit methods pass to the factory.
        StackState<Token, ? extends State> cur_3 = cur_2.getPrev();
        // The list holds only the four nodes of this rule.
        return Arrays.asList(cur_3.getNode(), cur_2.getNode(), cur_1.getNode(), getNode());
    }
}
