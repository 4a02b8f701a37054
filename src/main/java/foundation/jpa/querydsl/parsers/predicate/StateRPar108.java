/*
 * Performs one reduce step of a table-driven shift-reduce parser. When this state is on top and
 * one of ten lookahead symbols arrives, it pops four frames: Token, LPar, Expression and RPar. It
 * hands their nodes, oldest first, to the factory's is2 and feeds the result as an atomic
 * expression to the state beneath the Token. The lookahead is not consumed but replayed on the
 * state that goto returns, so parsing goes on as if the four frames were one node. The frames form
 * a linked list through getPrev that the methods here only read.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Top frame of the parse stack, holding the closing RPar. Its generic type records the three
 * frames expected below it, so each getPrev step in the methods below has a known node type.
 */
public class StateRPar108 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Pushes the RPar onto the stack whose top is prev, the Expression frame; nothing is reduced
     * until a lookahead symbol is visited.
     */
    public StateRPar108(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * On Else the four frames are reduced. For example, with frames S0, Token t, LPar l,
     * Expression e and this RPar r, S0.visitAtomicExpressionOfAny(is2(t, l, e, r)) yields state N,
     * and N.visitElse(symbol) then decides what happens to the Else.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // The raw cast lets the nested frame type be read back. stack1 to stack3 each step one
        // frame down, and stack4 is the state left once all four are popped, which receives the
        // new node.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        // Arguments go oldest first, in the same order that stack() reports.
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // The lookahead is passed on, not consumed, so the state reached after the goto may reduce
        // again or shift it.
        return next.visitElse(symbol);
    }
    /**
     * When, Or and And trigger the same reduction as Else before the symbol is replayed; the
     * symbol's value plays no part in building the node.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitAnd(symbol);
    }
    /**
     * Plus, Minus, Star and Sl follow the same pattern, so the state reached afterwards sees one
     * atomic-expression node in place of the four frames when it handles the operator.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitSl(symbol);
    }
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitToken(symbol);
    }
    /**
     * A Dot lookahead also reduces first, so the dot is handled by the state that holds the
     * completed atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        State next = stack4.visitAtomicExpressionOfAny(getFactory().is2(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitDot(symbol);
    }

    /**
     * Returns the nodes this state would reduce, oldest first, in the same order they are passed
     * to the factory.
     */
    public List<Object> stack() {
        // Walks the same three frames as the visit methods but calls no factory method and pops
        // nothing, so it inspects the stack without changing parser state.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
        StackState<Token, ? extends State> stack3 = stack2.getPrev();
        return Arrays.asList(new Object[]{stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()});
    }
}
