/*
 * Represents the parser state reached when a closing parenthesis completes the sequence "("
 * expression ")", and reduces that sequence to an atomic expression. Each visit method handles one
 * lookahead token. It walks down the typed stack links to the LPar entry and asks the SelectRules
 * factory to build the atomic expression from the three nodes. It then hands the result to the
 * state beneath the "(" and replays the same token on the state that comes back. Tokens without an
 * override here fall to the inherited StackState handling, and stack() exposes the same three
 * nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The nested type parameters record the stack shape under this state: RPar on top, then the
 * Expression, then the LPar, then any state. This lets the visit methods step down with getPrev()
 * and reach each node with its static type and no casts.
 */
public class StateRPar39 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * Create the new state
     *
     * @param factory is the factory
     * @param node    is the node
     * @param prev    is the previous state
     */
    public StateRPar39(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * A second ")" means the group just closed was nested, as in "((a))": the inner group is
     * reduced first, and the replayed ")" then closes the outer one.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        // restored is the state that was on top before "(" was shifted; once the three entries are
        // popped, it decides where the new atomic expression goes.
        var restored = lpar.getPrev();
        // The reduction consumes no input, so the same ")" must be passed on to the state that
        // visitAtomicExpressionOfAny returns; leaving out that call would lose the token.
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitOr(symbol);
    }

    /**
     * For "(a) and b" the group is reduced before the "and" is handled, so the parenthesized
     * expression becomes a finished operand.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitStar(symbol);
    }

    /**
     * Sl, Star, Plus and Minus follow the same reduce-then-replay steps; only the method called on
     * the returned state differs.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitSl(symbol);
    }

    /**
     * The parameter is the generic Token named "%", so this is the lookahead for that symbol; it
     * is replayed unchanged after the reduction.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        var restored = lpar.getPrev();
        return restored.visitAtomicExpressionOfAny(getFactory().is(lpar.getNode(),expression.getNode(),this.getNode())).visitDot(symbol);
    }

    /**
     * Lists the three nodes this state would reduce, bottom first, matching the argument order
     * passed to the factory.
     */
    public List<Object> stack() {
        // Reads the nodes through the links without popping anything; Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove entries.
        StackState<Expression<?>, StackState<LPar, ? extends State>> expression = getPrev();
        StackState<LPar, ? extends State> lpar = expression.getPrev();
        return Arrays.asList(lpar.getNode(),expression.getNode(),this.getNode());
    }
}
