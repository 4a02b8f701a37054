/*
 * Implements one state of a table-driven shift-reduce parser for query predicates: the state
 * reached once the stack holds a Token, an LPar, an Expression and an RPar, in that order from
 * bottom to top. Each overridden visit method receives the next input symbol as lookahead. It
 * reduces the four entries by passing their nodes to QueryRules.is2, hands the result to the state
 * beneath the Token as an atomic expression, and then replays the same lookahead on whatever state
 * that returns. The typed StackState chain is what lets the getPrev/getNode walk compile without
 * casts.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the stack layout. This state's own node is the RPar, the
 * previous state's node is the Expression, then the LPar, then the Token. The state under the
 * Token is left open as any State, so the same reduction works wherever the four-symbol sequence
 * appears.
 */
public class StateRPar24 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ?extends State>>>> {
    /**
     * The prev state must already carry the Expression, LPar and Token layers. The visit methods
     * rely on that depth and never check it.
     */
    public StateRPar24(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ?extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on an Equal lookahead. Walking getPrev three times from this state reaches the Token
     * state. Despite the local names, paramNode holds the RPar and leftNode holds the LPar. For
     * example, input shaped like Token ( expr ) = value reaches this method when '=' arrives. The
     * four nodes are combined, and the state below the Token gets the atomic expression.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        // The state beneath the Token is where parsing resumes. Dropping the four upper states by
        // moving past them is how the reduction pops them off the stack.
        State stack = functionNameState.getPrev();

        // The argument order is Token, LPar, Expression, RPar, which is the order they were
        // shifted. Reordering them would hand is2 mismatched parameters.
        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        // The lookahead was not consumed by the reduction, so it is replayed on the goto state.
        // That state may then shift the Equal or reduce further. Skipping this call would lose the
        // symbol from the input.
        return prevState.visitEqual(symbol);
    }

    /**
     * Same reduction as for Equal, triggered by an ExclEqual lookahead, which is then
     * re-dispatched to the resulting state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitExclEqual(symbol);
    }

    /**
     * An Is lookahead ends the parenthesised sequence in the same way. The combined node becomes
     * the left operand seen by the state beneath, which then receives the Is.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitIs(symbol);
    }

    /**
     * A Not lookahead also closes the four-symbol sequence. The Not itself is only processed after
     * the reduction, by the returned state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitNot(symbol);
    }

    /**
     * Reduces before an In lookahead, so the atomic expression is on the stack when the state
     * beneath decides how to handle In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitIn(symbol);
    }

    /**
     * A Tilda lookahead triggers the same reduction followed by replaying Tilda on the goto state.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitTilda(symbol);
    }

    /**
     * Gt lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitGt(symbol);
    }

    /**
     * Lt lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitLt(symbol);
    }

    /**
     * GtEqual lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitGtEqual(symbol);
    }

    /**
     * LtEqual lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitLtEqual(symbol);
    }

    /**
     * A second RPar as lookahead means this whole group sits inside an outer parenthesis. After
     * reducing, the outer RPar is replayed so the enclosing sequence can be closed by the state
     * beneath.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitRPar(symbol);
    }

    /**
     * An Or lookahead reduces first. The combined node then becomes an operand available to the Or
     * handling of the returned state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitOr(symbol);
    }

    /**
     * An And lookahead reduces first in the same way, before the And is replayed on the goto
     * state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitAnd(symbol);
    }

    /**
     * A Plus lookahead means the completed group is an operand of addition. The reduction must
     * happen before the Plus is shifted by the returned state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitPlus(symbol);
    }

    /**
     * Minus lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitMinus(symbol);
    }

    /**
     * Star lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitStar(symbol);
    }

    /**
     * Sl lookahead, same reduction then re-dispatch.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitToken(symbol);
    }

    /**
     * A Dot lookahead also reduces the group first. The returned state receives the Dot with the
     * atomic expression already on the stack beneath it.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        State stack = functionNameState.getPrev();

        var prevState = stack.visitAtomicExpressionOfAny(
                getFactory().is2(functionNameNode, leftNode, exprNode, paramNode)
        );
        return prevState.visitDot(symbol);
    }

    /**
     * Exposes the four nodes this state covers, bottom to top, using the same getPrev walk as the
     * visit methods. It does not reduce and does not touch the state below the Token.
     */
    public List<Object> stack() {
        var paramNode = getNode();
        var exprState = getPrev();
        var exprNode = exprState.getNode();
        var leftState = exprState.getPrev();
        var leftNode = leftState.getNode();
        var functionNameState = leftState.getPrev();
        var functionNameNode = functionNameState.getNode();
        // The list order matches the is2 argument order: Token, LPar, Expression, RPar.
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove elements.
        var list = Arrays.asList(new Object[]{
                functionNameNode,
                leftNode,
                exprNode,
                paramNode
        });
        // The list always has four entries, one per stacked symbol, even if some node values are
        // null.
        return list;
    }
}
