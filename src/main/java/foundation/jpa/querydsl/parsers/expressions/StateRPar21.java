/*
 * Parser state for the moment a closing parenthesis has just been shifted after an identifier, an
 * opening parenthesis and a list of expressions. When one of the overridden lookahead tokens
 * arrives, it reduces those four stack frames in one step. It passes the identifier, both
 * parentheses and the argument list to the factory's is method and hands the resulting expression
 * to the state that was active before the identifier was shifted, via visitAtomicExpressionOfAny.
 * The same lookahead token is then dispatched again on the state returned by that call, so
 * reduction always happens before the token is consumed. stack() exposes the same four nodes
 * without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
 * The nested generic type encodes the exact stack shape under this frame: RPar on top, then the
 * expression list, then LPar, then Identifier, then any state. That shape is what lets the getPrev
 * chains below compile without casts.
 */
public class StateRPar21 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * node is the right parenthesis being shifted, and prev must be the frame holding the already
     * parsed argument list, itself sitting on the LPar and Identifier frames.
     */
    public StateRPar21(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        // The base class keeps factory, node and prev, so getFactory, getNode and getPrev can
        // later rebuild the whole reduction from this single object.
        super(factory, node, prev);
    }

    /**
     * Example: with identifier f, an argument list holding x, then "(" and ")", an incoming Equal
     * does not shift here. The four nodes become one expression, the state before f receives it,
     * and Equal is replayed on the state that comes back.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walking three getPrev calls down from here reaches the Identifier frame, and one more
        // reaches the state that was active before the identifier was shifted.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        // lparState's node is the LPar token and argsState's node is the parsed List of
        // expressions; both are forwarded unchanged to the factory.
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        // beforeState is the frame below the identifier; it decides where an atomic expression may
        // appear, so its visitAtomicExpressionOfAny acts as the goto after the reduction.
        State beforeState = identState.getPrev();
        // Arguments go to is in left-to-right input order. The four frames are not popped in
        // place: continuing from beforeState simply leaves them behind. Any
        // UnexpectedInputException from either call propagates unchanged.
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same reduce-then-replay as visitEqual. Whether ExclEqual is accepted after an atomic
     * expression is left to the state that visitAtomicExpressionOfAny returns.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * Is is handled like the comparison operators: the call-shaped expression is built first, then
     * Is is offered to the resulting state.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Not is likewise not handled here; the state reached after the reduction decides what Not
     * means after a complete atomic expression.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In after the closing parenthesis makes the whole reduced expression the left side seen by
     * the next state, because the reduction precedes the replay.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Same four-frame reduction, followed by visitTilda on the returned state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * The ordering comparisons Gt, Lt, GtEqual and LtEqual all follow the identical
     * reduce-then-replay sequence and differ only in the final visit call.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * A second closing parenthesis belongs to an enclosing construct. Reducing first means the
     * state under the identifier holds a finished atomic expression before it handles that
     * parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitRPar(symbol);
    }

    /**
     * Or and And reduce the same way, so the logical operator is applied by whatever state follows
     * the reduced atomic expression.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads Plus, Minus and Star use the same sequence; operator precedence is
     * resolved by the states reached after the reduction.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitStar(symbol);
    }

    /**
     * Same four-frame reduction, then visitSl on the returned state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitToken$(symbol);
    }

    /**
     * Dot after the closing parenthesis is replayed on the state holding the reduced expression,
     * so any further dotted part continues from the whole call-shaped expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        State beforeState = identState.getPrev();
        return beforeState.visitAtomicExpressionOfAny(getFactory().is(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Walks the same three getPrev steps as the visit methods but stops before beforeState and
     * builds nothing.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> argsState = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lparState = argsState.getPrev();
        StackState<Identifier, ? extends State> identState = lparState.getPrev();
        // Returns the four nodes bottom to top, identifier first and RPar last. Arrays.asList
        // yields a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(identState.getNode(), lparState.getNode(), argsState.getNode(), getNode());
    }
}
