/*
 * Parser state reached when a closing parenthesis completes the frames LPar, Expression and RPar
 * on the linked stack of StackState frames. For each lookahead it handles, it reduces those three
 * frames. It walks getPrev() down through the Expression and LPar frames, passes the three nodes
 * to an is overload of the QueryRules factory, and hands the result to the state below LPar as an
 * atomic expression. It then sends the same lookahead on to whatever state that returns. stack()
 * exposes the same three nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The type arguments spell out the exact frames beneath this one, so each getPrev() call below is
 * statically typed and needs no cast: ruleT2 is the Expression frame and ruleT3 the LPar frame.
 */
public class StateRPar29 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
    /**
     * prev must already be the Expression frame sitting on an LPar frame; node is the closing
     * parenthesis.
     */
    public StateRPar29(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with the frames LPar, x, RPar and a When lookahead, is(LPar, x, RPar) builds one
     * expression, and the state that sat below LPar continues with When. The lookahead is
     * forwarded rather than consumed, so the state produced by the goto decides what happens to
     * it.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        // prev lies below the whole parenthesised group; the goto must start from it because all
        // three frames above it belong to the reduced rule.
        State prev = ruleT3.getPrev();
        // Java overload resolution on the static types LPar, Expression and RPar picks which is
        // method builds the node, so changing a frame type changes which action runs.
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitWhen(symbol);
    }

    /**
     * Same reduction as visitWhen; only the forwarded lookahead differs, as in every visitor
     * below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads also reduce first, so the parenthesised group is a finished operand
     * before the operator reaches the next state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitToken(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the whole group is the expression
     * that the dot follows.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        State prev = ruleT3.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitDot(symbol);
    }

    /**
     * Returns the nodes from bottom to top, LPar, Expression, RPar, in the same order they are
     * passed to is; the list from Arrays.asList is fixed-size.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, ? extends State>> ruleT2 = getPrev();
        StackState<LPar, ? extends State> ruleT3 = ruleT2.getPrev();
        return Arrays.asList(ruleT3.getNode(),ruleT2.getNode(),getNode());
    }
}
