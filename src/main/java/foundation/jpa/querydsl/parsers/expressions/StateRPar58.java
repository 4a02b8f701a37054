/*
 * Reduces a Token, left parenthesis, Expression and right parenthesis stack, in the same shape as
 * StateRPar56 and StateRPar57, through the factory's is2 method. On each lookahead it unwinds the
 * four entries with getPrev and builds the value with is2. It hands that value to the state
 * beneath the Token via visitAtomicExpressionOfAny, then forwards the same lookahead to the
 * returned state. Nothing is consumed or shifted here, and the only thing separating this class
 * from its two siblings is which factory method runs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The declared stack type guarantees the order RPar, Expression, LPar, Token beneath this state,
 * so the unwinding below is checked at compile time.
 */
public class StateRPar58 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Whoever builds this state supplies an Expression entry already resting on LPar and Token
     * entries.
     */
    public StateRPar58(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace for When: stack S, t, '(', e, ')' gives S.visitAtomicExpressionOfAny(is2(t, '(', e,
     * ')')), and the returned state then receives When.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        // Three getPrev hops are needed because each StackState links only to its immediate
        // predecessor.
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        // The state under the Token is the one left on top after the reduction, so the goto is
        // done on it.
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitWhen(symbol);
    }
    /**
     * Or is not consumed here; the state after the goto decides whether to reduce again or shift.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitOr(symbol);
    }
    /**
     * is2 receives the nodes in push order, bottom first, regardless of the order they were
     * fetched in.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitAnd(symbol);
    }
    /**
     * Plus waits until the built value is on the stack before it reaches the next state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitMinus(symbol);
    }
    /**
     * Java evaluates is2 and the goto before visitStar, so a failure in either stops Star from
     * being handled.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitSl(symbol);
    }
    /**
     * The "%"-named Token is forwarded untouched once the reduction is done.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitToken$(symbol);
    }
    /**
     * Dot, like every handler here, differs from the rest only in the final visit call.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        State prevState = tokenState.getPrev();
        return prevState.visitAtomicExpressionOfAny(
                getFactory().is2(
                        tokenState.getNode(),
                        parState.getNode(),
                        expressionState.getNode(),
                        getNode()
                )
        ).visitDot(symbol);
    }

    /**
     * Reports the four stacked nodes, Token to RPar, without reducing them or touching what lies
     * below.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> parState = expressionState.getPrev();
        StackState<Token, ? extends State> tokenState = parState.getPrev();
        // Arrays.asList returns a fixed-size list, so the result cannot be grown or shrunk by the
        // caller.
        return Arrays.asList(tokenState.getNode(), parState.getNode(), expressionState.getNode(), getNode());
    }

}
