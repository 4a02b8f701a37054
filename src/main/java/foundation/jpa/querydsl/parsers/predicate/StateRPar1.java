/*
 * Parser state for a closing parenthesis that follows an opening parenthesis and an expression,
 * the point where a parenthesised group is complete. None of its overridden methods shifts the
 * incoming symbol. Each one walks back through the RPar, Expression and LPar states and passes the
 * three nodes to the factory's is method. It hands the result as an atomic expression to the state
 * below the LPar, then re-dispatches the same lookahead to the state that call returns. The
 * lookahead is consumed only after the reduction, by the state that handles it.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic chain fixes the stack shape this state relies on: RPar on top, Expression below it,
 * LPar below that. That is why the getPrev() walks need no casts.
 */
public class StateRPar1 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

    /**
     * prev must be the Expression state whose own prev is the LPar state; the constructor just
     * passes both on to StackState.
     */
    public StateRPar1(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Worked through for (a) = b: this state holds ')', its prev holds a, and that state's
        // prev holds '('.
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        // outerState is the state that was active before '(' was shifted. The three group states
        // are dropped and one atomic expression is pushed on top of outerState instead.
        State outerState = lparState.getPrev();
        // The returned state, not this one, receives '=', so the comparison continues as if an
        // atom had appeared where (a) stood.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // Same reduction as for Equal. The walk is repeated in every method rather than shared, so
        // a change to the stack shape must be made in all of them.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // Is, Not and In are handled the same way, so a following keyword sees the whole group as
        // one operand on its left.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // Tilda and the four ordering comparisons below repeat the same three-step walk; only the
        // final visit call differs.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // At End the group is reduced before the end marker is forwarded, so input ending in ')'
        // still unwinds to the outer state, and that state decides how the parse finishes.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // Or and And let a parenthesised operand begin a boolean combination: (a) followed by And
        // reduces (a) before the And is processed.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // For arithmetic lookaheads (Plus, Minus, Star, Sl and the % Token), the reduction yields
        // the left operand. In (a) + b, the state returned by the outer state's
        // visitAtomicExpressionOfAny then takes the Plus.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // The @Named("%") Token overload is the visit method for the % symbol and reduces in the
        // same way.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        State outerState = lparState.getPrev();
        // A Dot after the group is also forwarded after reduction, so the atom built from the
        // group is what the Dot follows.
        return outerState.visitAtomicExpressionOfAny(getFactory().is(lparState.getNode(), exprState.getNode(), getNode())).visitDot(symbol);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // Returns the three grouped symbols bottom to top: '(' first, then the inner expression,
        // then ')'. This is the same order passed to the factory call.
        StackState<Expression<?>, StackState<LPar, ? extends State>> exprState = getPrev();
        StackState<LPar, ? extends State> lparState = exprState.getPrev();
        return Arrays.asList(new Object[]{lparState.getNode(), exprState.getNode(), getNode()});
    }

}
