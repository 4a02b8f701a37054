/*
 * Performs one reduction step of the shift-reduce parse for the moment when the top four entries
 * are a Token, an LPar, a single Querydsl expression and the RPar just shifted, building the
 * replacement with the OrderRules factory's is1 method. Each lookahead handler walks those entries
 * through getPrev and calls is1 with their nodes. It gives the result to the state below through
 * visitAtomicExpressionOfAny and replays the lookahead on the state returned. The stack method
 * reads the four nodes without reducing.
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
 * The stack shape equals that of StateRPar106, so which factory method runs, is1 here or is there,
 * depends only on which state the parser reached, not on the types of the entries.
 */
public class StateRPar107 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the Expression entry above the LPar and Token entries.
     */
    public StateRPar107(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The base class receives the factory, node and prev link; nothing else is kept per
        // instance.
        super(factory, node, prev);
    }

    /**
     * Reduction comes before Else is handled: Else is forwarded unchanged to the state returned
     * once the built expression is pushed.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // stack1 is the single expression directly under this RPar.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        // stack3 holds the Token, the earliest of the four nodes.
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // stack4 lies beneath the four entries and is the state the parse resumes from.
        State stack4 = stack3.getPrev();
        // is1 takes Token, LPar, Expression and RPar in input order; its result stands in for all
        // four entries.
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * Identical reduction, with When replayed afterwards.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or and And reduce here too, so the built expression is on the stack before either is
     * handled.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star, Sl and the named Token case all follow the same pattern: reduce with is1, then forward
     * the symbol.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot reduces as well, reaching the state below with the built expression already pushed.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is1(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reads the same four nodes that is1 would receive, in the same order: for Token t, LPar l,
     * Expression e and this RPar r the result is [t, l, e, r].
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        // The list is fixed-size from Arrays.asList, typed Object, and omits the state below the
        // Token.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
