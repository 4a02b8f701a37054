/*
 * Performs one reduction step of the shift-reduce parse for the moment when the top four entries
 * are a Token, an LPar, a single Querydsl expression and the RPar just shifted. On each lookahead
 * it reads those nodes by walking getPrev links and passes them to the OrderRules factory's is
 * method. It pushes the resulting expression onto the state below via visitAtomicExpressionOfAny
 * and replays the lookahead on the state returned. The stack method reads the four nodes without
 * reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack shape, top first: RPar, one Expression, LPar, Token, then any State; unlike StateRPar105
 * the inner entry is a single expression rather than a list, and the bottom entry is a plain Token
 * rather than an Identifier.
 */
public class StateRPar106 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the Expression entry resting on the LPar and Token entries.
     */
    public StateRPar106(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // Only the factory, node and prev link are passed up; this class keeps no fields of its
        // own.
        super(factory, node, prev);
    }

    /**
     * Else is not consumed here; the reduction happens first and Else goes to the state that
     * visitAtomicExpressionOfAny returns.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        // stack3 holds the Token, the earliest of the four nodes.
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // stack4 is where the parse continues; it chooses the next state from the new expression.
        State stack4 = stack3.getPrev();
        // is receives the nodes in input order, Token, LPar, Expression, RPar, and its result
        // becomes one entry in place of these four.
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * Same reduction as visitElse, then When is replayed on the resulting state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus and Minus both reduce first, leaving the operator to the state below, which then sees
     * the built expression on its stack.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star is handled the same way, with the reduction finished before Star is passed on.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the RPar reduces as well, so the Dot reaches the state below with the built
     * expression already on the stack.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four nodes oldest first without reducing; for Token t, LPar l, Expression e and
     * this RPar r it yields [t, l, e, r], a fixed-size list.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // Elements are typed as Object, so callers must cast to use them as Token or Expression.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
