/*
 * Completes the parse of a token, an opening parenthesis, an expression and a closing parenthesis
 * once the symbol after the closing parenthesis is seen. The parser stack is a chain of StackState
 * objects, each holding one node and a link to the state beneath it; this state sits on top with
 * the RPar as its node. Every visit method here walks three links down and hands the four nodes to
 * the factory's is method. It gives the built expression to the state found beneath the Token,
 * then replays the same lookahead symbol on whatever state that returns. The stack method exposes
 * the same four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

// Reduces "Token ( Expression )" to an atomic expression on any following symbol, then passes that symbol on.
public class StateRPar87 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The stack below this state must hold, from top to bottom, an Expression, an LPar and a
     * Token.
     */
    public StateRPar87(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The RPar becomes the node that getNode returns in every reduction below, and prev is the
        // chain those reductions walk down.
        super(factory, node, prev);
    }

    /**
     * Seeing an equals sign after the closing parenthesis ends the parenthesised form, so the
     * reduction runs here instead of shifting the sign onto this state.
     */
    @Override
    public State visitEqual(Equal node_) throws UnexpectedInputException {
        // One link down: the expression that was parsed between the parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        // Two links down: the opening parenthesis.
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        // Three links down: the token that precedes the opening parenthesis.
        StackState<Token, ? extends State> state3 = state2.getPrev();
        // Parsing resumes at the state below the token; the four entries above it are never
        // referenced again, which is how they are popped.
        State state4 = state3.getPrev();
        // Arguments go in source order, token first and RPar last. For the symbols T ( E )
        // followed by =, the factory builds one expression from T, (, E and ), and state4 moves to
        // the state that follows an atomic expression. The equals sign has not been consumed yet,
        // so it is visited again there and that state can shift or reduce it in turn.
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitEqual(node_);
    }

    /**
     * Same reduction as for an equals sign; only the replayed symbol differs, so a change to how
     * the four nodes are combined must be made in every visit method alike.
     */
    @Override
    public State visitExclEqual(ExclEqual node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitExclEqual(node_);
    }

    /**
     * Any UnexpectedInputException thrown by the factory or by the replayed visit on the resumed
     * state propagates unchanged to the caller.
     */
    @Override
    public State visitIs(Is node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitIs(node_);
    }

    /**
     * A Not after the closing parenthesis ends the form as well; the Not itself is handed on
     * untouched to the resumed state.
     */
    @Override
    public State visitNot(Not node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitNot(node_);
    }

    /**
     * The factory call runs before the In is replayed, so the built expression is already on the
     * stack when the resumed state decides how to handle In.
     */
    @Override
    public State visitIn(In node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitIn(node_);
    }

    /**
     * The tilde follows the same pattern: build from the four nodes, resume below the token,
     * replay the tilde.
     */
    @Override
    public State visitTilda(Tilda node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitTilda(node_);
    }

    /**
     * The comparison symbols (greater, less and their or-equal forms) all reduce identically, so
     * the finished expression becomes the left operand before the comparison is processed.
     */
    @Override
    public State visitGt(Gt node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitGt(node_);
    }

    @Override
    public State visitLt(Lt node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitLt(node_);
    }

    @Override
    public State visitGtEqual(GtEqual node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitGtEqual(node_);
    }

    @Override
    public State visitLtEqual(LtEqual node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitLtEqual(node_);
    }

    /**
     * Else also closes the form; the resumed state, not this one, decides whether an Else is
     * acceptable at that point.
     */
    @Override
    public State visitElse(Else node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitElse(node_);
    }

    /**
     * When is imported from the parsers package rather than the common symbols, but it is handled
     * exactly like the other lookaheads.
     */
    @Override
    public State visitWhen(When node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitWhen(node_);
    }

    /**
     * Or reduces here too, so the parenthesised form is complete as a single operand before the Or
     * is shifted by the resumed state.
     */
    @Override
    public State visitOr(Or node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitOr(node_);
    }

    /**
     * And is treated the same as Or; neither operator is consumed by this state.
     */
    @Override
    public State visitAnd(And node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitAnd(node_);
    }

    /**
     * Plus, like the other arithmetic symbols below, cannot follow the closing parenthesis
     * directly in this state, so it forces the reduction and is replayed.
     */
    @Override
    public State visitPlus(Plus node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitPlus(node_);
    }

    /**
     * Minus reduces and is replayed the same way as Plus.
     */
    @Override
    public State visitMinus(Minus node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitMinus(node_);
    }

    /**
     * Star reduces and is replayed the same way as Plus.
     */
    @Override
    public State visitStar(Star node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitStar(node_);
    }

    /**
     * Sl reduces and is replayed the same way as Plus.
     */
    @Override
    public State visitSl(Sl node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitSl(node_);
    }

    /**
     * Only the plain Token lookahead annotated with the name % triggers the reduction here, and it
     * is replayed through visitToken$ rather than a dedicated symbol class.
     */
    @Override
    public State visitToken$(@Named("%") Token node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitToken$(node_);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the dot then applies to the
     * finished atomic expression rather than to the closing parenthesis.
     */
    @Override
    public State visitDot(Dot node_) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is(state3.getNode(), state2.getNode(), state1.getNode(), getNode())).visitDot(node_);
    }

    /**
     * Returns the four nodes this state covers, bottom to top, in the same order the reductions
     * pass them to the factory; it reads the chain without changing it.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries, though
        // the elements are the same node objects held on the stack.
        return Arrays.asList(state3.getNode(), state2.getNode(), state1.getNode(), getNode());
    }
}
