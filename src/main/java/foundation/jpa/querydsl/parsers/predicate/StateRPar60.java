/*
 * Implements one parser state in which each state object is a stack cell that holds the node of
 * the last shifted symbol and a link to the cell beneath it. This state is on top when the stack
 * ends with a token, a left parenthesis, an expression and a right parenthesis. Each overridden
 * lookahead walks four cells down and has the QueryRules factory build an expression from their
 * nodes with is4. It passes that result to the state underneath as an atomic expression, then
 * replays the same lookahead on whatever state that call returns.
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
 * The type parameters give the stack shape from bottom to top (Token, LPar, Expression, RPar), so
 * every getPrev chain below is typed without casts.
 */
public class StateRPar60 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * prev must be the cell holding the inner expression; this object only adds the closing
     * parenthesis on top of it.
     */
    public StateRPar60(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // p0, p1 and p2 are the expression, left-parenthesis and token cells in that order. p3 is
        // the state that was active before the token was shifted, and it receives the reduced
        // result.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        // Reduction and lookahead are two separate steps. visitAtomicExpressionOfAny returns the
        // state reached after the new atomic expression is pushed, and only that state handles
        // When. is4 gets the nodes oldest first, matching the list built by stack().
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        // Or takes the same reduce-then-replay path as When; only the symbol passed on at the end
        // differs.
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        // Example: the stack holds a token, "(", expression e and ")", and a Plus arrives. p3
        // receives is4(token, "(", e, ")"), and the returned state then processes the Plus, so the
        // operator applies to the whole atomic expression.
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        State p3 = p2.getPrev();
        return p3.visitAtomicExpressionOfAny(getFactory().is4(p2.getNode(), p1.getNode(), p0.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the four nodes this state would reduce, oldest first, in the same order given to
     * is4.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p0 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p1 = p0.getPrev();
        StackState<Token, ? extends State> p2 = p1.getPrev();
        // Arrays.asList gives a fixed-size list, so callers can read or replace entries but cannot
        // add or remove them.
        return Arrays.asList(p2.getNode(), p1.getNode(), p0.getNode(), getNode());
    }

}
