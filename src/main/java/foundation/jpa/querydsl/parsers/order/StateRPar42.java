/*
 * Handles the parser configuration where a right parenthesis has just been shifted on top of an
 * expression list, a left parenthesis and an identifier, so the symbols read so far have the shape
 * identifier ( list ). Each overridden visit method for a lookahead token does the same reduction.
 * It walks three links down the typed stack chain, passes the four nodes to the factory's is
 * method, and hands that result to the state beneath the identifier as an atomic expression. The
 * lookahead token is not consumed here; it is re-dispatched to the state that goto returns, which
 * then decides how to shift it. stack() exposes the same four nodes without reducing.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * LR(1) State.
 */
public class StateRPar42 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

    /**
     * Pushes the right parenthesis onto the chain. The prev argument must be the state holding the
     * expression list, because its own prev links supply the left parenthesis and identifier that
     * every reduction below reads back through these generic types.
     */
    public StateRPar42(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Equal lookahead: the parenthesised term is complete, so it is reduced before the comparison
     * token is offered to the next state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p1 is the expression-list state directly below this one; p2 and p3 each follow one more
        // link, reaching the left parenthesis and then the identifier.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        // p4 is the state that was current before the identifier was shifted. The four-symbol rule
        // pops exactly down to it, and the goto on the reduced symbol is taken from there.
        State p4 = p3.getPrev();
        // Arguments go oldest first, the same order stack() returns. For the symbol sequence
        // Identifier LPar list RPar followed by Equal: p3 holds the identifier, p2 the left
        // parenthesis, p1 the list, and this node the right parenthesis. The is result goes to p4,
        // and Equal is then passed to the state that call returns.
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitEqual(symbol);
    }

    /**
     * Same reduction as for Equal; only the re-dispatched token differs. A change to the reduction
     * must therefore be repeated in every visit method of this class to keep them consistent.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitExclEqual(symbol);
    }

    /**
     * Is lookahead reduces the term first, so the state reached after the goto sees the completed
     * atomic expression before the Is token.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitIs(symbol);
    }

    /**
     * Not lookahead: same four nodes, same factory call; the Not token is then forwarded
     * unchanged.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitNot(symbol);
    }

    /**
     * In lookahead: the term is reduced, and the In token is forwarded to the state the goto
     * returns.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitIn(symbol);
    }

    /**
     * Tilda lookahead follows the same pattern: reduce, goto from p4, then forward the token.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitTilda(symbol);
    }

    /**
     * Gt is one of the comparison lookaheads that reduce here; the operator itself is shifted only
     * after the goto.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitGt(symbol);
    }

    /**
     * Lt lookahead: reduce, then forward Lt to the resulting state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitLt(symbol);
    }

    /**
     * GtEqual lookahead: reduce, then forward GtEqual.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual lookahead: reduce, then forward LtEqual.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitLtEqual(symbol);
    }

    /**
     * A further right parenthesis is also a valid lookahead. The term is reduced first, and the
     * state returned by the goto decides what that closing parenthesis matches.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitRPar(symbol);
    }

    /**
     * Or lookahead: the completed term becomes an operand, and the Or token is handled after the
     * goto.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitOr(symbol);
    }

    /**
     * And lookahead: same reduction, then And is forwarded.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Plus lookahead reduces, so the arithmetic operator is applied by later states to the
     * finished atomic expression.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitPlus(symbol);
    }

    /**
     * Minus lookahead: reduce, then forward Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitMinus(symbol);
    }

    /**
     * Star lookahead: reduce, then forward Star.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitStar(symbol);
    }

    /**
     * Sl lookahead: reduce, then forward Sl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot lookahead also triggers the reduction, so the dot is processed by the returned state and
     * never while the four nodes are still on the chain.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitDot(symbol);
    }

    /**
     * Comma lookahead: the term is reduced, and the comma is dispatched to the state the goto
     * returns.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode())).visitComma(symbol);
    }

    /**
     * Returns the four nodes this state's chain holds, oldest first: identifier, left parenthesis,
     * expression list and right parenthesis.
     */
    public List<Object> stack() {
        // Walks the same three links as the visit methods, but builds no expression and leaves the
        // chain unchanged.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
        StackState<Identifier, ? extends State> p3 = p2.getPrev();
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries; the
        // order matches the arguments passed to is.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), this.getNode());
    }
}
