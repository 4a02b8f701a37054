/*
 * Reduces a parenthesized handle while parsing expressions. This state holds a closing parenthesis
 * on top of an expression, an opening parenthesis and a Token. When it sees one of the overridden
 * lookahead symbols, it walks back three links, passes the four stored nodes to the factory's is4
 * rule, and hands the result to the state below as an atomic expression. That state returns its
 * successor, and the same lookahead is then re-sent to it, so the reduction consumes no input.
 * Every overridden visit method repeats this sequence and differs only in the final forwarding
 * call, while stack() reads the same four nodes without reducing.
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

/**
 * state #91 on expression Atomic Expression
 */
public class StateRPar91 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * The typed prev parameter fixes the shape below this state as Expression over LPar over
     * Token, and every visit method depends on it when walking back three links. A state of this
     * class must only be built on a chain of exactly that layout.
     */
    public StateRPar91(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // getPrev is cast raw and assigned unchecked, so the generic types in the chain are not
        // verified at runtime here; their correctness rests on the constructor's parameter type.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        // Each getPrev step moves one symbol deeper, first from the Expression state to the LPar
        // state, then from the LPar state to the Token state.
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        // prev0 is the state that existed before the Token was shifted; the result is built on it,
        // so the four handle states drop out of the returned chain.
        State prev0 = $prev1.getPrev();
        // Nodes reach is4 deepest first. With a stack ending in prev0, Token t, LPar l, Expression
        // e and RPar r, the call is is4(t, l, e, r). visitAtomicExpressionOfAny on prev0 acts as
        // the goto for the reduced nonterminal, and visitEqual is then called on the state it
        // returns, so Equal is handled as if it followed one atomic expression. An
        // UnexpectedInputException from either call propagates unchanged.
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual with only the forwarding call changed. A change to the handle
     * layout or to the is4 arguments must be made in every one of these overrides alike.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the handle first, so the state below sees a finished atomic
     * expression before Is is processed.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not reduces the same way; the Not symbol itself is handled only by the state returned from
     * the goto.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In follows the same reduce-then-forward path as the other overrides.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda reduces the handle before it is forwarded, exactly as in visitEqual.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Else also ends the handle; the reduced expression is complete before Else reaches the state
     * below.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * When is imported from the parser package rather than the common symbols, but it is reduced
     * and forwarded the same way as the other lookaheads.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or and the remaining operator overrides below share the identical four-step walk and differ
     * only in the forwarded call.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot lookahead also closes the handle first, so whatever follows the dot is applied to a
     * completed atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is4($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * This returns the four handle values from bottom to top, the same order that is4 receives
     * them.
     */
    public List<Object> stack() {
        // Walks the same three links as the visit methods, but builds no expression and leaves the
        // state below the handle untouched.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Token, ? extends State> $prev1 = $prev0.getPrev();
        // Arrays.asList returns a fixed-size list, so callers can set elements but add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode());
    }
}
