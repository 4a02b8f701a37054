/*
 * Handles the parser state reached once a closing parenthesis has been pushed onto a stack that
 * holds, from the bottom up, a token, an opening parenthesis and an expression. Each state is a
 * stack frame that keeps its own node and a link to the frame below, and the nested generic type
 * spells out which node sits at each depth. When one of the listed follow symbols arrives, the
 * four frames are popped and the factory's is2 call combines their nodes into one atomic
 * expression. That value is handed to the frame found beneath them, which returns the next state.
 * The same lookahead symbol is then dispatched to that new state, so the reduction never consumes
 * input.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Frame for the closing parenthesis. Its type parameters fix the three frames below it, so every
 * getPrev and getNode chain in the methods below type-checks without casts. Lookahead symbols that
 * are not overridden here are left to the inherited StackState and State methods.
 */
public class StateRPar89 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * node is the parenthesis just read, and prev is the frame whose node is the enclosed
     * expression. The factory is kept so that a reduction can build the combined node later.
     */
    public StateRPar89(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        // state4 is the frame that was on top before the token was pushed. It is not popped, and
        // it decides where parsing continues after the reduction.
        State state4 = state3.getPrev();
        // Arguments go left to right in the order the symbols were read, the token first and this
        // closing parenthesis last, matching the order stack() reports.
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        State state4 = state3.getPrev();
        return state4.visitAtomicExpressionOfAny(getFactory().is2(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode())).visitDot(symbol);
    }

    /**
     * Returns the four nodes this frame covers, in the same bottom-to-top order passed to is2.
     * Nothing is popped, and frames below the token are not included. Arrays.asList yields a
     * fixed-size list, so elements can be replaced but adding or removing throws
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> state2 = state1.getPrev();
        StackState<Token, ? extends State> state3 = state2.getPrev();
        return Arrays.asList(state3.getNode(), state2.getNode(), state1.getNode(), this.getNode());
    }
}
