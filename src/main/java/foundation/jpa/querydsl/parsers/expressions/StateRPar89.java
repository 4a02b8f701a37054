/*
 * Implements one parser stack state for input ending in Token ( Expression ), where this RPar sits
 * on top and the Expression, LPar and Token entries follow it downward through getPrev links. For
 * each of twenty listed symbols it walks those links down and passes the four nodes, bottom to
 * top, to the factory's is2 to build one expression. It hands that expression to the state beneath
 * the Token through visitAtomicExpressionOfAny. The incoming symbol is not consumed here: it is
 * then forwarded to the state that call returns. The stack method reports the same four nodes in
 * the same order without reducing anything.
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
 * Reduces Token ( Expression ) on the stack to an atomic expression before handling the next symbol.
 */
public class StateRPar89 extends StackState<foundation.rpg.common.symbols.RPar, StackState<Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<Token, ? extends State>>>> {
    /**
     * The nested type of prev records the three entries that must sit under this RPar, so every
     * getPrev chain in this class is statically typed down to the Token's state without casts.
     */
    public StateRPar89(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        // The factory passed up here is the one each visit method later reaches through
        // getFactory() to build the reduced expression.
        super(factory, node, prev);
    }

    /**
     * An Equal arriving after the closing parenthesis completes the Token ( Expression ) form, so
     * the reduction runs before any state looks at the Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // exprState holds the expression between the parentheses, lParState the opening parenthesis
        // and tokenState the leading token.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        // Each getPrev steps one entry down the stack: three steps from this RPar reach the
        // Token's state, and a fourth reaches the state beneath the whole form.
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // below is the state that was current before the Token arrived, and the reduced expression
        // is handed to it, much as a goto in table-driven parsing works. The next state therefore
        // depends on that context and not on this one.
        State below = tokenState.getPrev();
        // Arguments run bottom to top. With entries Token t, LPar l, Expression e and this RPar r,
        // the call is is2(t, l, e, r), and its result stands in for all four entries when below
        // continues.
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        // Forwarding the unconsumed Equal lets the state reached after the reduction reduce again
        // or shift it, and any UnexpectedInputException from that state propagates unchanged.
        return state.visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual; only the method called on the new state at the end changes, so
     * any change to the is2 call has to be made in all twenty overrides alike.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        // ExclEqual goes to the same-named visit method on the new state, so the operator keeps
        // its identity across the reduction.
        return state.visitExclEqual(symbol);
    }

    /**
     * Is also ends the form. For example, with Token, LPar, e, RPar on top and Is arriving, the
     * stack below first gains one atomic expression and only then sees Is.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitIs(symbol);
    }

    /**
     * Not is treated exactly like the comparison symbols: this state does not tell what Not
     * begins, it only reduces and forwards.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        // Whether In is acceptable at this point is decided by the state reached after the
        // reduction, not by this one.
        return state.visitIn(symbol);
    }

    /**
     * Tilda takes the same path, and no symbol-specific data is read before forwarding, so the
     * symbol object reaches the next state as it was received.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitTilda(symbol);
    }

    /**
     * Gt, Lt, GtEqual and LtEqual, in the overrides that follow, all trigger the identical
     * reduction.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitLtEqual(symbol);
    }

    /**
     * Else and When also end the form, and both are forwarded after the reduction just like the
     * operator symbols.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitWhen(symbol);
    }

    /**
     * Or and And reduce first as well, so the state below sees the reduced atomic expression
     * rather than the bare RPar when the boolean symbol arrives.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl follow the same pattern; any precedence among them is settled by
     * the states reached after the reduction.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        return state.visitToken$(symbol);
    }

    /**
     * Dot is the last symbol that triggers the reduction; a symbol with no override in this class
     * falls to the inherited StackState handling instead.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State below = tokenState.getPrev();
        State state = below.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode()));
        // As in every override, the returned state is the one left after both the reduction and
        // the forwarded symbol have been processed.
        return state.visitDot(symbol);
    }

    /**
     * Reads the same four entries the visit methods reduce, without building an expression or
     * moving to another state.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = exprState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // The order matches the is2 arguments, Token first and this RPar last. Arrays.asList gives
        // a fixed-size list, so adding or removing elements throws.
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), exprState.getNode(), getNode());
    }
}
