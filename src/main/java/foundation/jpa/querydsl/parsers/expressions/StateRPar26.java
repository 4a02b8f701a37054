/*
 * Parser state reached once a right parenthesis is shifted on top of an expression, a left
 * parenthesis and a token, so the stack holds Token, LPar, Expression and RPar from bottom to top.
 * For each lookahead symbol it overrides, it reduces those four entries by passing their nodes in
 * stack order to the factory's is4. It then hands the built expression to the state beneath the
 * Token through visitAtomicExpressionOfAny and replays the same lookahead on whatever state that
 * call returns. No handler here shifts the lookahead; each one only reduces and forwards, and
 * stack() reads the same four nodes without reducing.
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
 * The nested type parameters record the stack shape below this state: this entry holds the RPar
 * node, and prev links lead to the Expression, then LPar, then Token entries, with any State under
 * the Token.
 */
public class StateRPar26 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the Expression entry whose own chain is LPar then Token; every handler walks
     * exactly three getPrev links from here and relies on that shape.
     */
    public StateRPar26(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on '=': for input t ( e ) = ..., the walk below reaches t's entry, is4 receives t,
     * (, e, ) in that order, and the state under t takes the built expression before '=' is
     * delivered to the state it returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The raw cast re-applies the nested generic type declared for the constructor's prev
        // parameter, so the following getPrev calls yield typed entries without further casts.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        // The state under the Token was active before this four-symbol sequence began, so it is
        // the one that takes the goto on the reduced expression.
        State prevState3 = prevState2.getPrev();
        // Two steps in fixed order: first the goto with the reduced node, then the lookahead goes
        // to the returned state, because the reduction did not consume it; without the second call
        // the symbol would be lost from the parse.
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitEqual(symbol);
    }

    /**
     * '!=' takes the same reduce-then-forward path as '='; only the final visit differs, so the
     * returned state decides what '!=' does next.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * The outer state receives the reduced node before 'is', so whatever it does with 'is' applies
     * to the whole t ( e ) group rather than to e alone.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitIs(symbol);
    }

    /**
     * The reduction does not depend on which lookahead triggered it: every handler builds the same
     * is4 call, and only the replayed symbol changes, here 'not'.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitNot(symbol);
    }

    /**
     * For t ( e ) in ..., the group is closed before the keyword reaches the outer state, which
     * sees one atomic expression followed by 'in'.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitIn(symbol);
    }

    /**
     * Tilda is replayed unchanged after the same reduction.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitTilda(symbol);
    }

    /**
     * Comparison lookaheads such as '>' reduce the group first, so the comparison sees the
     * completed expression as the node just pushed on the outer stack.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitGt(symbol);
    }

    /**
     * Same walk and reduction as '>', forwarding '<'.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitLt(symbol);
    }

    /**
     * Same reduction, forwarding '>='.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitGtEqual(symbol);
    }

    /**
     * Same reduction, forwarding '<='.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * A second ')' appears with nesting: for ( t ( e ) ), this state reduces the inner t ( e )
     * first, and the replayed ')' is then handled by the state returned from the goto, which has
     * the reduced node on top.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitRPar(symbol);
    }

    /**
     * 'or' also triggers the reduction, so the boolean operator is offered to the outer state only
     * after the parenthesised group has become a single node.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitOr(symbol);
    }

    /**
     * Same as 'or': the group is reduced before 'and' is replayed.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads reduce the same way; for t ( e ) + x, the outer state gets the reduced
     * group, then '+'.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitPlus(symbol);
    }

    /**
     * Same reduction, forwarding '-'.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitMinus(symbol);
    }

    /**
     * Same reduction, forwarding '*'.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitStar(symbol);
    }

    /**
     * Same reduction, forwarding the Sl symbol.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitToken$(symbol);
    }

    /**
     * A '.' after the closing parenthesis also reduces the group first, so whatever follows the
     * dot is parsed against the reduced expression, not against e.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        State prevState3 = prevState2.getPrev();
        return prevState3.visitAtomicExpressionOfAny(getFactory().is4(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode()))
            .visitDot(symbol);
    }

    /**
     * Reads the four stacked nodes bottom to top, Token, LPar, Expression, RPar, in the same order
     * that each handler passes to is4; it performs no reduction and returns no new state.
     */
    public List<Object> stack() {
        // Same cast and walk as in the handlers, stopping at the Token entry since the state
        // beneath it is not part of this list.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> exprState = (StackState) getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prevState = exprState.getPrev();
        StackState<Token, ? extends State> prevState2 = prevState.getPrev();
        return Arrays.asList(prevState2.getNode(), prevState.getNode(), exprState.getNode(), getNode());
    }
}
