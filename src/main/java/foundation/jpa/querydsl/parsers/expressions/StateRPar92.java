/*
 * Reduces an identifier followed by a parenthesized list of expressions. This state holds a
 * closing parenthesis above a List of expressions, an opening parenthesis and an Identifier. On
 * any overridden lookahead, it passes those four nodes to the factory's is rule and gives the
 * result to the state beneath the Identifier as an atomic expression. The lookahead is then
 * re-sent to the state that call returns, so no input is consumed by the reduction. There are no
 * Equal, Is, In, Else or When overrides here, so for those symbols this state keeps the inherited
 * visit methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * state #92 on expression Atomic Expression
 */
public class StateRPar92 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

    /**
     * The prev type requires List over LPar over Identifier beneath this state; the visit methods
     * cast and walk exactly that chain, so it must only be built on that layout.
     */
    public StateRPar92(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * With a stack ending in prev0, Identifier i, LPar l, List es and RPar r, a Then lookahead
     * yields is(i, l, es, r). The state returned by prev0's goto then receives visitThen, so Then
     * is processed only after the whole call form has become one atomic expression.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Unchecked raw cast; the chain's generic types are trusted from the constructor rather
        // than tested at runtime.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        // The result is built on prev0, so the four handle states are left out of the returned
        // chain.
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitThen(symbol);
    }

    /**
     * Same reduction as visitThen with only the forwarding call changed. All nine overrides must
     * stay in step if the handle or the arguments of is change.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And closes the handle the same way, and any UnexpectedInputException from the goto or the
     * forwarded visit propagates unchanged.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * A Dot lookahead reduces first, so the dot applies to the finished result of is rather than
     * to a part of the handle.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        State prev0 = $prev1.getPrev();
        return prev0.visitAtomicExpressionOfAny(getFactory().is($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * This returns the handle values from bottom to top: identifier, parenthesis, list, closing
     * parenthesis.
     */
    public List<Object> stack() {
        // Reads the same handle as the visit methods, but calls no factory rule and changes no
        // state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> $prev = (StackState) getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> $prev0 = $prev.getPrev();
        StackState<Identifier, ? extends State> $prev1 = $prev0.getPrev();
        // The list node is one element, not flattened, so the result always has four entries even
        // when the expression list is empty.
        return Arrays.asList($prev1.getNode(), $prev0.getNode(), $prev.getNode(), getNode());
    }
}
