/*
 * Holds the parser state reached once a token, a left parenthesis, an expression and a right
 * parenthesis have been pushed, in that order, onto a linked chain of stack states. When one of
 * the listed lookahead symbols arrives, each handler walks three links back and passes the four
 * stacked nodes to the factory's is4 rule, which builds one expression. It hands that expression
 * to the state that sat below the token, then replays the same lookahead on the state this
 * returns. The lookahead is not consumed here: the reduction happens first, and the state it leads
 * to handles the symbol afterwards. The stack method returns the same four nodes without reducing
 * anything.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments give the stack below this state from top to bottom: an Expression,
 * then an LPar, then a Token, then any State. The handlers rely on this shape to unwind three
 * typed links before reaching an untyped State.
 */
public class StateRPar10 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {


    /**
     * Pushes the right parenthesis onto prev. The type of prev forces the chain below to already
     * hold the expression, left parenthesis and token, so a state built any other way does not
     * compile.
     */
    public StateRPar10(SelectRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Treats Equal as a lookahead that closes the parenthesised form: reduce first, then let the
     * resulting state deal with the comparison.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Unwinds one link per line: state holds the expression, state1 the left parenthesis,
        // state2 the token, and state3 is whatever state was current before the token was shifted.
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        // state3 is the goto source, and the reduced expression is delivered to it as if the four
        // symbols had been a single item all along.
        State state3 = state2.getPrev();
        // is4 receives the nodes in input order, token first and right parenthesis last, so an
        // input shaped as token ( expr ) arrives as (token, '(', expr, ')').
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        // The Equal is passed on unchanged, so the whole reduced form becomes the left operand
        // when the next state shifts the operator.
        return state4.visitEqual(symbol);
    }

    /**
     * Same reduction as for Equal; the not-equal operator is replayed only after the parenthesised
     * form is a single expression.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitExclEqual(symbol);
    }

    /**
     * An Is after the closing parenthesis applies to the reduced expression as a whole, because
     * the reduction runs before Is is replayed.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitIs(symbol);
    }

    /**
     * Not is handled by the state reached after the reduction, never by this state, which only
     * knows how to collapse the four stacked nodes.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitNot(symbol);
    }

    /**
     * For In, the reduced expression is complete before the next state sees In, so the enclosing
     * rule can use it as its left side.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitIn(symbol);
    }

    /**
     * Tilda follows the same pattern: reduce via is4, goto from state3, then replay the symbol.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitTilda(symbol);
    }

    /**
     * Each relational operator (Gt, Lt, GtEqual, LtEqual) takes this identical path, and only the
     * replayed visit method differs.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitLtEqual(symbol);
    }

    /**
     * At end of input the reduction still runs first; replaying End on state4 then lets the
     * enclosing states perform their own reductions in turn.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitToken(symbol);
    }


    /**
     * Or and And both close the form: the reduced expression becomes a single operand before the
     * logical operator is replayed.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // An UnexpectedInputException from the goto or from the replay is not caught anywhere in
        // this class and propagates to the caller.
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitAnd(symbol);
    }

    /**
     * The arithmetic operators (Plus, Minus, Star, Sl) reuse this reduction, so the parenthesised
     * form always binds tighter than any operator that follows it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitToken$(symbol);
    }

    /**
     * A Dot after the closing parenthesis is replayed only after the reduction, so the dot applies
     * to the whole reduced expression rather than to the inner expression alone.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitDot(symbol);
    }

    /**
     * A Comma also triggers the reduction. The comma is then handled by the state reached with the
     * reduced expression, which decides whether a comma is valid there.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        StackState<Token,? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        State state4 = state3.visitAtomicExpressionOfAny(getFactory().is4(state2.getNode(), state1.getNode(), state.getNode(), this.getNode()));
        return state4.visitComma(symbol);
    }

    /**
     * Walks the same three links as the handlers but stops at state2, returning nodes instead of
     * calling is4, so inspecting the stack never changes parser state.
     */
    public List<Object> stack() {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> state = getPrev(); // <expr>
        StackState<LPar,StackState<Token,? extends State>> state1 = state.getPrev();
        // The list runs from bottom to top, matching the argument order of is4. Arrays.asList
        // gives a fixed-size list, so callers cannot add or remove entries.
        StackState<Token,? extends State> state2 = state1.getPrev();
        // The list holds only the four entries this state would reduce.
        return Arrays.asList(state2.getNode(), state1.getNode(), state.getNode(), this.getNode());
    }

}
