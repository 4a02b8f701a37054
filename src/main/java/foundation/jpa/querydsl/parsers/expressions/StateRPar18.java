/*
 * Handles the parser state reached once a right parenthesis closes a left parenthesis and
 * expression on the symbol stack. Each accepted lookahead walks two frames down, builds an atomic
 * expression from the three nodes through the factory's is, and passes it to the state beneath the
 * LPar frame. It then replays the lookahead on the state that returns. Its reduce set of eleven
 * symbols differs from StateRPar17's: End, Comma and the "as" token are accepted, while comparison
 * symbols are not overridden here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike StateRPar17 there is no leading token frame, so the chain below the RPar is only an
 * expression then an LPar before reaching a plain State.
 */
public class StateRPar18 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * prev must be an expression frame directly above a left-parenthesis frame.
     */
    public StateRPar18(SelectRules factory, RPar node, final StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * End arriving here means input stops right after ')'. The three frames are reduced first, and
     * End is then replayed so the state beneath can finish with the built expression. Trace: a
     * stack of '(' e ')' over state s gives is('(', e, ')'), s takes it as its goto, and that goto
     * state receives End.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        // stack3 is the state beneath the LPar frame and is where the goto continues.
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * The Token here is the one named "as"; the expression is completed before that token is
     * replayed, so it is handed over whole.
     */
    @Override
    public State visitToken(@Named(value = "as") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Or lookahead: same three-frame reduction, then Or is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And lookahead: reduced and replayed like Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Comma triggers the reduction too, so the completed expression is on the stack before the
     * Comma is replayed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Plus, Minus, Star and Sl below each reduce the same three frames and replay their symbol, so
     * a change to the is call must be made in every method.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The token named "%" is reduced and replayed through visitToken$, as in the four-frame state.
     */
    @Override
    public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Dot lookahead: same reduction, then Dot is replayed on the goto state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        final State stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the three symbols of the pending reduction, bottom first, in the same order passed
     * to is.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
        final StackState<LPar, ? extends State> stack2 = stack1.getPrev();
        // The frame beneath the LPar is not included, since is consumes only these three nodes.
        return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
    }
}
