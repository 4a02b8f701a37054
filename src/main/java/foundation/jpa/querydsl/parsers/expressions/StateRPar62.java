/*
 * Handles the parser state reached once a closing parenthesis is shifted on top of the sequence
 * Expression, Dot, Identifier, LPar, list of expressions. Each overridden visit method treats its
 * token as lookahead and performs the same reduction. It walks six links back through the prev
 * chain and passes the six stacked nodes, oldest first, to the factory's is method. It hands the
 * result to the state below the sequence through visitAtomicExpressionOfAny, then re-dispatches
 * the unconsumed token to the state that call returns. stack() exposes the same six nodes without
 * reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
 * The generic nesting lists the stack from the top down: RPar is this state's own node and
 * Expression is the deepest of the six; the wildcard at the bottom is whatever state lay under
 * that expression.
 */
public class StateRPar62 extends StackState<RPar, StackState<List<Expression<?>>, 
                                               StackState<LPar, 
                                               StackState<Identifier, 
                                               StackState<Dot, 
                                               StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The prev chain must match the declared nesting exactly.
     */
    public StateRPar62(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // The typed chain lets every visit method reach each earlier node with its static type and
        // no casts.
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each step moves one symbol deeper, so p5 holds the expression list, p4 the LPar, p3 the
        // Identifier, p2 the Dot, p1 the Expression, and p0 the state that was current before that
        // Expression was shifted.
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        // The reduction runs before the token is used, and the token then goes to the goto state
        // rather than to this one, so it is read exactly once; for input like a.b(c) = 1 the six
        // nodes become one atomic expression and the Equal is then handled after it.
        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();
        var p0 = p1.getPrev();

        return p0.visitAtomicExpressionOfAny(getFactory().is(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode())).visitDot(symbol);
    }
    /**
     * Returns the six symbols this state holds in shift order, oldest first, matching the argument
     * order used by the reductions.
     */
    public List<Object> stack() {
        // The walk stops at p1 because p0 is the state below the six symbols, and its node is not
        // among them.
        var p5 = getPrev();
        var p4 = p5.getPrev();
        var p3 = p4.getPrev();
        var p2 = p3.getPrev();
        var p1 = p2.getPrev();

        // The list holds the same six nodes in the same order the visit methods pass to the
        // factory; Arrays.asList gives a fixed-size view.
        return Arrays.asList(p1.getNode(), p2.getNode(), p3.getNode(), p4.getNode(), p5.getNode(), getNode());
    }
}
