/*
 * Parser state reached after a right parenthesis is shifted on top of an expression, a left
 * parenthesis and a token, for a stack-based parser of order expressions. Each lookahead it
 * overrides triggers the same reduction. The handler walks four links down the chain of StackState
 * entries and passes their nodes to OrderRules.is2. It feeds the resulting expression to the state
 * found below them through visitAtomicExpressionOfAny, then replays the unconsumed lookahead on
 * the state that call returns. Lookaheads it does not override go to the inherited visit methods,
 * and stack() exposes the four nodes this state pops.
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

/**
 * The nested type arguments record the stack shape from the top down: RPar, then Expression, then
 * LPar, then Token, then any State. That shape is what lets each handler call getPrev three times
 * with exact types and no casts. Building this state on any other stack would not compile.
 */
public class StateRPar89 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * Receives the rules object that builds result nodes, the right parenthesis just shifted, and
     * the stack entry it is pushed onto, which must already hold the expression, left parenthesis
     * and token beneath it.
     */
    public StateRPar89(
        OrderRules factory,
        RPar node,
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
    ) {
        // Stores the rules object, the node and the link to the previous entry for the getFactory,
        // getNode and getPrev calls below.
        super(factory, node, prev);
    }

    /**
     * Reduces token ( expression ) to an atomic expression when the next symbol is an equals sign,
     * then lets the state beneath handle that sign.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each getPrev steps one entry down. The first step yields the entry holding the
        // expression inside the parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        // Reaches the entry holding the token that precedes the left parenthesis.
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        // Reaches the state that was on top before the token was pushed, which is where the
        // reduced expression is handed next.
        State previous = tokenState.getPrev();

        // Trace for a stack of S, t, (, e, ) with lookahead =: is2(t, (, e, )) builds the node,
        // S.visitAtomicExpressionOfAny(node) returns the next state, and that state receives =.
        // The arguments follow source order, left to right. The lookahead is replayed, not
        // consumed, so the next state may reduce again or shift it. Entries below S are left as
        // they are.
        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * Same four-entry reduction as visitEqual. Only the replayed symbol differs, here the
     * not-equal sign.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        // The node must be built before visitAtomicExpressionOfAny, and the goto must happen
        // before the symbol is replayed. Reversing the order would hand the lookahead to a state
        // still expecting the closing parenthesis to be reduced.
        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Reduces the parenthesized form when followed by Is and forwards Is unchanged.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Reduces on Not, so a following Not is parsed against the finished atomic expression rather
     * than against the closing parenthesis.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * Reduces on In. The In symbol is then dispatched to the goto state through visitIn.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Reduces on Tilda and replays it on the goto state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Greater-than lookahead: reduce, then let the goto state shift or reduce on Gt.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Less-than lookahead handled the same way: reduce, then replay Lt.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * Reduces on GtEqual. The resulting expression becomes the left operand seen by whatever state
     * handles GtEqual next.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * Reduces on LtEqual before replaying it.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Reduces on Else, so the parenthesized expression is complete before the goto state sees
     * Else.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * Reduces on When and passes When to the goto state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Reduces on Or. Any further reductions triggered by Or happen in the goto state, not here.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * Reduces on And, then replays And.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Reduces on Plus. The built expression is what the next state sees as the left-hand side of
     * the addition.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Reduces on Minus and forwards it.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Reduces on Star and forwards it.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Reduces on Sl and replays it through visitSl on the goto state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Reduces on Dot, so a dot after the closing parenthesis applies to the whole atomic
     * expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();
        State previous = tokenState.getPrev();

        // This handler is the last of the overrides. A lookahead without an override here does not
        // trigger this reduction in this class.
        return previous.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the nodes this state would pop, without reducing or changing anything.
     */
    public List<Object> stack() {
        // Walks the same three getPrev steps as the handlers but stops at the token entry, because
        // nodes below it are not part of this state.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = lParState.getPrev();

        // The order is bottom to top: token, left parenthesis, expression, right parenthesis. This
        // matches the is2 argument order. Arrays.asList returns a fixed-size list, so set works
        // but add or remove throws.
        return Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode());
    }

}
