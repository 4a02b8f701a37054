/*
 * Performs one reduction step of a shift-reduce parse kept as a linked stack of states, for the
 * moment when the top four entries are an Identifier, an LPar, a list of Querydsl expressions and
 * the RPar just shifted. Every lookahead handler walks down those four entries and passes their
 * nodes to the OrderRules factory's is method. It hands the resulting expression to the state
 * found below them through visitAtomicExpressionOfAny, then replays the same lookahead on whatever
 * state that call returns. The stack method reads the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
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
 * The type parameters encode the stack shape, top first: RPar, expression list, LPar, Identifier,
 * then any State; each getPrev chain below relies on this nesting, so no casts are needed.
 */
public class StateRPar105 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * prev must already be the list entry sitting on the LPar and Identifier entries.
     */
    public StateRPar105(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        // No fields are added here; every handler rebuilds its view of the stack from the node and
        // prev link passed up to the base class.
        super(factory, node, prev);
    }

    /**
     * The lookahead is not consumed by the reduction: Else is forwarded unchanged to the state
     * returned after the new expression is pushed, and that state may reduce again or shift it.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // stack1 sits directly beneath this RPar and holds the expression list.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        // stack4 lies under all four entries; the parse resumes from it, and the four reduced
        // entries are not referenced again.
        State stack4 = stack3.getPrev();
        // Nodes go to is bottom to top, the order they were read: Identifier, LPar, list, RPar.
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * Same four-entry reduction as visitElse; only the replayed symbol differs.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star, like the other operator symbols here, triggers the reduction rather than a shift from
     * this state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot also ends the reduction, so the built expression is complete before the Dot is handled
     * by the state below.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        State stack4 = stack3.getPrev();
        return stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reports the four nodes held by this state and the three beneath it, oldest first; for
     * Identifier i, LPar l, list L and this RPar r the result is [i, l, L, r], a fixed-size list
     * from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        // The state below the Identifier is left out, so the list has exactly four elements.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
