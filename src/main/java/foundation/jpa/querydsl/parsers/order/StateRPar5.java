/*
 * Completes the reduction of a parenthesized call-like form in the order-clause parser once its
 * closing parenthesis has been shifted. The state sits on top of a typed stack chain holding, from
 * newest to oldest, the RPar, the argument expression list, the LPar and the Identifier. On each
 * lookahead symbol it overrides, it walks that chain back four links and hands the four nodes to
 * the OrderRules factory's is method. It then pushes the result as an atomic expression onto the
 * state found below the identifier and re-dispatches the same lookahead there. The lookahead is
 * not consumed in this state, so the reduction happens before that symbol is processed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameters mirror the parser stack, so each getPrev call returns the exact
 * state type needed next without casts; a change in stack shape must be reflected in this
 * signature.
 */
public class StateRPar5 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * The node is the closing parenthesis just shifted and prev is the state holding the argument
     * list; both are passed straight to StackState.
     */
    public StateRPar5(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * For input f(a, b) = c, the stack holds f, the opening parenthesis, the list [a, b] and the
     * closing parenthesis when = arrives, so f(a, b) is built first and = is then offered to the
     * resulting state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The four getPrev steps pop in reverse shift order: the first three yield the states
        // whose nodes form the call, and the fourth is the state that was current before the
        // identifier was shifted.
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        // The factory call must run before visitAtomicExpressionOfAny, and visitEqual goes to the
        // state that call returns rather than to this one, because that state decides how the
        // operator continues.
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as for =; every override in this class differs only in which visit method
     * receives the lookahead on the new state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * With in as lookahead, f(a) is already reduced to one expression, so in follows the whole
     * call rather than its last argument.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Relational operators such as > reduce the call first, so f(x) > 3 compares the built f(x)
     * expression as a single operand.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * At end of input the same reduction runs, so a call that closes the text, such as f(x), is
     * still turned into an expression before the end marker is handled by the state below.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitToken$$$$(symbol);
    }

    /**
     * Or and And also trigger the reduction, so in f(a) and g(b) the left operand is complete
     * before the connective reaches the state below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * In f(a) + 1 the reduction yields f(a) as one atomic operand, and Plus is then handled by the
     * state that now holds it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The % operator is a Named token like asc and desc, and is reduced the same way.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the parenthesis still reduces first, so in f(a).b the dot is handed to the state
     * that holds the built f(a) expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * The nulls keyword is another Named token; f(a) nulls keeps the call as one expression before
     * nulls is processed.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * In f(a), g(b) the first call is reduced before Comma is handed to the state below, so each
     * comma-separated item is complete on its own.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        var _beforeState = _identState.getPrev();
        return _beforeState.visitAtomicExpressionOfAny(getFactory().is(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode())).visitComma(symbol);
    }


    /**
     * Returns the four nodes in shift order, oldest first, for example [f, (, [a, b], )] for f(a,
     * b); it walks only three links because the state below the identifier is not part of this
     * reduction. Arrays.asList gives a fixed-size list, so adding to or removing from it throws.
     */
    public List<Object> stack() {
        var _argsState = getPrev();
        var _lparState = _argsState.getPrev();
        var _identState = _lparState.getPrev();
        return Arrays.asList(_identState.getNode(), _lparState.getNode(), _argsState.getNode(), getNode());
    }
}
