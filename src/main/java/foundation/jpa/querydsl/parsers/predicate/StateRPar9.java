/*
 * Handles the parser's position after a Token, an LPar, an Expression and an RPar have been
 * shifted, with each stack frame a StackState linked to the frame below through getPrev. For each
 * lookahead symbol it handles, it walks three frames down, asks the QueryRules factory (is3) to
 * combine the four nodes, and feeds the result to the state below the Token through
 * visitAtomicExpressionOfAny. It then hands the same lookahead to the state returned, so the
 * symbol is not consumed by the reduction. The nested generic type of the stack fixes the shape of
 * the four frames, so no runtime checks or casts are needed. stack() exposes the same four nodes
 * without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "Token ( Expression )": on any lookahead the four nodes are reduced via is3 to an atomic expression.
public class StateRPar9 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * node is the RPar just shifted and prev is the frame holding the Expression; the typed prev
     * guarantees the frames below are, in order, Expression, LPar and Token. The factory is stored
     * by the superclass and later read through getFactory() when reducing.
     */
    public StateRPar9(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace for input "name ( expr ) =": with Equal as lookahead, s2 holds expr, s3 the LPar, s4
     * the name Token, and state is the frame below the name. is3(name, LPar, expr, RPar) is
     * computed, state moves on that atomic expression, and Equal is then given to the resulting
     * state.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each getPrev step goes one frame further down. The declared types tell which symbol each
        // frame holds, so the Expression, LPar and Token nodes are read directly.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        // state is the frame the reduction returns to. The four popped frames are not part of the
        // chain built from here on, because s1 is derived from state alone.
        State state = s4.getPrev();
        // Arguments go bottom to top, matching their order on the stack and in stack(). Any
        // UnexpectedInputException from is3 or from the goto propagates, since nothing here
        // catches it.
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        // The lookahead is re-dispatched rather than dropped. Returning s1 without this call would
        // lose the Equal, and the next symbol would be read as if it followed the expression
        // directly.
        return s1.visitEqual(symbol);
    }

    /**
     * Same reduce, goto and re-dispatch steps as visitEqual, with ExclEqual as the lookahead
     * handed on.
     */
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitExclEqual(symbol);
    }

    /**
     * With Is as lookahead, the parenthesised form is first reduced to an atomic expression, so
     * the state below decides how Is applies to the whole unit.
     */
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitIs(symbol);
    }

    /**
     * Not gets the same reduce-then-forward treatment. Whether Not is accepted here is decided by
     * s1, which may itself reduce further or throw.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitNot(symbol);
    }

    /**
     * An In after the closing parenthesis also closes the construct first, and then In is
     * forwarded to the state reached after the goto.
     */
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitIn(symbol);
    }

    /**
     * Tilda follows the same four-frame reduction before it is passed on.
     */
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitTilda(symbol);
    }

    /**
     * For each of the four ordering comparisons (this one and the three below), the reduced atomic
     * expression becomes the left operand seen by the next state.
     */
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitLtEqual(symbol);
    }

    /**
     * At end of input the construct is still reduced before End is handled, so a trailing "name (
     * expr )" becomes an atomic expression before the parse can finish.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitEnd(symbol);
    }

    /**
     * Or and And below take the same route. Which operator binds first is decided by the states
     * reached after the goto, not here.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl are handled identically, each re-dispatched to s1 after the
     * reduction.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitSl(symbol);
    }

    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitToken(symbol);
    }

    /**
     * A Dot after the RPar is forwarded only after the reduction, so s1 sees the whole atomic
     * expression before the Dot.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        State state = s4.getPrev();
        State s1 = state.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode()));
        return s1.visitDot(symbol);
    }

    /**
     * Reads the same three predecessor frames as the visit methods, but changes no state and calls
     * no factory rule.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s3 = s2.getPrev();
        StackState<Token, ? extends State> s4 = s3.getPrev();
        // The list is in bottom-to-top order, Token first and RPar last, the same order as the is3
        // arguments. Arrays.asList returns a fixed-size list backed by the array.
        return Arrays.asList(s4.getNode(), s3.getNode(), s2.getNode(), this.getNode());
    }
}
