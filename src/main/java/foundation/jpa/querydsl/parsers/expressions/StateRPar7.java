/*
 * Reduces the four-symbol rule Token LPar Expression RPar once its closing parenthesis is on top
 * of the stack and the next symbol is one this state accepts. Each visit method repeats three
 * steps. It walks getPrev three times to reach the state beneath the Token, builds a node with
 * SelectRules.is1 from the four nodes in bottom-to-top order, and hands that node to the lower
 * state's visitAtomicExpressionOfAny. The original lookahead is then re-dispatched to the returned
 * state, so comparison, arithmetic, logical, dot, comma, end and the two named Token lookaheads
 * all continue from the reduced stack.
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
 * The generic nesting spells out the stack: this RPar over an Expression, over an LPar, over a
 * Token, over any State. In every method, st1 to st4 peel these layers in that order.
 */
public class StateRPar7 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Only a state whose top is an Expression resting on LPar and Token can be the prev here, and
     * the constructor type enforces this at compile time.
     */
    public StateRPar7(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with t ( e ) on the stack and = next, is1 receives t, the left parenthesis, e and
     * the right parenthesis. The state below t gets the result, and = is then offered to the state
     * it returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        // st4 is the state that was current before the Token was shifted; it chooses the goto for
        // the reduced symbol.
        State st4 = st3.getPrev();
        // The reduction reads no input, so the same lookahead must be visited again on the goto
        // state or it would be lost.
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Not-equal takes the same path as Equal; only the replayed visit differs.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also forces the reduction first, so the goto state holds a finished
     * expression before it handles Is.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * This Not is a lookahead after the closing parenthesis, not a symbol of the rule. The rule is
     * reduced first, and Not goes to the resulting state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In is treated like Not: the rule is reduced, and In is replayed on the goto state.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda follows the same reduce-then-replay sequence as the comparison operators.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * Each of the four ordering comparisons gets its own override with the identical reduction
     * body, differing only in the final visit call.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    /**
     * LtEqual is the last of the comparison lookaheads handled here; its body matches Gt, Lt and
     * GtEqual.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * End of input also completes the rule. End is replayed so that reductions still pending in
     * the states below can take place.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitToken(symbol);
    }

    /**
     * Or and And both reduce the rule before the logical operator reaches the goto state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * The arithmetic lookaheads Plus, Minus, Star and Sl each reduce the rule first, so the goto
     * state can use the result as an operand.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitToken$(symbol);
    }

    /**
     * A Dot after the closing parenthesis still reduces the four symbols, and the Dot is handled
     * by the state that receives the result.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * A Comma reduces the rule the same way, so the reduced node reaches the goto state before the
     * Comma does.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        State st4 = st3.getPrev();
        return st4.visitAtomicExpressionOfAny(getFactory().is1(st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Lists the four rule nodes from Token up to RPar, in the same order as the arguments to is1,
     * without touching the state beneath them.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> st1 = this.getPrev();
        StackState<LPar, StackState<Token, ? extends State>> st2 = st1.getPrev();
        StackState<Token, ? extends State> st3 = st2.getPrev();
        return Arrays.asList(st3.getNode(), st2.getNode(), st1.getNode(), getNode());
    }

}
