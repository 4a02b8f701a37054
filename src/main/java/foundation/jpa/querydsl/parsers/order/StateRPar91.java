/*
 * Handles the parser state reached right after a closing parenthesis completes a Token, '(',
 * Expression, ')' sequence on the state stack. Each StackState carries one parsed node and links
 * to the frame below it through getPrev. The nested generic type of this class fixes the three
 * frames below this RPar frame as an Expression, an LPar and a Token, in that order. For each
 * lookahead it overrides, a visitor walks down those frames and asks the OrderRules factory's is4
 * for one combined node. It hands that node to the state beneath the Token through
 * visitAtomicExpressionOfAny, then replays the same lookahead on whatever state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// Reduces Token '(' Expression ')' to an atomic expression, then passes the lookahead symbol on.
public class StateRPar91 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev argument must be the Expression frame that sits on the LPar and Token frames. The
     * parameter type enforces that shape, which lets the visitors walk the chain through getPrev
     * without any casts.
     */
    public StateRPar91(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks down the stack one frame at a time. This frame holds the RPar, getPrev gives the
        // Expression frame, its getPrev gives the LPar frame, and that frame's getPrev gives the
        // Token frame.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        // The state below the Token was active before the four symbols were pushed, so it is the
        // one that must receive the reduced node. The four frames above it play no further part in
        // the returned path.
        State outer = token.getPrev();
        // The reduction comes first and the Equal lookahead is replayed afterwards on the returned
        // state, because the lookahead only selects this reduction and is not consumed by it. The
        // arguments to is4 follow source order: Token, '(', Expression, ')'.
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same four-frame reduction as for Equal. An ExclEqual lookahead ends the parenthesised group
     * in the same way, then goes on to the new state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the group. The node is built by the same is4 call, and Is is
     * forwarded unchanged to the state that call returns.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Whether a Not may follow an atomic expression is left to the state reached through
     * visitAtomicExpressionOfAny. This method only performs the reduction and passes Not along.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In triggers the same reduction. The In symbol object itself is passed through to the next
     * state untouched.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda follows the same path. Across these methods only the final replayed visit call
     * differs.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * The comparison lookaheads (Gt here, then Lt, GtEqual and LtEqual) share this body. A change
     * to the frame layout therefore has to be repeated in each visitor and in stack().
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitGt(symbol);
    }

    /**
     * Lt: the group is reduced to one node before Lt is seen by the outer state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitLt(symbol);
    }

    /**
     * GtEqual is replayed on the state returned by visitAtomicExpressionOfAny, not on this one.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    /**
     * LtEqual takes the same route as the other comparison lookaheads.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * Else is an accepted lookahead in this state, so the group can close directly before an Else.
     * The outer state then handles Else with the reduced node already in place.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitElse(symbol);
    }

    /**
     * When is treated like Else: reduce, then forward When to the resulting state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitWhen(symbol);
    }

    /**
     * The reduced node becomes available to the outer state before Or is processed there, so the
     * parenthesised group acts as one operand.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitOr(symbol);
    }

    /**
     * And is handled exactly like Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl each reduce the group first. Whatever arithmetic follows then sees
     * it as a single atomic expression.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * Minus: same reduction, then visitMinus on the new state.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Star: same reduction, then visitStar on the new state.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitStar(symbol);
    }

    /**
     * Sl: same reduction, then visitSl on the new state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }

    /**
     * A Dot after ')' is passed on after the reduction. The outer state decides what a Dot
     * following an atomic expression means.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        State outer = token.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is4(token.getNode(), lPar.getNode(), expression.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Returns the four symbols of this rule in source order for inspection or diagnostics. Unlike
     * the visitors, this performs no reduction and leaves the stack chain as it is.
     */
    public List<Object> stack() {
        // Reads the same frames as the visitors but stops before the state under the Token, since
        // only the four nodes are returned. Arrays.asList yields a fixed-size list, so callers
        // cannot add or remove entries.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expression = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lPar = expression.getPrev();
        StackState<Token, ? extends State> token = lPar.getPrev();
        return Arrays.asList(token.getNode(), lPar.getNode(), expression.getNode(), getNode());
    }
}
