/*
 * Implements one parser state, reached when a right parenthesis has been shifted on top of a
 * token, a left parenthesis and an expression. The stack is a chain of StackState objects, each
 * holding one node and a link to the state below it. For each lookahead symbol overridden here,
 * the state reduces the four entries. It walks three links down, passes the four nodes to
 * OrderRules.is3 from deepest to top, and gives the result to the state under the token through
 * visitAtomicExpressionOfAny. It then replays the same lookahead on the state that call returns.
 * Any lookahead not overridden here is handled by the inherited methods.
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
 * The nested generic type records the exact stack shape: this state's node is an RPar, below it an
 * Expression, then an LPar, then a Token, then a state of any kind. Because of that shape, the
 * getPrev and getNode chains in the methods compile with no casts.
 */
public class StateRPar9 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The prev argument must already hold the expression, with the left parenthesis and the token
     * beneath it. The factory is kept so the reductions below can build the combined node.
     */
    public StateRPar9(final OrderRules factory, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        // p4 is the state that was current before the token was shifted. The reduced node must go
        // to it so the next state is chosen from the context the whole construct started in, not
        // from a state inside the parentheses.
        final State p4 = p3.getPrev();
        // The is3 arguments follow the stack from the deepest entry to the top. The result is
        // passed first and the lookahead is visited second, so the operator is handled after the
        // construct has been reduced.
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(final @Named("asc") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(final @Named("desc") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    @Override
    public State visitToken(final @Named("nulls") Token symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        final State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Reads the four nodes from the deepest entry to the top without popping or changing the
     * chain. The state beneath the token is left out. Arrays.asList returns a fixed-size list, so
     * callers cannot add or remove entries.
     */
    public List<Object> stack() {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        final StackState<Token, ? extends State> p3 = p2.getPrev();
        // The order matches the is3 arguments, so index 0 is the token and index 3 is the right
        // parenthesis.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
